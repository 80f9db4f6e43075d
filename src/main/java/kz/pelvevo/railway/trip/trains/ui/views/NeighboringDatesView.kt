/*
 * A horizontal strip of neighbouring dates drawn by NeighboringDatesAdapter. configure hands the
 * dates to the adapter and keeps them, so selectDate can later flip their isSelected flags and
 * redraw. setSelectDate turns a tapped item back into a Date parsed from its yyyy-MM-dd departure
 * date. show and hide fade the view over a given duration.
 */
package kz.pelvevo.railway.trip.trains.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import java.util.Date
import kz.pelvevo.railway.databinding.ViewThreeDaysBinding
import kz.pelvevo.railway.trip.trains.data.model.NeighboringDate
import kz.pelvevo.railway.trip.trains.ui.adapter.NeighboringDatesAdapter

/** The strip of days around the searched one, each with its lowest price; a tap chooses a day. */
class NeighboringDatesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewThreeDaysBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = NeighboringDatesAdapter()
    /**
     * Kept so selectDate can change the flags of the entries passed to configure.
     */
    private var dates: List<NeighboringDate> = emptyList()

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    fun configure(dates: List<NeighboringDate>) {
        this.dates = dates
        adapter.updateData(dates)
    }

    fun setSelectDate(select: (Date) -> Unit) {
        adapter.selectDate = { select(it.departureDate.toDate("yyyy-MM-dd")) }
    }

    /** Marks [date] as the chosen day, and no other. */
    fun selectDate(date: Date) {
        val day = date.toString("yyyy-MM-dd")
        // Matching is on the formatted day string, so a Date at any hour of that day matches, and
        // every other entry is unselected.
        dates.forEach { it.isSelected = it.departureDate == day }
        // A full redraw, because any number of entries may have changed.
        adapter.notifyDataSetChanged()
    }

    fun show(duration: Long) {
        visibility = VISIBLE
        // Alpha is reset to 0 first, so every show fades in from transparent.
        alpha = 0f
        animate().alpha(1f).setDuration(duration).start()
    }

    fun hide(duration: Long) {
        animate().alpha(0f).setDuration(duration).withEndAction { visibility = GONE }.start()
        // With zero duration, GONE is set at once instead of waiting for the end action.
        if (duration == 0L) visibility = GONE
    }
}
