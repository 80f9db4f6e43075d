/*
 * Inputs for CalendarViewModel.dispatch: the selection type, preset dates, and taps meant as the
 * departure or the return.
 */
package kz.pelvevo.railway.trip.search.viewmodel

import java.util.Date
import kz.pelvevo.railway.views.calendar.DateSelectionType

sealed class CalendarAction {
    data class SetType(val type: DateSelectionType) : CalendarAction()
    data class SetInitialDates(val departureDate: Date?, val returnDate: Date?) : CalendarAction()
    data class ChoseDeparture(val date: Date) : CalendarAction()
    data class ChoseReturn(val date: Date) : CalendarAction()
}
