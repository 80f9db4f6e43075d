/*
 * Builds a bottom sheet of radio buttons in code, one per order in SORTS, with the order passed in
 * the arguments checked. A click hands that order to the listener set through setOnSortSelected
 * and then dismisses the sheet.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.pelvevo.railway.R
import kz.pelvevo.railway.trip.trains.data.model.SortType

/** The train list's orders, the chosen one checked; choosing one hands it to the list and closes the sheet. */
class SortBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Held only in a field, not in the arguments, so a sheet recreated by the system has no
     * listener and a choice just closes it.
     */
    private var onSortSelected: ((SortType) -> Unit)? = null

    fun setOnSortSelected(listener: (SortType) -> Unit) {
        onSortSelected = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The arguments must hold a SortType under SORT, which newInstance puts there; otherwise
        // the cast fails.
        val selected = requireArguments().getSerializable(SORT) as SortType
        return RadioGroup(requireContext()).apply {
            // Converts dp to pixels by screen density, so 16 dp at density 2.0 gives 32 px on each
            // side.
            val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            SORTS.forEach { sort ->
                addView(RadioButton(context).apply {
                    // Each button gets a fresh id so the RadioGroup can track the checked one and
                    // keep the choice exclusive.
                    id = View.generateViewId()
                    setText(title(sort))
                    isChecked = sort == selected
                    setOnClickListener {
                        onSortSelected?.invoke(sort)
                        dismiss()
                    }
                })
            }
        }
    }

    companion object {
        private const val SORT = "sort"
        private const val PADDING_DP = 16
        private val SORTS = listOf(
            SortType.SORT_BY_PLACES,
            SortType.SORT_BY_PRICE,
            SortType.SORT_BY_DEPARTURE_TIME,
            SortType.SORT_BY_ARRIVAL_TIME,
            SortType.SORT_BY_DURATION,
            SortType.SORT_BY_RATING,
        )

        /**
         * Any order not matched above, SORT_BY_PLACES among them, gets the by-places title.
         */
        fun title(sort: SortType) = when (sort) {
            SortType.SORT_BY_PRICE -> R.string.by_price
            SortType.SORT_BY_DEPARTURE_TIME -> R.string.by_departure_time
            SortType.SORT_BY_ARRIVAL_TIME -> R.string.by_arrival_time
            SortType.SORT_BY_DURATION -> R.string.by_duration
            SortType.SORT_BY_RATING -> R.string.by_rating
            else -> R.string.by_places
        }

        fun newInstance(selected: SortType) = SortBottomSheetFragment().apply {
            arguments = bundleOf(SORT to selected)
        }
    }
}
