package com.galnemex.extensionkit

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

/** Parses this text with the [SimpleDateFormat] pattern in the device locale; throws ParseException when it does not match. */
fun String.toDate(format: String): Date = SimpleDateFormat(format, Locale.getDefault()).parse(this)!!

/** Formats this date with the [SimpleDateFormat] pattern in the device locale, e.g. "d MMMM" gives "5 марта". */
fun Date.toString(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(this)

@JvmName("format")
fun toString(date: Date, format: String): String = date.toString(format)

fun Date.addDay(days: Int): Date = Calendar.getInstance().run {
    time = this@addDay
    add(Calendar.DAY_OF_MONTH, days)
    time
}

/** Calendar days from this date to [other] in the device time zone; negative when [other] is earlier. */
fun Date.differenceInDays(other: Date): Int = (other.dayNumber() - dayNumber()).toInt()

@JvmName("daysBetween")
fun differenceInDays(from: Date, to: Date): Int = from.differenceInDays(to)

/** True when both dates fall on the same calendar day. */
fun Date.equalDDMMYYYY(other: Date): Boolean = dayNumber() == other.dayNumber()

fun Date.getDayOfMonth(): Int = field(Calendar.DAY_OF_MONTH)

/** 0-based, as [Calendar.MONTH]. */
fun Date.getMonthOfYear(): Int = field(Calendar.MONTH)

fun Date.getYearOfDate(): Int = field(Calendar.YEAR)

private fun Date.field(field: Int): Int = Calendar.getInstance().run {
    time = this@field
    get(field)
}

private fun Date.dayNumber(): Long = Math.floorDiv(time + TimeZone.getDefault().getOffset(time), DAY_MILLIS)
