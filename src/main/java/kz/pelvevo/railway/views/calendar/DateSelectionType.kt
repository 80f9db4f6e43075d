/*
 * Chooses whether the calendar keeps one date or a departure and return pair.
 */
package kz.pelvevo.railway.views.calendar

enum class DateSelectionType {
    SINGLE_SELECTION,
    RANGE_SELECTION
}
