/*
 * Builds and binds the wagon section header rows of a RecyclerView list. The adapter inflates the
 * header layout into an inner view holder, which configures the header view from the model. The
 * holder also wires the view's seat hints and amenities button to the four callbacks passed to the
 * adapter. When a highlight change arrives as a payload, only the seat-type highlight is redrawn
 * instead of a full rebind.
 */
package kz.pelvevo.railway.trip.wagons.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.databinding.WagonSectionHeaderItemBinding
import kz.pelvevo.railway.trip.wagons.data.model.delegates.WagonSectionHeaderDelegate
import kz.pelvevo.railway.trip.wagons.viewmodel.WagonsUIAction
import kz.pelvevo.railway.trip.wagons.views.WagonSectionHeaderView
import kz.galnemex.compositeadapter.DelegateAdapter
import kz.galnemex.compositeadapter.DelegateAdapterItem

class WagonSectionHeaderDelegateAdapter(
    private val upperSeatsClicked: () -> Unit,
    private val thirdTierClicked: () -> Unit,
    private val lowerSeatsClicked: () -> Unit,
    private val onAmenitiesClicked: (adapterPosition: Int, title: String) -> Unit
) : DelegateAdapter<WagonSectionHeaderDelegate, WagonSectionHeaderDelegateAdapter.ViewHolder>(
    WagonSectionHeaderDelegate::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated without attaching it to the parent, because RecyclerView adds item
        // views itself.
        val binding =
            WagonSectionHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        model: WagonSectionHeaderDelegate,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Only the first payload is checked. Empty payloads or any other payload type lead to a
        // full bind, and a null highlight falls back to None.
        when (val payload = payloads.firstOrNull() as? WagonSectionHeaderDelegate.ChangePayload) {
            is WagonSectionHeaderDelegate.ChangePayload.HighlightSeatTypeChanged -> {
                viewHolder.changeHighLightSeatType(
                    payload.highlightSeatType ?: WagonsUIAction.HighlightSeatType.None
                )
            }
            else -> viewHolder.bind(model)
        }
    }

    inner class ViewHolder(private val binding: WagonSectionHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: WagonSectionHeaderDelegate) {
            binding.wagonHeader.run {
                // Each full bind re-registers all the click handlers, so a recycled holder never
                // keeps listeners from its previous row.
                configure(model, model.highlightSeatType)

                setUpperSeatsHintClicked {
                    upperSeatsClicked()
                }

                setThirdTierHintClicked {
                    thirdTierClicked()
                }

                setLowerSeatsHintClicked {
                    lowerSeatsClicked()
                }

                // The position is read when the tap happens, not at bind time, so it reflects the
                // row's current place in the list. It may be NO_POSITION if the holder is
                // detached.
                setOnAmenitiesButtonClicked { title ->
                    onAmenitiesClicked(bindingAdapterPosition, title)
                }
            }
        }

        /**
         * This is the partial-update path, and it leaves the rest of the header and its listeners
         * untouched.
         */
        fun changeHighLightSeatType(highlightSeatType: WagonsUIAction.HighlightSeatType) {
            binding.wagonHeader.changeHighLightSeatType(highlightSeatType)
        }
    }
}
