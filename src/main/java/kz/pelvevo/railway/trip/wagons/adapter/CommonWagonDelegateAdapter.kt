/*
 * Renders a common-seat wagon as a list row that shows its number, its free-seat count and a set
 * of passenger-count radio buttons. bindViewHolder passes each model to ViewHolder.bind, which
 * styles the row, fills in the texts and wires up the buttons. A tap only reports the row position
 * and the chosen count to onSeatOptionChoose. The checked state is recomputed from the wagon's
 * selected seats on every bind.
 */
package kz.pelvevo.railway.trip.wagons.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewCommonWagonBinding
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.extensions.px
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.trip.wagons.data.model.Wagon
import kz.pelvevo.railway.trip.wagons.data.model.delegates.WagonSectionDelegate
import kz.galnemex.compositeadapter.DelegateAdapter
import kz.galnemex.compositeadapter.DelegateAdapterItem

class CommonWagonDelegateAdapter(
    private val onSeatOptionChoose: (toIndex: Int, passengerCount: Int) -> Unit
) : DelegateAdapter<WagonSectionDelegate.CommonSeatWagon, CommonWagonDelegateAdapter.ViewHolder>(
    WagonSectionDelegate.CommonSeatWagon::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is not attached to the parent here, since the RecyclerView adds it itself.
        val binding = ViewCommonWagonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        model: WagonSectionDelegate.CommonSeatWagon,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every update rebinds the whole row.
        viewHolder.bind(model)
    }

    inner class ViewHolder(
        private val binding: ViewCommonWagonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        // Each radio button's text is the passenger count it stands for
        private fun initListeners(wagon: Wagon) = with(binding) {
            passengerCountGroup.children.forEach {
                val button = (it as RadioButton)
                // A wagon with two selected seats checks only the button reading 2 and unchecks
                // all the others.
                button.isChecked = button.text.toString().toInt() == wagon.selectedSeats.size
                button.setOnClickListener {
                    // The position is read at tap time, so it follows the row if items have
                    // shifted since binding.
                    onSeatOptionChoose.invoke(bindingAdapterPosition, button.text.toString().toInt())
                }
            }
        }

        fun bind(model: WagonSectionDelegate.CommonSeatWagon) = with(binding) {
            with(root) {
                // Both branches set padding and background because a recycled holder keeps the
                // previous row's styling.
                if (model.wagon.isLastWagon) {
                    setPadding(paddingLeft, paddingTop, paddingRight, 24.px)
                    setBackgroundResource(R.drawable.bg_semi_rounded_bottom_white)
                } else {
                    setPadding(paddingLeft, paddingTop, paddingRight, 8.px)
                    setBackgroundColor(context.getCompatColor(R.color.secondary_layer_color))
                }
            }
            wagonNumberText.text =
                context.getString(R.string.wagon_number, model.wagon.number.toInt())
            // The count both picks the plural form and fills the placeholder, so 1 and 5 can be
            // worded differently.
            freePlacesText.text = context.resources.getQuantityString(
                R.plurals.free_place_count,
                model.wagon.freeSeatsCount,
                model.wagon.freeSeatsCount
            )
            initListeners(model.wagon)
            // The event is logged on every bind, including rebinds after scrolling or updates.
            EventManager.logEvent(context, "AnySeatWagonChoose")
        }


    }
}
