/*
 * Binding adapters turn an order or a booking into text, visibility and colour, and each takes a
 * nullable model. Status words go through statusText, and train lines go through bookingMessage,
 * which both the order list and the single booking use. Every server date is read with
 * SERVER_DATE.
 */
package kz.pelvevo.railway.utils

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.constants.RemoteConfigValues
import kz.pelvevo.railway.extensions.localizeCarType
import kz.pelvevo.railway.order.model.Booking
import kz.pelvevo.railway.order.model.OrderResponse

/** The binding adapters of the order layouts (cell_order, item_notification_header, item_order_details_header). */

private const val SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss"

fun hidden(view: View, hidden: Boolean) {
    view.visibility = if (hidden) View.GONE else View.VISIBLE
}

/** The departure day of the order's first train. */
fun formatDate(view: TextView, order: OrderResponse?) {
    view.text = order?.bookings?.firstOrNull()?.depDate?.toDate(SERVER_DATE)?.toString("d MMMM, EE")
}

/** An order still waiting for its payment stands out from the rest. */
fun setBookingStatus(view: View, order: OrderResponse?) {
    view.isActivated = order?.orderStatus == "BOOKED"
}

/** One line per train of the order. */
fun setOrders(view: TextView, order: OrderResponse?) {
    // A null bookings list gives null text, and an empty list gives an empty string.
    view.text = order?.bookings?.joinToString("\n") { bookingMessage(view, it) }
}

fun defineOrderStatus(view: TextView, order: OrderResponse?) {
    view.text = order?.orderStatus?.let { statusText(view, it) }
}

fun setBookingMessage(view: TextView, booking: Booking?) {
    view.text = booking?.let { bookingMessage(view, it) }
}

fun setBookingStatus(view: TextView, booking: Booking?) {
    // Unlike the other adapters, a null booking or status returns here and leaves the old text and
    // colour in place.
    val status = booking?.bookingStatus ?: return
    view.text = statusText(view, status)
    val paidOrBooked = status == "BOOKED" || status == "ISSUED"
    // Statuses other than BOOKED and ISSUED take the plain text colour. Those two take green when
    // the remote A/B flag is on, and the accent colour otherwise.
    view.setTextColor(ContextCompat.getColor(view.context, when {
        !paidOrBooked -> R.color.text_color
        RemoteConfigValues.greenHeaderABTest -> R.color.green_55
        else -> R.color.accentColor
    }))
}

/**
 * Any status not listed maps to null, which shows as empty text.
 */
private fun statusText(view: TextView, status: String): String? = when (status) {
    "BOOKED" -> view.context.getString(R.string.booked)
    "ISSUED" -> view.context.getString(R.string.redeemed)
    "REFUNDED_PARTIALLY" -> view.context.getString(R.string.partially_refunded)
    "REFUNDED_FULLY" -> view.context.getString(R.string.refunded)
    else -> null
}

private fun bookingMessage(view: TextView, booking: Booking): String {
    val context = view.context
    val passengers = context.resources.getQuantityString(R.plurals.passenger_count, booking.passsengerCount, booking.passsengerCount)
    return context.getString(R.string.order_message, booking.trainNumber, booking.carType.localizeCarType(context), passengers,
        booking.stationFrom, booking.stationTo, booking.depDate.toDate(SERVER_DATE).toString("d MMMM, EE, HH:mm"))
}
