/*
 * Applies a chosen sort. It stores the sort in the fragment's selectedSort, shows a matching label
 * in sortTextView, and asks the filter view model to sort by it.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import kotlin.jvm.functions.Function1
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.FragmentNewTrainsBinding
import kz.pelvevo.railway.trip.trains.data.model.SortType

internal class SortTypeSelectedLambda(private val fragment: NewTrainsFragment,
                                      private val binding: FragmentNewTrainsBinding) : Function1<SortType, Unit> {
    override fun invoke(sortType: SortType) {
        fragment.selectedSort = sortType
        // Any sort type not matched by the listed cases gets the by_price label.
        binding.sortTextView.text = fragment.getString(when (sortType) {
            SortType.SORT_BY_PLACES -> R.string.by_places
            SortType.SORT_BY_DURATION -> R.string.by_duration
            SortType.SORT_BY_RATING -> R.string.by_rating
            SortType.SORT_BY_DEPARTURE_TIME -> R.string.by_departure_time
            SortType.SORT_BY_ARRIVAL_TIME -> R.string.by_arrival_time
            else -> R.string.by_price
        })
        // This passes selectedSort, which was assigned first, so the label and the applied sort
        // come from the same value.
        fragment.newFilterViewModel.sort(fragment.selectedSort)
    }
}
