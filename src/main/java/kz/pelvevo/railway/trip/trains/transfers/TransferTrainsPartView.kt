/*
 * Fills one leg of a transfer card from a TrainSearchResults: route, train number, duration,
 * departure and arrival times and dates, and the leg's station names. The view inflates its own
 * layout and attaches it to itself when it is constructed.
 */
package kz.pelvevo.railway.trip.trains.transfers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewTransferTrainsPartBinding
import kz.pelvevo.railway.extensions.formattedDuration
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResults

class TransferTrainsPartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTransferTrainsPartBinding =
        ViewTransferTrainsPartBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call overwrites every field, so a reused view shows only the latest result.
     */
    fun configureInf(result: TrainSearchResults) = with(binding) {
        trainRoute.text = context.getString(
            R.string.direction,
            result.direction.stationFrom.nameFull,
            result.direction.stationTo.nameFull
        )

        // Shows the technical number rather than a display name.
        trainName.text = result.train.techNumber

        durationText.text = context.formattedDuration(result.tripDuration)

        // Both timestamps are parsed with the same pattern, and each parsed value feeds both its
        // time label and its date label.
        val departureDateTime = result.adminDepartureDateTime.toDate("yyyy-MM-dd'T'HH:mm:ss")
        val arrivalDateTime = result.adminArrivalDateTime.toDate("yyyy-MM-dd'T'HH:mm:ss")

        departureTime.text = departureDateTime.toString("HH:mm")
        // Short form: day of month, abbreviated month and abbreviated weekday.
        departureDate.text = departureDateTime.toString("d MMM, EE")

        arrivalTime.text = arrivalDateTime.toString("HH:mm")
        arrivalDate.text = arrivalDateTime.toString("d MMM, EE")

        // These two names come from this leg's search direction (the stations the passenger
        // travels between), not the train's direction. The route line above uses the train's.
        departureStation.text = result.search.direction.stationFrom.nameFull
        arrivalStation.text = result.search.direction.stationTo.nameFull
    }

    companion object
}
