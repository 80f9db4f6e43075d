/*
 * Gson-mapped train record that reads either of two JSON shapes, with TrainKeys names as primary
 * and RTTrainKeys names as alternates. Raw strings are stored as received, and the getters
 * normalize them on every read. Times are trimmed to hours and minutes, and dates are parsed from
 * either of two patterns. The total duration is turned into seconds, and `getDurationBreakdown`
 * then formats it as localized days, hours and minutes.
 */
package kz.pelvevo.railway.trip.trains.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kz.pelvevo.railway.R
import kz.pelvevo.railway.trip.wagons.model.Wagon

class Train : Serializable {

    @SerializedName(
        value = TrainKeys.departureCode,
        alternate = [RTTrainKeys.departureCode]
    )
    var departureCode: String? = null

    @SerializedName(
        value = TrainKeys.departureStation,
        alternate = [RTTrainKeys.departureStation]
    )
    var departureStation: String? = null

    @SerializedName(
        value = TrainKeys.departureDate,
        alternate = [RTTrainKeys.departureDate]
    )
    /**
     * Raw date text. It is kept private, and callers read the parsed `departureDate` instead.
     */
    private var departureDateString: String? = null

    @SerializedName(
        value = TrainKeys.departureTime,
        alternate = [RTTrainKeys.departureTime]
    )
    /**
     * Drops any seconds part: "14:30:00" splits into three pieces and becomes "14:30", while
     * "14:30" is returned unchanged.
     */
    var departureTime: String? = null
        get() {
            return if (field != null) {
                val split = field!!.split(":")
                if (split.size > 2) {
                    "${split[0]}:${split[1]}"
                } else {
                    field
                }
            } else
                null
        }

    @SerializedName(
        value = TrainKeys.arrivalCode,
        alternate = [RTTrainKeys.arrivalCode]
    )
    var arrivalCode: String? = null

    @SerializedName(
        value = TrainKeys.arrivalStation,
        alternate = [RTTrainKeys.arrivalStation]
    )
    var arrivalStation: String? = null

    @SerializedName(
        value = TrainKeys.arrivalDate,
        alternate = [RTTrainKeys.arrivalDate]
    )
    private var arrivalDateString: String? = null

    @SerializedName(
        value = TrainKeys.arrivalTime,
        alternate = [RTTrainKeys.arrivalTime]
    )
    var arrivalTime: String? = null
        get() {
            return if (field != null) {
                val split = field!!.split(":")
                if (split.size > 2) {
                    "${split[0]}:${split[1]}"
                } else {
                    field
                }
            } else {
                null
            }
        }

    /**
     * Each read parses `departureDateString` again. It tries dd.MM.yyyy first and falls back to
     * yyyy-MM-dd. If neither pattern matches, the second ParseException reaches the caller.
     */
    var departureDate: Date? = null
        get() = if (departureDateString != null) {
            val fromDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val fromRTDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                fromDate.parse(departureDateString)
            } catch (e: ParseException) {
                fromRTDate.parse(departureDateString)
            }
        } else {
            null
        }

    /**
     * Same two-pattern parse as `departureDate`, applied to `arrivalDateString`.
     */
    var arrivalDate: Date? = null
        get() = if (arrivalDateString != null) {
            val toDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val toRTDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                toDate.parse(arrivalDateString)
            } catch (i: ParseException) {
                toRTDate.parse(arrivalDateString)
            }
        } else {
            null
        }

    @SerializedName(
        value = TrainKeys.totalTime
    )
    var totalTimeString: String? = null

    /**
     * Converts `totalTimeString` to seconds. A dot within the first two characters means a
     * "D.HH:MM" form: "1.02:30" gives 86400 + 7200 + 1800 = 95400. Otherwise the text is read as
     * "HH:MM": "05:45" gives 18000 + 2700 = 20700.
     */
    var totalTime: Long? = null
        get() {
            if (totalTimeString != null) {
                // A string shorter than two characters throws StringIndexOutOfBoundsException
                // here.
                val tempString = totalTimeString!!.substring(0, 2)
                return if (tempString.contains(".")) {
                    // The day part is read as exactly one character before the dot.
                    val day = totalTimeString!!.substring(0, 1)
                    val time = totalTimeString!!.substring(2)
                    val timeSplit = time.split(":")
                    val hour = timeSplit[0].toLong()
                    val minute = timeSplit[1].toLong()

                    (day.toLong() * 86400) + (hour * 3600) + (minute * 60)
                } else {
                    val timeSplit = totalTimeString!!.split(":")
                    val hour = timeSplit[0].toLong()
                    val minute = timeSplit[1].toLong()
                    (hour * 3600) + (minute * 60)
                }
            }
            return null
        }

    @SerializedName(
        value = TrainKeys.wagons
    )
    var wagons: ArrayList<Wagon>? = null

    @SerializedName(
        value = TrainKeys.number
    )
    var number: String? = null

    @SerializedName(
        value = TrainKeys.trainName
    )
    var trainName: String? = null

    @SerializedName(
        value = TrainKeys.isTransit
    )
    /**
     * Stays false when the JSON lacks the key, because the initializer runs before Gson fills
     * fields.
     */
    var isTransit: Boolean = false

    /**
     * Returns null for a missing or negative duration. Zero-valued units are left out, so a
     * duration of zero gives an empty string.
     */
    fun getDurationBreakdown(context: Context): String? {
        if (totalTime == null) {
            return null;
        }

        // Despite its name, `millis` holds seconds.
        var millis = totalTime!!

        if (millis < 0) {
            return null
        }

        // Peels off whole units from largest to smallest. For 95400 seconds: 1 day leaves 9000, 2
        // hours leave 1800, and 30 minutes leave 0. The remaining seconds are never shown.
        val days = TimeUnit.SECONDS.toDays(millis)
        millis -= TimeUnit.DAYS.toSeconds(days)
        val hours = TimeUnit.SECONDS.toHours(millis)
        millis -= TimeUnit.HOURS.toSeconds(hours)
        val minutes = TimeUnit.SECONDS.toMinutes(millis)
        millis -= TimeUnit.MINUTES.toSeconds(minutes)

        val sb = StringBuilder()
        if (days > 0) {
            sb.append(context.getString(R.string.days, days))
        }
        if (hours > 0) {
            // A space is added only after an earlier unit, so the text never starts with one.
            if (!sb.isEmpty()) {
                sb.append(" ")
            }
            sb.append(context.getString(R.string.hours, hours))
        }
        if (minutes > 0) {
            if (!sb.isEmpty()) {
                sb.append(" ")
            }
            sb.append(context.getString(R.string.minutes, minutes))
        }

        return sb.toString()
    }

}
