/*
 * What CalendarViewModel publishes once a one-way or round-trip choice is complete.
 */
package kz.pelvevo.railway.trip.search.viewmodel

import java.util.Date

sealed class CalendarState {
    data class OneWayChosen(val date: Date) : CalendarState()
    /** Departure first, then return. */
    data class RtChosen(val dates: List<Date>) : CalendarState()
}
