/*
 * Fills a card with one booking's train, dates, times, stations, duration and car, and passes
 * clicks on its route control to a callback the host supplies. The host sets routeClicked and then
 * calls configure with a Booking. configure overwrites every text field from that booking and
 * installs a new click listener, so calling it again rebinds the same card to another booking.
 */
package kz.pelvevo.railway.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.galnemex.extensionkit.getCamelCaseString
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewBookedTrainBinding
import kz.pelvevo.railway.extensions.localizeCarType
import kz.pelvevo.railway.order.model.Booking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookedTrainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Receives the train's techNumber and the departure date as a "yyyy-MM-dd" string. If it is
     * left null, a click only disables the control and then re-enables it.
     */
    var routeClicked: ((String, String) -> Unit)? = null

    /**
     * Inflated with attachToParent set to true, so the layout becomes this card's child during
     * construction.
     */
    private val binding: ViewBookedTrainBinding = ViewBookedTrainBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun configure(booking: Booking) {
        // Both timestamps are parsed with the same pattern and then formatted twice below: as day,
        // month and weekday, and as hours and minutes.
        val departureDate = booking.depDate.toDate("yyyy-MM-dd'T'HH:mm:ss")
        val arrivalDate = booking.arrDate.toDate("yyyy-MM-dd'T'HH:mm:ss")
        val breakdown = booking.getDurationBreakdown(context)

        binding.trainNumber.text = booking.trip.car?.train?.fullName
        binding.departureDate.text = departureDate.toString("d MMM, EE")
        binding.arrivalDate.text = arrivalDate.toString("d MMM, EE")
        binding.departureTime.text = departureDate.toString("HH:mm")
        binding.arrivalTime.text = arrivalDate.toString("HH:mm")
        binding.duration.text = breakdown
        binding.departureStation.text = booking.stationFrom
        binding.arrivalStation.text = booking.stationTo
        binding.trainRoute.text = context.getString(
            R.string.direction,
            booking.trip.car?.train?.direction?.stationFrom?.nameShort?.getCamelCaseString(),
            booking.trip.car?.train?.direction?.stationTo?.nameShort?.getCamelCaseString()
        )
        binding.carNumberAndType.text =
            context.getString(
                R.string.car_type_number,
                booking.carNumber,
                booking.carType.localizeCarType(context)
            )

        binding.route.setOnClickListener { view ->
            val scope = CoroutineScope(Dispatchers.Main)
            // Block repeated clicks until the delay below has passed
            view.isEnabled = false
            // The callback fires only when every link from car to techNumber is non-null. The date
            // passed is depDate parsed with the date-only pattern and formatted back, which keeps
            // only its calendar-date part.
            booking
                .trip
                .car
                ?.train
                ?.techNumber
                ?.let { train ->
                    routeClicked?.invoke(
                        train,
                        booking.depDate.toDate("yyyy-MM-dd").toString("yyyy-MM-dd")
                    )
                }
            // Runs on the main dispatcher because it touches the view. The delay lets the control
            // be used again one second after each click.
            scope.launch {
                delay(1000L)
                view.isEnabled = true
            }
        }
    }
}
