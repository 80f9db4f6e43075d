/*
 * Lists transfer combinations. Each card shows the first and last legs, the total duration, the
 * first transfer point with its wait, and the minimum price. Tapping the tickets button passes
 * that combination to the callback given at construction.
 */
package kz.pelvevo.railway.trip.trains.transfers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnemex.extensionkit.getPriceString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewTransferTrainsBinding
import kz.pelvevo.railway.extensions.formattedDuration
import kz.pelvevo.railway.trip.trains.data.model.TrainSplitSearchCombinations

class TransfersAdapter(
    private val transfers: List<TrainSplitSearchCombinations>,
    private val selectTransfer: (TrainSplitSearchCombinations) -> Unit
) : RecyclerView.Adapter<TransfersAdapter.TransferViewHolder>() {

    /**
     * The holder looks up its own item by bindingAdapterPosition, so the position argument is
     * unused.
     */
    override fun onBindViewHolder(holder: TransferViewHolder, position: Int) = holder.bind()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferViewHolder {
        val binding =
            ViewTransferTrainsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransferViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return transfers.size
    }

    inner class TransferViewHolder(private val binding: ViewTransferTrainsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() = with(binding) {
            // Despite its name, this holds the combination itself.
            val position = transfers[bindingAdapterPosition]
            val context =  binding.root.context

            // With more than two legs only the first and last are shown. A single leg fills both
            // parts, and an empty list throws.
            firstPart.configureInf(position.trainSearchResults.first())
            secondPart.configureInf(position.trainSearchResults.last())

            totalDuration.text = context.getString(
                R.string.view_transfer_trains_total_duration,
                context.formattedDuration(position.totalTripDuration)
            )

            // Only the first transfer is described, and an empty transfers list throws here.
            transferPointInfo.text = context.getString(
                R.string.view_transfer_trains_in,
                position.transfers.first().station.nameFull,
                context.formattedDuration(position.transfers.first().duration)
            )

            ticketsBtn.text = context.getString(
                R.string.view_transfer_price_from,
                position.minTotalPrice.getPriceString()
            )

            // The listener captures this item, so a rebind replaces it with the new one.
            ticketsBtn.setOnClickListener {
                selectTransfer.invoke(position)
            }
        }
    }
}
