package kz.pelvevo.railway.views.calendar

import java.util.Date

/**
 * A row of the calendar list: [itemType] 1 is a month's header, 2 one of its weeks, which starts on
 * the Monday [startDate]; [month] is 1 to 12.
 */
data class WeekItem(
    val itemType: Int,
    val month: Int,
    val year: Int,
    val startDate: Date? = null,
)
