/*
 * Builds the header card for a booking or notification: a status title, a summary message, a
 * countdown line and a list of passenger rows. The Booking overload of configure fills the message
 * and the title. While the status is BOOKED it also starts a once-per-second task on the view's
 * Timer. It then appends one PassengerView or PassengerViewOld per ticket, or one PassengerView
 * per passenger when there are no tickets. The Timer belongs to the view and is cancelled when the
 * view leaves the window, so the countdown runs only while the view is attached.
 */
package kz.pelvevo.railway.notification.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString

import java.util.Timer
import java.util.TimerTask

import kz.pelvevo.railway.R
import kz.pelvevo.railway.constants.RemoteConfigValues
import kz.pelvevo.railway.databinding.ViewPassengerTicketHeaderBinding
import kz.pelvevo.railway.extensions.localizeCarType
import kz.pelvevo.railway.notification.model.Directions
import kz.pelvevo.railway.order.model.Booking
import kz.pelvevo.railway.start.MainActivity

class PassengerHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewPassengerTicketHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * One Timer per view; its background thread runs the countdown task and is stopped in
     * onDetachedFromWindow.
     */
    private var timer: Timer = Timer()

    private fun setBookingMessage(booking: Booking) {
        // The count chooses the plural form and is also passed as the format argument, so a count
        // of 1 and a count of 3 can use different wording.
        val passengers = resources.getQuantityString(R.plurals.passenger_count, booking.passsengerCount, booking.passsengerCount)
        // depDate must match this pattern exactly (date, a literal T, then 24-hour time); below it
        // is reformatted as day, month name, weekday and time for the message.
        val date = booking.depDate.toDate("yyyy-MM-dd'T'HH:mm:ss")
        binding.message.text = context.getString(R.string.order_message, booking.trainNumber, booking.carType.localizeCarType(context), passengers,
                booking.stationFrom, booking.stationTo, date.toString("d MMMM, EE, HH:mm"))
    }

    private fun setBookingStatus(booking: Booking) {
        // Only these four status strings change the title; any other value leaves the title text
        // and color as inflated from the layout.
        when (booking.bookingStatus) {
            "REFUNDED_PARTIALLY" -> {
                binding.title.text = context.getString(R.string.partially_refunded)
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.text_color))
            }

            "BOOKED" -> {
                binding.title.text = context.getString(R.string.booked)
                // The flag picks between two colors for the active states BOOKED and ISSUED; the
                // refunded states use text_color whatever the flag is.
                if (RemoteConfigValues.greenHeaderABTest) {
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.green_55))
                } else {
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.accentColor))
                }
            }

            "REFUNDED_FULLY" -> {
                binding.title.text = context.getString(R.string.refunded)
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.text_color))
            }

            "ISSUED" -> {
                binding.title.text = context.getString(R.string.redeemed)
                if (RemoteConfigValues.greenHeaderABTest) {
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.green_55))
                } else {
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.accentColor))
                }
            }
        }
    }

    private fun startTimer(booking: Booking) {
        if (booking.bookingStatus == "BOOKED") {
            var seconds = 0
            // The task first runs with no delay and then every 1000 ms on the Timer thread;
            // seconds counts ticks, so the first call passes 1 and the tenth passes 10.
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    seconds++
                    if (booking.bookingStatus == "BOOKED") {
                        booking.updateLeftTime(seconds)
                        (context as MainActivity).runOnUiThread {
                            binding.timerTxt.text = booking.leftTime
                        }
                    }
                }
            }, 0, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops future ticks so the task no longer writes to the binding after the view is
        // detached.
        timer.cancel()
    }

    /**
     * Rows are appended to passengerTicketsView, not replaced, so a second call adds them again
     * and schedules a second task on the same timer.
     */
    fun configure(booking: Booking, hasDownloadLink: Boolean) {
        setBookingMessage(booking)
        setBookingStatus(booking)
        startTimer(booking)
        if (booking.tickets != null) {
            for (ticket in booking.tickets!!) {
                if (hasDownloadLink) {
                    val passengerView = PassengerView(binding.passengerTicketsView.context)
                    passengerView.configure(ticket)
                    binding.passengerTicketsView.addView(passengerView)
                } else {
                    val passengerViewOld = PassengerViewOld(binding.passengerTicketsView.context)
                    passengerViewOld.configure(ticket)
                    binding.passengerTicketsView.addView(passengerViewOld)
                }
            }
        }

        // Passenger rows are a fallback that is added only when tickets is null or empty, so one
        // call never mixes ticket rows with passenger rows.
        if (booking.tickets == null || booking.tickets!!.isEmpty()) {
            // passengerItems is true when the list is null or empty, so the loop runs only when it
            // is false.
            val passengerItems = booking.passengers.isNullOrEmpty()
            if (!passengerItems) {
                for (passenger in booking.passengers.orEmpty()) {
                    val passengerView = PassengerView(context)
                    passengerView.configure(passenger)
                    // Passenger rows go into passengerTicketsView, like ticket rows.
                    binding.passengerTicketsView.addView(passengerView)
                }
            }
        }
    }

    /**
     * Fills only the passenger rows, one PassengerView per entry in dir.tickets; the title,
     * message and countdown are left untouched.
     */
    fun configure(dir: Directions) {
        for (ticket in dir.tickets) {
            val passengerView = PassengerView(context)
            passengerView.configure(ticket)
            binding.passengerTicketsView.addView(passengerView)
        }
    }

}
