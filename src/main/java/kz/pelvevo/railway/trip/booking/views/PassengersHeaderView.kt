/*
 * A header view that rebuilds its rows on each configure call. The old rows are removed, then one
 * TextView is added per selected wagon place. Each row is built from seats_line with the wagon
 * number and the place numbers.
 */
package kz.pelvevo.railway.trip.booking.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewPassengersHeaderBinding
import kz.pelvevo.railway.trip.wagons.data.model.SelectedWagonPlaces

/** Above the passengers' forms: the picked wagon and seats of each train, one line each. */
class PassengersHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPassengersHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun configure(places: List<SelectedWagonPlaces>) {
        // Without this clear, a second configure call would append rows after the old ones.
        binding.pickedTrainLayout.removeAllViews()
        places.forEach { place ->
            binding.pickedTrainLayout.addView(TextView(context).apply {
                // joinToString uses its default ", " separator, so places 12 and 14 become "12,
                // 14".
                text = context.getString(R.string.seats_line, place.wagon.number, place.selectedSeats.joinToString { it.place.toString() })
            })
        }
    }
}
