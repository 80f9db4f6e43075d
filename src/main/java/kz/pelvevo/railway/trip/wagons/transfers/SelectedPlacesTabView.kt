/*
 * Shows a transfer leg's tab as a title plus four fixed place slots. The slots are filled in order
 * from a list of place strings, and any slot without an entry is hidden.
 */
package kz.pelvevo.railway.trip.wagons.transfers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import kz.pelvevo.railway.databinding.TabViewSelectedPlacesBinding

/** A leg's tab: its title and the numbers of up to four seats chosen there. */
class SelectedPlacesTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = TabViewSelectedPlacesBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * With only four slots, places past the fourth are never shown.
     */
    private val placeViews = with(binding) { listOf(place1, place2, place3, place4) }

    init {
        // Every slot starts out hidden.
        setPlaces(emptyList())
    }

    fun setTabTitle(title: String) {
        binding.title.text = title
    }

    fun setActive(active: Boolean) {
        binding.title.isEnabled = active
        // The tab view itself is marked selected as well as its title enabled.
        isSelected = active
    }

    fun setPlaces(places: List<String>) {
        placeViews.forEachIndexed { index, view ->
            view.text = places.getOrNull(index)
            // With two places, slots three and four get null text and are hidden.
            view.isVisible = index < places.size
        }
    }
}
