/*
 * Shows a row of nearby departure dates, each with its date, weekday and a price label, and
 * highlights the one whose isSelected is true. updateData swaps in a new list and redraws every
 * row. Binding the selected item stores its position in selectedDatePosition, which all holders
 * share. A tap uses that position to clear the old item's isSelected flag and redraw it, then
 * passes the tapped date to selectDate. The adapter never sets isSelected to true itself, so
 * marking the new date is left to whoever handles selectDate.
 */
package kz.pelvevo.railway.trip.trains.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galnemex.extensionkit.getPriceString
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ItemThreeDayBinding
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.trip.trains.data.model.NeighboringDate

class NeighboringDatesAdapter :
    RecyclerView.Adapter<NeighboringDatesAdapter.ThreeDaysHolder>() {

    /**
     * Called with the tapped date after the old selection has been cleared.
     */
    var selectDate: ((NeighboringDate) -> Unit)? = null

    /**
     * Set only while binding a selected item, and left unchanged by updateData. A click therefore
     * clears whichever position was bound as selected last, or position 0 if no selected item has
     * been bound yet.
     */
    private var selectedDatePosition: Int = 0

    private var neighboringDates = emptyList<NeighboringDate>()

    override fun getItemCount(): Int = neighboringDates.size

    fun updateData(neighboringDates: List<NeighboringDate>) {
        // The list reference is stored as it is, so the isSelected changes made on click affect
        // the caller's objects.
        this.neighboringDates = neighboringDates
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ThreeDaysHolder, position: Int) {
        holder.bind(neighboringDates[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ThreeDaysHolder {
        val binding = ItemThreeDayBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ThreeDaysHolder(binding)
    }

    inner class ThreeDaysHolder(val binding: ItemThreeDayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context

        /**
         * The listener is set once per holder, and the holder is reused for other rows. So it
         * reads bindingAdapterPosition when the click happens instead of keeping a bound item.
         */
        init {
            binding.container.setOnClickListener {
                neighboringDates[selectedDatePosition].isSelected = false
                // Rebinds the old row so its colours switch back to the unselected style.
                this@NeighboringDatesAdapter.notifyItemChanged(selectedDatePosition)
                selectDate?.invoke(neighboringDates[bindingAdapterPosition])
            }
        }

        /**
         * Picks one of three price states: seats with a known price, a known price but no seats,
         * or no price at all.
         */
        private fun configurePrice(neighboringDate: NeighboringDate) {
            val context = itemView.context
            binding.run {
                when {
                    neighboringDate.hasSeats && neighboringDate.price != null -> {
                        // Only the cheapest date with seats is shown bold and green. Other dates
                        // with seats use normal weight and dark text.
                        if (neighboringDate.isCheapest) {
                            price.setTypeface(null, Typeface.BOLD)
                            price.setTextColor(ContextCompat.getColor(context, R.color.green_55))
                        } else {
                            price.setTypeface(null, Typeface.NORMAL)
                            price.setTextColor(ContextCompat.getColor(context,
                                R.color.text_dark_2022))
                        }
                        // Prices are truncated to Int, and values at or below zero are shown as 0.
                        // For example, 1500.7 becomes 1500 and -3.0 becomes 0.
                        price.text = context.getString(
                            R.string.ticket_price,
                            if (neighboringDate.price!!.toInt() <= 0) getPriceString(0) else getPriceString(
                                neighboringDate.price!!.toInt())
                        )
                    }
                    // This branch applies no zero floor, so a negative price reaches
                    // getPriceString as it is.
                    !neighboringDate.hasSeats && neighboringDate.price != null -> {
                        price.setTypeface(null, Typeface.NORMAL)
                        price.text = context.getString(R.string.no_place_cost,
                            getPriceString(neighboringDate.price!!.toInt()))
                        price.setTextColor(ContextCompat.getColor(context,
                            R.color.purple))
                    }
                    else -> {
                        // Reached when price is null, whether or not hasSeats is true.
                        price.setTypeface(null, Typeface.NORMAL)
                        price.text = context?.getString(R.string.no_tickets)
                        price.setTextColor(ContextCompat.getColor(context,
                            R.color.text_dark_2022))
                    }
                }
            }
        }

        fun bind(neighboringDate: NeighboringDate) {
            // departureDate must match the yyyy-MM-dd pattern. The parsed date fills both the "dd
            // MMM" text and the "EE" weekday text.
            val date = neighboringDate.departureDate.toDate("yyyy-MM-dd")
            binding.date.text = context.getString(
                R.string.nearby_date_and_weekday,
                date.toString("dd MMM"),
                date.toString("EE")
            )

            // Price styling runs before the selection styling so that the selected branch can
            // override the price colour and weight.
            configurePrice(neighboringDate)

            // In the selected state the text is white and not bold, even for the cheapest date.
            // This also records the row's position for the next click.
            if (neighboringDate.isSelected) {
                selectedDatePosition = bindingAdapterPosition
                binding.container.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.nearby_chosen_color_new
                    )
                )
                binding.date.setTextColor(context.getCompatColor(R.color.text_color_white))
                binding.price.setTextColor(context.getCompatColor(R.color.text_color_white))
                binding.price.setTypeface(null, Typeface.NORMAL)
            } else {
                binding.container.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cardview_layer_color
                    )
                )
                // Only the date colour is reset here, so the price keeps the colour and weight
                // chosen in configurePrice.
                binding.date.setTextColor(context.getCompatColor(R.color.gray_83))
            }
        }

    }
}
