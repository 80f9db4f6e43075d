/*
 * Shows a bottom-sheet date picker for a trip search and reports the chosen departure and optional
 * return date to whoever set its callbacks. The initial dates, selection type and round-trip flag
 * arrive as serialized arguments. The calendar view forwards each tap to CalendarViewModel as an
 * action. Its state then comes back through an observer that closes the sheet after a short delay.
 * Price hints come from the parent fragment's SearchViewModel, and only the one-way or round-trip
 * stream is applied, depending on the flag.
 */
package kz.pelvevo.railway.trip.search.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Date

import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.RoundedBottomSheetDialogFragment
import kz.pelvevo.railway.databinding.FragmentCalendarBinding
import kz.pelvevo.railway.trip.search.data.CalendarPricesDto
import kz.pelvevo.railway.trip.search.viewmodel.CalendarAction
import kz.pelvevo.railway.trip.search.viewmodel.CalendarState
import kz.pelvevo.railway.trip.search.viewmodel.CalendarViewModel
import kz.pelvevo.railway.trip.search.viewmodel.SearchViewModel
import kz.pelvevo.railway.views.calendar.DateSelectionType

import org.koin.androidx.viewmodel.ext.android.viewModel

class CalendarFragment : RoundedBottomSheetDialogFragment<FragmentCalendarBinding>(FragmentCalendarBinding::inflate) {
    private var departureDate: Date? = null
    private var returnDate: Date? = null
    private var isRoundTrip: Boolean = false
    private var dateSelectionType: DateSelectionType = DateSelectionType.SINGLE_SELECTION

    /**
     * Called with the departure date and either the return date or null once a selection is
     * confirmed.
     */
    var onDatesSelected: ((Date, Date?) -> Unit)? = null
    /**
     * Called with a date the calendar reports as outside its limit; the sheet is dismissed right
     * after.
     */
    var onOutOfLimitSelected: ((Date) -> Unit)? = null

    /**
     * Reads what newInstance stored. The picker type and round-trip flag are cast without a null
     * fallback, so arguments must be built by newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            departureDate = getSerializable(DEPARTURE_DATE) as? Date
            returnDate = getSerializable(RETURN_DATE) as? Date
            dateSelectionType = getSerializable(PICKER_TYPE) as DateSelectionType
            isRoundTrip = getSerializable(ROUND_TRIP_SIGN) as Boolean
        }
    }

    private val calendarViewModel: CalendarViewModel by lazy {
        ViewModelProviders.of(this).get(CalendarViewModel::class.java)
    }

    /**
     * Scoped to the parent fragment, so this sheet must be shown as a child of a fragment owning a
     * SearchViewModel, whose price data it shares.
     */
    private val searchViewModel: SearchViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // When the dialog appears, the sheet is forced fully expanded, and setSkipCollapsed stops
        // a downward drag at a half-open state.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        configureObservers()
        setCalendarView()
    }

    private fun configureObservers() {
        // For RtChosen the first and last dates of the list become departure and return; for a
        // list of the 10th and 14th, departure is the 10th and return the 14th.
        calendarViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CalendarState.OneWayChosen -> {
                    confirmSelection(state.date, null)
                }
                is CalendarState.RtChosen -> {
                    val dates = state.dates
                    confirmSelection(dates.first(), dates.last())
                }
            }
        }

        // Null price data is ignored, and one-way prices are applied only when the trip is not
        // round.
        searchViewModel.calendarPricesOW.observe(viewLifecycleOwner) { prices ->
            if (prices == null) return@observe

            if (!isRoundTrip) {
                setNearbyPrices(prices)
            }
        }

        // Mirror of the one-way observer: only round-trip prices reach the calendar, and only when
        // isRoundTrip is true.
        searchViewModel.calendarPricesRT.observe(viewLifecycleOwner) { prices ->
            if (prices == null) return@observe

            if (isRoundTrip) {
                setNearbyPrices(prices)
            }
        }
    }

    private fun setCalendarView() = binding.calendarView.run {
        setOutOfLimitDateColors(
            outOfLimitTextColor = ContextCompat.getColor(context, R.color.text_subscribe_color),
            outOfLimitBgColor = ContextCompat.getColor(context, R.color.bg_subscribe_color)
        )
        // Unlike a normal choice, this path closes the sheet at once, with no CLOSE_DELAY.
        onOutOfLimitDateSelected = {
            onOutOfLimitSelected?.invoke(it)
            dismiss()
        }
    }

    private fun setNearbyPrices(prices: CalendarPricesDto) = binding.calendarView.run {
        setMinPriceCalendar(prices.mappedPrices)
        setHasFreeSeats(prices.freeSeats)
        setMinPriceTextColor(R.color.accentColor)
        keyDateFormat("yyyy-MM-dd")
    }

    private fun setupViews() {
        binding.calendarView.run {
            selectionType = dateSelectionType
            // Both stored dates are marked; either may be null when the caller gave none.
            selectDate(departureDate, true)
            selectDate(returnDate, true)

            // In single mode a tap is dispatched as a departure choice and in range mode as a
            // return choice. Any other selection type is ignored.
            onDateSelected = { dateTime ->
                when (selectionType) {
                    DateSelectionType.SINGLE_SELECTION -> calendarViewModel.dispatch(CalendarAction.ChoseDeparture(dateTime))
                    DateSelectionType.RANGE_SELECTION -> calendarViewModel.dispatch(CalendarAction.ChoseReturn(dateTime))
                    else -> { }
                }
            }
        }

        calendarViewModel.run {
            // The type is dispatched before the initial dates, so the view model knows the mode
            // when it receives them.
            dispatch(CalendarAction.SetType(dateSelectionType))
            dispatch(CalendarAction.SetInitialDates(departureDate, returnDate))
        }
    }

    private fun confirmSelection(departureDate: Date, returnDate: Date? = null) {
        // The sheet closes CLOSE_DELAY milliseconds after the choice, and the callback runs after
        // dismiss(). The Handler posts to the looper of the thread creating it, here the main
        // thread of the observer.
        Handler().postDelayed({
            dismiss()
            onDatesSelected?.invoke(departureDate, returnDate)
        }, CLOSE_DELAY)
    }

    companion object {

        private const val DEPARTURE_DATE = "departure_date"
        private const val RETURN_DATE = "return_date"
        private const val PICKER_TYPE = "picker_type"
        private const val ROUND_TRIP_SIGN = "round_trip_sign"
        private const val CLOSE_DELAY = 300L

        /**
         * Null dates are stored as null and read back as null through the safe casts in onCreate.
         */
        fun newInstance(
            departureDate: Date? = null,
            returnDate: Date? = null,
            dateSelectionType: DateSelectionType = DateSelectionType.SINGLE_SELECTION,
            isRoundTrip: Boolean
        ) =
            CalendarFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DEPARTURE_DATE, departureDate)
                    putSerializable(RETURN_DATE, returnDate)
                    putSerializable(PICKER_TYPE, dateSelectionType)
                    putSerializable(ROUND_TRIP_SIGN, isRoundTrip)
                }
            }
    }
}
