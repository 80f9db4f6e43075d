package kz.pelvevo.railway.extensions

import android.content.Context
import com.galnemex.extensionkit.differenceInDays
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kz.pelvevo.railway.R

private val KAZAKH_MONTH_SUFFIXES = mapOf(
    "қаңтар" to "да", "ақпан" to "да", "наурыз" to "да", "сәуір" to "де", "мамыр" to "да", "маусым" to "да",
    "шілде" to "де", "тамыз" to "да", "қыркүйек" to "те", "қазан" to "да", "қараша" to "да", "желтоқсан" to "да"
)

/** Reformats a date text from one [java.text.SimpleDateFormat] pattern to another. */
fun String.toDateToString(fromFormat: String, toFormat: String): String = toDate(fromFormat).toString(toFormat)

/** Whole seconds from this date to [other]; positive when [other] is later. */
fun Date.differenceInSeconds(other: Date): Long = (other.time - time) / 1000

/** True when this date is more than [days] calendar days after today. */
fun Date.isOutOfLimitDate(days: Int): Boolean = Date().differenceInDays(this) > days

/** The server's "H:mm:ss" time left (expires_in, e.g. "0:14:59") in milliseconds. */
fun String.leftTimeInMillis(): Long = TimeUnit.SECONDS.toMillis(durationSeconds())

/** What is left of this "H:mm:ss" time after [secondsPassed], as "mm:ss"; "00:00" once it is over. */
fun String.leftTimeMMSS(secondsPassed: Int): String {
    val left = (durationSeconds() - secondsPassed).coerceAtLeast(0)
    return String.format(Locale.US, "%02d:%02d", left / 60, left % 60)
}

fun millsToHHMMSSsss(millis: Long): String = String.format(
    Locale.US, "%02d:%02d:%02d.%03d", millis / 3_600_000, millis / 60_000 % 60, millis / 1000 % 60, millis % 1000
)

/** A server duration "[d.]HH:mm[:ss]" (or "[D ]H:mm") as "1 д 2 ч 5 мин", "2 ч 5 мин" or "2 ч"; "" when there is none. */
fun Context.formattedDuration(duration: String?): String {
    if (duration.isNullOrBlank()) return ""
    val dayAndTime = duration.replace('.', ' ')
    val time = dayAndTime.substringAfter(' ').split(':')
    val totalMinutes = (dayAndTime.substringBefore(' ', "0").toLong() * 24 + time[0].toLong()) * 60 + time[1].toLong()
    val days = totalMinutes / (24 * 60)
    val hours = totalMinutes / 60 % 24
    val minutes = totalMinutes % 60
    return when {
        days > 0 -> getString(R.string.duration_days_hours_minutes, days, hours, minutes)
        minutes == 0L -> getString(R.string.duration_hours, hours)
        else -> getString(R.string.duration_hours_minutes, hours, minutes)
    }
}

/** Adds the Kazakh locative ending to a date that ends in a month name: "5 қаңтар" gives "5 қаңтарда". */
fun String.addMonthKazPrepositionalSuffix(): String =
    this + KAZAKH_MONTH_SUFFIXES.entries.firstOrNull { endsWith(it.key, ignoreCase = true) }?.value.orEmpty()

private fun String.durationSeconds(): Long = split(':').fold(0L) { total, part -> total * 60 + part.toLong() }
