/*
 * Shows a train-search failure message in one of two modes, picked by whether a segment list is
 * passed. With segments, it hides the restart control and builds one tab per segment date,
 * reporting taps through selectTab. Without them, it hides the tabs and lets the user retry
 * through restartSearch. Both callbacks are read only when an event fires, so they can be set
 * before or after configure.
 */
package kz.pelvevo.railway.trip.trains.views

import android.content.Context
import com.google.android.material.tabs.TabLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import java.util.ArrayList

import kotlinx.android.synthetic.main.view_train_error.view.*

import kz.pelvevo.railway.R
import kz.pelvevo.railway.extension.toString
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.trains.model.TrainSearchError
import kz.pelvevo.railway.trip.trains.model.TrainSegment

class TrainErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Inflates into this view itself, so the synthetic references errorText, tabLayout and
        // startSearch resolve only after this block runs.
        LayoutInflater.from(context).inflate(R.layout.view_train_error, this)
    }

    /**
     * Receives the zero-based position of the selected tab; if left null, selections are ignored.
     */
    var selectTab: ((Int) -> Unit)? = null
    /**
     * Called when the restart control is clicked in the no-segments mode; if left null, clicks do
     * nothing.
     */
    var restartSearch: (() -> Unit)? = null

    /**
     * A null segments list picks the retry mode, while an empty but non-null list still takes the
     * tab mode and ends with no tabs.
     */
    fun configure(searchParams: TrainSearchParams, error: TrainSearchError, segments: ArrayList<TrainSegment>? = null) {
        if (segments == null) {
            configureEmptySegments(searchParams, error)
        } else {
            configureSegments(searchParams, error, segments)
        }
    }

    private fun configureSegments(searchParams: TrainSearchParams, error: TrainSearchError, segments: ArrayList<TrainSegment>) {
        startSearch.visibility = GONE
        tabLayout.visibility = VISIBLE
        // Old tabs are removed and, below, old listeners cleared, so calling configure again
        // neither duplicates tabs nor stacks listeners that would call selectTab more than once
        // per tap.
        tabLayout.removeAllTabs()
        // NO_PLACES and NO_TRAINS fill their format strings with the departure date, then the
        // departure station name, then the arrival station name; OTHER uses a fixed message.
        when (error) {
            TrainSearchError.NO_PLACES -> errorText.text = context.getString(R.string.search_option_noplaces, searchParams.departureDate.toString("d MMMM"), searchParams.departureStation.stationName, searchParams.arrivalStation.stationName)
            TrainSearchError.NO_TRAINS -> errorText.text = context.getString(R.string.search_option_notrain, searchParams.departureDate.toString("d MMMM"), searchParams.departureStation.stationName, searchParams.arrivalStation.stationName)
            TrainSearchError.OTHER -> errorText.text = context.getString(R.string.error_general)
        }
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                selectTab?.invoke(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // The listener is attached before the tabs are added, and TabLayout selects the first tab
        // added to an empty layout, so one or more segments make selectTab(0) fire during
        // configure.
        for (i in 0 until segments.size) {
            tabLayout.addTab(tabLayout.newTab().setText(segments[i].date.toString("d MMMM")))
        }
    }

    private fun configureEmptySegments(searchParams: TrainSearchParams, error: TrainSearchError) {
        startSearch.visibility = TextView.VISIBLE
        startSearch.setOnClickListener {
            restartSearch?.invoke()
        }
        tabLayout.visibility = GONE
        when (error) {
            // This mode passes the date pattern with the weekday and uses the _error variants of
            // the strings, unlike the tab mode.
            TrainSearchError.NO_PLACES -> errorText.text = context.getString(R.string.search_option_noplaces_error, searchParams.departureDate.toString("d MMMM, EEEE"), searchParams.departureStation.stationName, searchParams.arrivalStation.stationName)
            TrainSearchError.NO_TRAINS -> errorText.text = context.getString(R.string.search_option_notrain_error, searchParams.departureDate.toString("d MMMM, EEEE"), searchParams.departureStation.stationName, searchParams.arrivalStation.stationName)
            TrainSearchError.OTHER -> errorText.text = context.getString(R.string.error_general)
        }
    }
}
