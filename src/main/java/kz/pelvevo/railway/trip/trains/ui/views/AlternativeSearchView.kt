/*
 * A banner whose layout is inflated into itself and filled by configure. The no-trip line,
 * formatted with stationNames, shows only when noTrains is true. The header and alternative-trip
 * texts are always set from fixed strings.
 */
package kz.pelvevo.railway.trip.trains.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewAlternativeSearchBinding

/** Tells that trains of nearby routes are offered: the route searched, and whether it has none. */
class AlternativeSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
     */
    private val binding = ViewAlternativeSearchBinding.inflate(LayoutInflater.from(context), this, true)

    fun configure(noTrains: Boolean, stationNames: String) = with(binding) {
        noSuchTrip.isVisible = noTrains
        noSuchTrip.text = context.getString(R.string.alternative_no_such_trip, stationNames)
        searchHeader.text = context.getString(R.string.alternative_search_header)
        alternativeTrip.text = context.getString(R.string.alternative_trip)
    }
}
