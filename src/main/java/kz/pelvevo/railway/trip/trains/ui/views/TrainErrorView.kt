/*
 * An error panel for a train search with two modes. configure shows the restart button and a
 * message chosen by TrainSearchError, formatted with the departure date and both stations from the
 * search parameters. showSuggestedSearchError hides that button, shows the route's full station
 * names and builds one tappable line for each suggested date. configure leaves the suggestion part
 * as it was, so hideSuggestedSearchError is what leaves that mode.
 */
package kz.pelvevo.railway.trip.trains.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import java.util.Date
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewTrainErrorBinding
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.trains.data.model.NewSearchResponse
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchError

/**
 * Shows a search that found nothing: why, with a button to search again, or the days the answer
 * suggests instead.
 */
class TrainErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** A day the answer suggests searching instead. */
    data class SuggestedSearch(val date: Date)

    private val binding = ViewTrainErrorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        /**
         * Set in code, so the inflated children stack vertically whatever the layout attributes
         * say.
         */
        orientation = VERTICAL
    }

    /**
     * Only the listener is set here, and it stays in place across later configure calls.
     */
    fun setRestartSearch(restart: () -> Unit) = binding.startSearch.setOnClickListener { restart() }

    fun configure(searchParams: TrainSearchParams, error: TrainSearchError) = with(binding) {
        startSearch.isVisible = true
        tabLayout.isVisible = false
        // Day number, full month name and weekday name, as the string arguments expect.
        val date = searchParams.departureDate.toString("d MMMM, EEEE")
        // The when covers all three values. OTHER uses the general error and ignores the search
        // parameters.
        errorText.text = when (error) {
            TrainSearchError.NO_PLACES -> context.getString(
                R.string.search_option_noplaces_error, date, searchParams.departureStation, searchParams.arrivalStation,
            )
            TrainSearchError.NO_TRAINS -> context.getString(
                R.string.search_option_notrain_error, date, searchParams.departureStation, searchParams.arrivalStation,
            )
            TrainSearchError.OTHER -> context.getString(R.string.error_general)
        }
    }

    fun hideSuggestedSearchError() = with(binding) {
        suggestedTrainsErrorView.root.isVisible = false
        suggestionErrorContainer.isVisible = false
    }

    /** The route has no train on the day; each day the answer suggests searches again on a tap. */
    fun showSuggestedSearchError(data: NewSearchResponse, search: (SuggestedSearch) -> Unit) = with(binding) {
        startSearch.isVisible = false
        tabLayout.isVisible = false
        errorText.text = context.getString(
            R.string.direction, data.direction.stationFrom.nameFull, data.direction.stationTo.nameFull,
        )
        suggestedTrainsErrorView.root.isVisible = true
        suggestedTrainsErrorView.titleText.text = context.getString(R.string.suggested_search_title)
        suggestedTrainsErrorView.messageText.text = context.getString(R.string.suggested_search_message)
        suggestionErrorContainer.isVisible = true
        // Cleared first, so a repeated call replaces the date lines instead of adding to them.
        suggestionErrorContainer.removeAllViews()
        // A null list builds no lines, while the title and message still show.
        data.suggestedDates.orEmpty().forEach { day ->
            val date = day.toDate("yyyy-MM-dd")
            suggestionErrorContainer.addView(TextView(context).apply {
                text = context.getString(R.string.suggested_search_date, date.toString("d MMMM, EEEE"))
                setOnClickListener { search(SuggestedSearch(date)) }
            })
        }
    }
}
