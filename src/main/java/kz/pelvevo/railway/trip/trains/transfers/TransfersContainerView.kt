/*
 * Hosts the transfers list and forwards a tapped combination to selectTransfer.
 */
package kz.pelvevo.railway.trip.trains.transfers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kz.pelvevo.railway.databinding.ViewTransfersContainerBinding
import kz.pelvevo.railway.trip.trains.data.model.TrainSplitSearchCombinations

class TransfersContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * While this is null, taps are ignored. It is read on each tap, so it may be set before or
     * after setupTransfers.
     */
    var selectTransfer: ((TrainSplitSearchCombinations) -> Unit)? = null

    private val binding: ViewTransfersContainerBinding =
        ViewTransfersContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call replaces the adapter with a new one over the given list.
     */
    fun setupTransfers(transfers: List<TrainSplitSearchCombinations>) = with(binding) {
        transfersRecycler.adapter =
            TransfersAdapter(transfers) {
                selectTransfer?.invoke(it)
            }
    }
}
