/*
 * Describes one train in a search result, filled by Gson from either of two JSON key sets per
 * field and passed around as a Parcelable. Only the constructor properties are parceled; the time,
 * date and duration properties in the body are skipped, so they exist only on the deserialized
 * instance. Their getters derive values from the raw strings on each read: times are cut to hours
 * and minutes, dates are parsed in one of two patterns, and the travel time becomes seconds, which
 * getDurationBreakdown turns into localized text.
 */
package kz.pelvevo.railway.trip.trains.data.model

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.R
import kz.pelvevo.railway.trip.wagons.data.model.Wagon

@Parcelize
data class Train(
    @SerializedName(value = "arriv", alternate = ["dep_station"])
    var departureStation: String? = null,

    @SerializedName(value = "dest_code", alternate = ["dep_station_code"])
    var departureCode: String? = null,

    @SerializedName(value = "dest_date", alternate = ["dep_date"])
    var departureDateString: String? = null,

    @SerializedName(value = "dest", alternate = ["arr_station"])
    var arrivalStation: String? = null,

    @SerializedName(value = "arriv_code", alternate = ["arr_station_code"])
    var arrivalCode: String? = null,

    @SerializedName(value = "arriv_date", alternate = ["arr_date"])
    var arrivalDateString: String? = null,

    @SerializedName("number")
    var number: String? = null,

    @SerializedName("tech_number")
    var techNumber: String? = null,

    @SerializedName("special_name")
    var trainName: String? = null,

    @SerializedName("total_time")
    var totalTimeString: String? = null,

    @SerializedName("is_transit")
    var isTransit: Boolean = false,

    @SerializedName("wagons")
    var wagons: ArrayList<Wagon>? = null,

    var isCheapest: Boolean = false,

    var isFastest: Boolean = false,

    var adminDepartureDateTime: String = "",
) : Parcelable {

    /**
     * Gson sets this field, but Parcelize skips it, so a train restored from a Parcel has it null.
     */
    @IgnoredOnParcel
    @SerializedName(value = "dest_time", alternate = ["dep_time"])
    var departureTime: String? = null
        get() {
            // Drops seconds when present: "14:05:00" becomes "14:05", while "14:05" or a string
            // with no colon comes back unchanged.
            return field?.split(":")?.let {
                if (it.size > 2) "${it[0]}:${it[1]}" else field
            }
        }

    @IgnoredOnParcel
    var departureDate: Date? = null
        get() {
            // Computed on every read, ignoring the backing field: tries day.month.year first and
            // falls back to year-month-day; if both fail, the second ParseException reaches the
            // caller.
            return departureDateString?.let {
                val sdfOld = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                val sdfNew = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                try {
                    sdfOld.parse(it)
                } catch (e: ParseException) {
                    sdfNew.parse(it)
                }
            }
        }

    @IgnoredOnParcel
    @SerializedName(value = "arriv_time", alternate = ["arr_time"])
    var arrivalTime: String? = null
        get() {
            // Same seconds-trimming as departureTime.
            return field?.split(":")?.let {
                if (it.size > 2) "${it[0]}:${it[1]}" else field
            }
        }

    @IgnoredOnParcel
    var arrivalDate: Date? = null
        get() {
            // Same two-pattern parse as departureDate, applied to arrivalDateString.
            return arrivalDateString?.let {
                val sdfOld = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                val sdfNew = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                try {
                    sdfOld.parse(it)
                } catch (e: ParseException) {
                    sdfNew.parse(it)
                }
            }
        }

    // Parses "d.HH:mm" (or "d HH:mm") and "HH:mm" into seconds
    @IgnoredOnParcel
    var totalTime: Long? = null
        get() {
            return totalTimeString?.let {
                // Each read rewrites totalTimeString, turning a space separator into a dot so both
                // day forms follow one path.
                totalTimeString = it.replace(' ', '.')
                var time: Long
                // A dot within the first two characters marks a day prefix: "1.02:30" gives days
                // "1" and "02:30", so 86400 + 7200 + 1800 = 95400 seconds; "05:45" takes the else
                // branch and gives 20700.
                if (totalTimeString!!.substring(0, 2).contains('.')) {
                    val days = totalTimeString!!.substring(0, 1)
                    val hms = totalTimeString!!.substring(2)
                    time = hms.split(":").let { t ->
                        days.toLong() * 86400 + t[0].toLong() * 3600 + t[1].toLong() * 60
                    }
                } else {
                    time = totalTimeString!!.split(":").let { t ->
                        t[0].toLong() * 3600 + t[1].toLong() * 60
                    }
                }
                time
            }
        }

    /**
     * Returns null when totalTime is null or negative; an all-zero duration yields an empty
     * string.
     */
    fun getDurationBreakdown(context: Context): String? {
        totalTime?.let {
            if (it < 0) {
                return null
            }
            // Splits seconds into whole units, removing larger ones first: 95400 gives 1 day, 2
            // hours and 30 minutes; leftover seconds are dropped.
            val days = TimeUnit.SECONDS.toDays(it)
            val hours =
                TimeUnit.SECONDS.toHours(it - TimeUnit.DAYS.toSeconds(days))
            val minutes =
                TimeUnit.SECONDS.toMinutes(it - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(hours))

            // Only nonzero units are added, separated by single spaces, each formatted through its
            // string resource.
            val sb = StringBuilder()
            if (days > 0) {
                sb.append(context.getString(R.string.days, days))
            }
            if (hours > 0) {
                if (sb.isNotEmpty()) sb.append(' ')
                sb.append(context.getString(R.string.hours, hours))
            }
            if (minutes > 0) {
                if (sb.isNotEmpty()) sb.append(' ')
                sb.append(context.getString(R.string.minutes, minutes))
            }
            return sb.toString()
        }
        return null
    }
}
