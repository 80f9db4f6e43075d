/*
 * Shows one passenger row with a name, a number line and a place line. It is filled by one of
 * three configure overloads: an order Ticket, a Passenger without a ticket, or a
 * NotificationTicket. A Ticket with status 2 switches the row to a refunded look, with a date in
 * place of the number and seat. Any other ticket shows its number and seat.
 */
package kz.pelvevo.railway.notification.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString

import java.util.Locale

import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ItemPassengerTicketBinding
import kz.pelvevo.railway.extensions.addMonthKazPrepositionalSuffix
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.notification.model.NotificationTicket
import kz.pelvevo.railway.order.model.Passenger
import kz.pelvevo.railway.order.model.Ticket

class PassengerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemPassengerTicketBinding.inflate(LayoutInflater.from(context), this, true)

    fun configure(ticket: Ticket) {
        binding.name.text = ticket.passenger

        // Only status 2 takes the refunded path; every other value is shown as an active ticket.
        if (ticket.status == 2) {
            configRefundedTicket(ticket)
        } else {
            configTicket(ticket)
        }
    }

    fun configure(passenger: Passenger) {
        binding.name.text = passenger.name
        binding.numberTicket.text = context.getString(R.string.document_number_param, passenger.documentNumber)
        // Without a ticket there is no seat to show, so the place line is hidden and the number
        // line carries the document number.
        binding.placeText.visibility = GONE
    }

    fun configure(ticket: NotificationTicket) {
        binding.name.text = ticket.passenger
        binding.numberTicket.text = ticket.ticketNumber
        // Here placeText acts as the download control: a tap hands ticket.url to an app that
        // handles ACTION_VIEW, then logs the click.
        binding.placeText.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ticket.url))
            context.startActivity(intent)
            EventManager.logEvent(context, "UserClickDownloadTicket")
        }
    }

    private fun configTicket(ticket: Ticket) {
        with(binding) {
            numberTicket.text = ticket.number
            placeText.text = context.getString(R.string.passenger_ticket_place, ticket.seat)
        }
    }

    private fun configRefundedTicket(ticket: Ticket) {
        with(binding) {
            numberTicket.visibility = GONE
            placeText.visibility = GONE
            name.setTextColor(context.getCompatColor(R.color.order_details_refunded_name))
            refundedDateText.visibility = VISIBLE
            // createdDateStr must be in yyyy-MM-dd'T'HH:mm:ss form; only the day and month name
            // are kept for the refund label.
            var date = ticket.createdDateStr
                .toDate("yyyy-MM-dd'T'HH:mm:ss")
                .toString("d MMMM")
            // For the Kazakh locale the month name gets a grammatical suffix before it goes into
            // the string.
            if (Locale.getDefault().language == "kk") {
                date = date.addMonthKazPrepositionalSuffix()
            }
            refundedDateText.text = refundedDateText.context.getString(R.string.passenger_ticket_refunded_on, date)
        }
    }
}
