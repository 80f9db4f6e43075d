/*
 * The top of a route screen, filled by configure from a RouteResponse. The train number and the
 * short names of the first and last stations go into formatted strings. The about text shows only
 * when it has visible content, and the per-wagon price line is always hidden.
 */
package kz.pelvevo.railway.trip.trains.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewRouteHeaderBinding
import kz.pelvevo.railway.trip.trains.data.model.RouteResponse

/** The top of a route: the train, its first and last stations and what is told about it. */
class RouteHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewRouteHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun configure(route: RouteResponse, about: String?) = with(binding) {
        trainName.text = context.getString(R.string.train_number, route.trainNumber)
        directionText.text = context.getString(
            R.string.direction, route.direction.stationFrom.nameShort, route.direction.stationTo.nameShort
        )
        aboutTrain.text = about
        // Null, empty or whitespace-only text hides the line, though its text is still set.
        aboutTrain.isVisible = !about.isNullOrBlank()
        pricepWagon.isVisible = false
    }
}
