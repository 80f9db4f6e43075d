/*
 * Renders a collapsible price breakdown for a booking. A total label toggles the visibility of the
 * ticket rows, a single ticket price row and the extra service rows. configure fills the total and
 * then either per-type ticket rows or the single row, depending on its last flag. updateBill
 * rebuilds the service rows on its own and can be called repeatedly. A remote config flag decides
 * whether ticket rows show vendorPrice plus a separate service fee row, or the plain price.
 */
package kz.pelvevo.railway.trip.booking.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.galnemex.extensionkit.priceString

import java.util.ArrayList

import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewBillNewBinding
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.booking.data.model.SelectedService
import kz.pelvevo.railway.trip.booking.data.model.TicketType

class BillViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBillNewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read once when the view is built, so a changed config value only affects views created
     * afterwards.
     */
    private val showServiceFee = RemoteConfigManager().getBoolean("rw_android_show_service_fee")

    init {
        // State captured by the click listener; the details start out treated as collapsed, and
        // each tap flips this flag and swaps the arrow icon.
        var isPriceDetailsVisible = false
        binding.totalPriceLabel.setOnClickListener {
            if (!isPriceDetailsVisible) {
                // Expanding shows the per-type ticket rows when configure added any, and otherwise
                // falls back to the single ticketPriceLabel row; the service rows are shown in
                // both cases.
                if (binding.ticketsLayout.childCount > 0) {
                    binding.ticketsLayout.isVisible = true
                } else binding.ticketPriceLabel.isVisible = true
                binding.billItemsLayout.isVisible = true
                binding.totalPriceLabel.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_arrow_up_green,
                        null
                    ),
                    null
                )
                isPriceDetailsVisible = true
            } else {
                // Collapsing hides both ticket views, whichever of them was shown.
                binding.ticketsLayout.isVisible = false
                binding.ticketPriceLabel.isVisible = false
                binding.billItemsLayout.isVisible = false
                binding.totalPriceLabel.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_arrow_down_green,
                        null
                    ),
                    null
                )
                isPriceDetailsVisible = false
            }

        }
    }

    fun configure(
        totalPrice: Int,
        ticketPrice: Int,
        ticketsWithPrices: List<TicketType>,
        totalServiceFee: Int?,
        hasChildTariff: Boolean,
        oldSearchOrRoundtripOrTransfer: Boolean
    ) {
        binding.totalPriceLabel.text =
            context.getString(R.string.total_sum, totalPrice.priceString)
        // When the flag is true, only ticketPriceLabel is filled and ticketsLayout keeps any rows
        // it already had.
        if (!oldSearchOrRoundtripOrTransfer) {
            // Cleared first so that repeated configure calls do not duplicate rows.
            binding.ticketsLayout.removeAllViews()
            if (showServiceFee) {
                // Each entry adds a row before its name is checked; only ADULT and CHILD rows get
                // a label and an amount, here vendorPrice, with the fee shown as its own row
                // below.
                ticketsWithPrices.forEach { ticket ->
                    val itemView = BillItemView(context)
                    binding.ticketsLayout.addView(itemView)
                    when (ticket.name) {
                        TicketType.TicketTypeName.ADULT -> {
                            // The count both selects the plural form and fills the format
                            // argument, e.g. numberOfPassengers 2 picks the form for 2 and inserts
                            // 2 into it.
                            val adultTicketName = context.resources.getQuantityString(R.plurals.adult_ticket, ticket.numberOfPassengers, ticket.numberOfPassengers)
                            itemView.configure(adultTicketName, ticket.vendorPrice)
                        }
                        TicketType.TicketTypeName.CHILD -> {
                            val childTicketName = context.resources.getQuantityString(R.plurals.child_ticket, ticket.numberOfPassengers, ticket.numberOfPassengers)
                            itemView.configure(childTicketName, ticket.vendorPrice)
                        }
                        else -> {}
                    }
                }
            } else {
                ticketsWithPrices.forEach { ticket ->
                    val itemView = BillItemView(context)
                    binding.ticketsLayout.addView(itemView)
                    when (ticket.name) {
                        TicketType.TicketTypeName.ADULT -> {
                            val adultTicketName = context.resources.getQuantityString(R.plurals.adult_ticket, ticket.numberOfPassengers, ticket.numberOfPassengers)
                            // Without the fee flag, the row uses price instead of vendorPrice.
                            itemView.configure(adultTicketName, ticket.price)
                        }
                        TicketType.TicketTypeName.CHILD -> {
                            val childTicketName = context.resources.getQuantityString(R.plurals.child_ticket, ticket.numberOfPassengers, ticket.numberOfPassengers)
                            itemView.configure(childTicketName, ticket.price)
                        }
                        else -> {}
                    }
                }
            }

            binding.approximateCostHint.isVisible = hasChildTariff

            // The fee row is appended after the ticket rows, so it sits last in ticketsLayout; a
            // null fee adds no row.
            if (showServiceFee && totalServiceFee != null) {
                val itemView = BillItemView(context)
                binding.ticketsLayout.addView(itemView)
                itemView.configure(context.getString(R.string.service_fee), totalServiceFee)
            }
        } else {
            binding.ticketPriceLabel.configure(context.getString(R.string.ticket), ticketPrice)
        }
    }

    fun updateBill(services: ArrayList<SelectedService>) {
        // Dynamic items
        binding.billItemsLayout.removeAllViews()
        // Services whose orderPrice is 0 get no row, e.g. prices 500, 0 and 300 produce two rows.
        repeat(services.size) {
            val item = BillItemView(binding.billItemsLayout.context)
            val name = services[it].type.title(binding.billItemsLayout.context)
            val price = services[it].orderPrice
            if (price != 0) {
                item.configure(name, price)
                binding.billItemsLayout.addView(item)
            }
        }
    }
}
