/*
 * Draws one train's tickets as rows inflated into ticketsContainer: the route and departure come
 * from the first ticket, then each row shows a ticket's passenger box, number, fare, fees and
 * refund. The screens call configure with a list and whether boxes can be ticked, and they read
 * changes through ticketChecked.
 */
package kz.pelvevo.railway.refund.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.RefundBookingViewBinding
import kz.pelvevo.railway.databinding.RefundTicketViewBinding
import kz.pelvevo.railway.refund.model.RefundTicket

/** The tickets of one train with what each costs and what its refund gives back; the chooser's boxes when [configure] asks. */
class RefundBookingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = RefundBookingViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Called with a row's ticket on every change of its box, checked or unchecked; null drops the
     * changes.
     */
    var ticketChecked: ((RefundTicket) -> Unit)? = null

    fun configure(tickets: List<RefundTicket>, selectable: Boolean) {
        // Cleared first so a second configure replaces the rows instead of adding to them.
        binding.ticketsContainer.removeAllViews()
        visibility = if (tickets.isEmpty()) View.GONE else View.VISIBLE
        // The header uses the first ticket, so the list is taken to be one train's.
        val first = tickets.firstOrNull() ?: return
        binding.trainInfText.text = context.getString(R.string.refund_train, first.stationFrom, first.stationTo,
            first.departureDateTime.toDate("yyyy-MM-dd'T'HH:mm:ss").toString("d MMMM, HH:mm"))
        tickets.forEach { ticket ->
            with(RefundTicketViewBinding.inflate(LayoutInflater.from(context), binding.ticketsContainer, true)) {
                ticketCheck.text = ticket.passenger
                ticketCheck.isEnabled = selectable
                // Set before the listener so the initial state fires no callback; a read-only list
                // shows every ticket checked.
                ticketCheck.isChecked = !selectable
                ticketCheck.setOnCheckedChangeListener { _, _ -> ticketChecked?.invoke(ticket) }
                numberValue.text = ticket.ticketNumber
                kTZPriceValue.text = context.getString(R.string.refund_amount, ticket.totalAmount.toFloat())
                // Both fees as one sum: 300 and 200 show as 500.0.
                commissionValue.text = context.getString(R.string.refund_amount, (ticket.ktjFee + ticket.pelvevoFee).toFloat())
                refundValueText.text = context.getString(R.string.refund_amount, ticket.refundAmount)
            }
        }
    }
}
