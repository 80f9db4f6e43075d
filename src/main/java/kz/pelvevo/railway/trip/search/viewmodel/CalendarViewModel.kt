package kz.pelvevo.railway.trip.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date
import kz.pelvevo.railway.views.calendar.DateSelectionType

/**
 * The calendar's choice. One way, a tap chooses the departure. There and back, the first tap
 * chooses the departure and the second the return; a second tap before the departure starts over
 * from it.
 */
class CalendarViewModel : ViewModel() {

    private val _state = MutableLiveData<CalendarState>()
    val state: LiveData<CalendarState> = _state

    private var type = DateSelectionType.SINGLE_SELECTION
    private var departureDate: Date? = null
    private var returnDate: Date? = null

    fun dispatch(action: CalendarAction) {
        when (action) {
            is CalendarAction.SetType -> type = action.type
            is CalendarAction.SetInitialDates -> {
                departureDate = action.departureDate
                returnDate = action.returnDate
            }
            is CalendarAction.ChoseDeparture -> {
                departureDate = action.date
                returnDate = null
                if (type == DateSelectionType.SINGLE_SELECTION) _state.value = CalendarState.OneWayChosen(action.date)
            }
            is CalendarAction.ChoseReturn -> {
                val departure = departureDate
                if (departure == null || returnDate != null || action.date.before(departure)) {
                    departureDate = action.date
                    returnDate = null
                } else {
                    returnDate = action.date
                    _state.value = CalendarState.RtChosen(listOf(departure, action.date))
                }
            }
        }
    }
}
