/*
 * The alternative passenger row, used by PassengerHeaderView when a booking has no download link.
 * It has its own download control and an image button, and no place line. The same three configure
 * overloads as PassengerView fill it. A Ticket with status 2 switches it to a refunded look that
 * shows the refund date.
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

import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ItemPassengerTicketOldBinding
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.notification.model.NotificationTicket
import kz.pelvevo.railway.order.model.Passenger
import kz.pelvevo.railway.order.model.Ticket

class PassengerViewOld @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ItemPassengerTicketOldBinding.inflate(LayoutInflater.from(context), this, true)

    fun configure(ticket: Ticket) {
        binding.name.text = ticket.passenger

        // Status 2 selects the refunded layout; any other status keeps the download control
        // active.
        if (ticket.status == 2) {
            configRefundedTicket(ticket)
        } else {
            configTicket(ticket)
        }
    }

    fun configure(passenger: Passenger) {
        binding.name.text = passenger.name
        binding.numberTicket.text = context.getString(R.string.document_number_param, passenger.documentNumber)
        // A passenger without a ticket has nothing to download, so both the download control and
        // the image button are hidden.
        binding.download.visibility = GONE
        binding.imageButton.visibility = GONE
    }

    fun configure(ticket: NotificationTicket) {
        binding.name.text = ticket.passenger
        binding.numberTicket.text = ticket.ticketNumber
        // A tap opens ticket.url through an app that handles ACTION_VIEW and logs the same click
        // event as PassengerView.
        binding.download.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ticket.url))
            context.startActivity(intent)
            EventManager.logEvent(context, "UserClickDownloadTicket")
        }
    }

    private fun configTicket(ticket: Ticket) {
        // Unlike PassengerView, the seat is not shown; the row offers the ticket number and a
        // download of ticket.url.
        binding.numberTicket.text = ticket.number
        binding.download.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ticket.url))
            context.startActivity(intent)
            EventManager.logEvent(context, "UserClickDownloadTicket")
        }
    }

    /**
     * Hides every control tied to a live ticket and shows the refund date instead; createdDateStr
     * must parse with the pattern and is shown as day and month name only.
     */
    private fun configRefundedTicket(ticket: Ticket) {
        binding.download.visibility = GONE
        binding.numberTicket.visibility = GONE
        binding.imageButton.visibility = GONE
        binding.name.setTextColor(context.getCompatColor(R.color.order_details_refunded_name))
        binding.refundedDateText.visibility = VISIBLE
        binding.refundedDateText.text = binding.refundedDateText.context
            .getString(
                R.string.passenger_ticket_refunded_on,
                ticket.createdDateStr
                    .toDate("yyyy-MM-dd'T'HH:mm:ss")
                    .toString("d MMMM")
            )
    }
}
