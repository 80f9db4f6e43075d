/*
 * Booking holds a rail order read from JSON through Gson field names, exposes a bindable countdown
 * and a few derived values, and can travel between Android components as a Parcelable. The nested
 * TrainRoute, Train and TrainInfo types each write and read their own part of the parcel. A parent
 * writes a 0 or 1 flag before each nullable child, so the reader knows whether the child's bytes
 * follow. Each parcel constructor must read fields in exactly the order its writeToParcel writes
 * them; changing one without the other shifts every later read.
 */
package kz.pelvevo.railway.order.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName
import com.galnemex.extensionkit.toString
import java.util.Date
import java.util.concurrent.TimeUnit
import kz.pelvevo.railway.R
import kz.pelvevo.railway.extensions.leftTimeMMSS
import kz.pelvevo.railway.trip.trains.data.model.GeneralInfo

data class Booking(
    @SerializedName("order_id") var orderId: String,
    @SerializedName("station_from") var stationFrom: String,
    @SerializedName("station_to") var stationTo: String,
    @SerializedName("departure_datetime") var depDate: String,
    @SerializedName("arrival_datetime") var arrDate: String,
    var trip: Trip,
    @SerializedName("train_number") var trainNumber: String,
    @SerializedName("car_type") var carType: String,
    @SerializedName("car_number") var carNumber: String,
    @SerializedName("passengers_count") var passsengerCount: Int,
    @SerializedName("expires_at") var expiresAt: Date? = null,
    @SerializedName("expires_in") var expiresIn: String? = null,
    @SerializedName("tickets") val tickets: ArrayList<Ticket>? = null,
    val passengers: List<Passenger>? = null,
    @SerializedName("train_route") var trainRoute: TrainRoute? = null,
    @SerializedName("departure_datetime_matched") val departureDateTimeMatched: Boolean? = null,
    @SerializedName("arrival_datetime_matched") val arrivalDateTimeMatched: Boolean? = null

) : BaseObservable(), Parcelable {

    /**
     * A route's own numbers are nullable, while its nested Train requires both numbers, so the two
     * parcel constructors differ in how they read the first two strings.
     */
    data class TrainRoute(
        @SerializedName("tech_number") val techNumber: String? = null,
        @SerializedName("public_number") val publicNumber: String? = null,
        @SerializedName("rating_average") val rating: Double?,
        val name: String? = null,
        @SerializedName("full_name") val fullName: String? = null,
        val train: Train? = null
    ): Parcelable{
        data class Train(
            @SerializedName("tech_number") val techNumber: String,
            @SerializedName("public_number") val publicNumber: String,
            @SerializedName("rating_average") val rating: Double?,
            val name: String? = null,
            @SerializedName("full_name") val fullName: String? = null,
            @SerializedName("general_info") val generalInfo: TrainInfo? = null
        ): Parcelable{

            /**
             * Reads fields in the order writeToParcel writes them; the two numbers use !!, so a
             * parcel that holds null strings there throws on read.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { TrainInfo(parcel) }
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(techNumber)
                parcel.writeString(publicNumber)
                // The rating is written as a presence flag followed by the double, which lets the
                // reader return null without reading a value.
                if (rating == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(rating)
                }
                parcel.writeString(name)
                parcel.writeString(fullName)
                // The flag comes before TrainInfo's bytes, and TrainInfo(parcel) runs only when
                // the flag is non-zero.
                parcel.writeInt(if (generalInfo != null) 1 else 0)
                generalInfo?.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int {
                return  0
            }

            companion object {
                /**
                 * JvmField makes CREATOR a static field on Train, which is where Android's
                 * Parcelable lookup expects it.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Train> =
                    object : Parcelable.Creator<Train> {
                        override fun createFromParcel(parcel: Parcel): Train {
                            return Train(parcel)
                        }

                        override fun newArray(size: Int): Array<Train?> {
                            return arrayOfNulls(size)
                        }
                    }
            }

        }

        data class TrainInfo(
            val description: String? = null
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()
            )

            /**
             * Converts this description into the trip module's GeneralInfo model.
             */
            fun toGeneralInfo() = GeneralInfo(description)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(description)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Naming the companion CREATOR gives the class the static CREATOR field that parcel
             * readers look for.
             */
            companion object CREATOR : Parcelable.Creator<TrainInfo> {
                override fun createFromParcel(parcel: Parcel): TrainInfo {
                    return TrainInfo(parcel)
                }

                override fun newArray(size: Int): Array<TrainInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Unlike Train, both numbers here may be null, so they are read without !!.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { Train(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(techNumber)
            parcel.writeString(publicNumber)
            if (rating == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(rating)
            }
            parcel.writeString(name)
            parcel.writeString(fullName)
            // The same flag-then-body layout as Train, so a null train writes a single 0 int.
            parcel.writeInt(if (train != null) 1 else 0)
            train?.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TrainRoute> {
            override fun createFromParcel(parcel: Parcel): TrainRoute {
                return TrainRoute(parcel)
            }

            override fun newArray(size: Int): Array<TrainRoute?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * This is set only by updateLeftTime, which notifies binding observers after each change.
     */
    @Bindable
    var leftTime: String? = null

    /**
     * Derived from the ticket statuses on every read and never stored. For example, statuses [1,
     * 1] give ISSUED, [2, 2] give REFUNDED_FULLY and [1, 2] give REFUNDED_PARTIALLY.
     */
    val bookingStatus: String get() {
        // With no tickets, or an empty ticket list, the order counts as only booked.
        if (tickets == null || tickets.isEmpty()) return "BOOKED"
        if (tickets.none { it.status == 2 }) return "ISSUED"
        return if (tickets.none { it.status == 1 }) "REFUNDED_FULLY" else "REFUNDED_PARTIALLY"
    }

    /**
     * Returns the trip duration in whole seconds, or null when the trip has no duration. Seconds
     * in the text are never added.
     */
    fun getTotalTime(): Long? {

        // A space becomes a dot, so a day prefix in either "1 05:30" or "1.05:30" form is detected
        // by one check.
        return trip.duration?.let { duration ->
            val duration = duration.replace(' ', '.')
            // If the first two characters hold no dot, the text is plain "HH:MM". For example,
            // "12:45" gives 12*3600 + 45*60 = 45900.
            if (!duration.substring(0, 2).contains('.'))
                (duration.split(":")).let {
                    it[0].toLong() * 3600 + it[1].toLong() * 60
                }
            else {

                // The day count is taken from the first character only, and "HH:MM" starts at
                // index 2. For example, "1.05:30" gives 86400 + 18000 + 1800 = 106200.
                val d = duration.substring(0, 1).toLong() * 86400
                (duration.substring(2).split(":")).let {
                    d + it[0].toLong() * 3600 + it[1].toLong() * 60
                }
            }
        }
    }

    fun getExpiresAtString(): String? {
        // Formats the date through the extension-kit toString helper using the "dd MMM yyyy"
        // pattern.
        return if (expiresAt != null) toString(expiresAt!!, "dd MMM yyyy") else null
    }

    fun updateLeftTime(secondsPassed: Int) {
        // The left time is assigned before the notify call, so bound views read the new value. A
        // null expiresIn sets leftTime to null.
        leftTime = expiresIn?.leftTimeMMSS(secondsPassed)
        // Refreshes the bound left time
        notifyPropertyChanged(2)
    }

    /**
     * Builds text such as "1 day 5 hours 30 minutes" from getTotalTime using localized string
     * resources. It returns null when there is no duration or when the duration is negative.
     */
    fun getDurationBreakdown(context: Context): String? {

        return getTotalTime()?.let {
            // This return leaves getDurationBreakdown itself, not only the let block.
            if (it < 0) {
                return null
            }

            // Each unit is taken out of the remainder in turn. For example, 106200 seconds gives 1
            // day, then 18000 seconds gives 5 hours, then 1800 seconds gives 30 minutes.
            var seconds = it
            val days = TimeUnit.SECONDS.toDays(seconds)
            seconds -= TimeUnit.DAYS.toSeconds(days)
            val hours = TimeUnit.SECONDS.toHours(seconds)
            seconds -= TimeUnit.HOURS.toSeconds(hours)
            val minutes = TimeUnit.SECONDS.toMinutes(seconds)
            seconds -= TimeUnit.MINUTES.toSeconds(minutes)

            // Parts equal to zero are skipped, and a space is added only between parts that are
            // present.
            val builder = StringBuilder()
            if (days > 0) {
                builder.append(context.getString(R.string.days, days))
            }

            if (hours > 0) {
                if (builder.isNotEmpty()) {
                    builder.append(' ')
                }
                builder.append(context.getString(R.string.hours, hours))
            }

            if (minutes > 0) {
                if (builder.isNotEmpty()) {
                    builder.append(' ')
                }
                builder.append(context.getString(R.string.minutes, minutes))
            }
            // Leftover seconds are dropped, so a total under 60 seconds gives an empty string
            // rather than null.
            builder.toString()
        }

    }

    //region Parcel

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Trip.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The ticket list is read as a count followed by each ticket's own parcel data,
            // matching the loop in writeToParcel.
            val ticketCount = parcel.readInt()
            val tickets = ArrayList<Ticket>(ticketCount)
            // With a count of 0, the range is empty and the result is an empty list, not null.
            for (i in 0..ticketCount-1) {
                // Tickets are rebuilt with the parcelize-generated creator, so they must be read
                // back in the same order as Ticket.writeToParcel writes them.
                tickets.add(kotlinx.parcelize.parcelableCreator<Ticket>().createFromParcel(parcel))
            }
            tickets

        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // Passengers use the same count-then-items layout as tickets.
            val passengerCount = parcel.readInt()
            val passengers =  mutableListOf<Passenger>()
            for (i in 0..passengerCount-1) {
                passengers.add(kotlinx.parcelize.parcelableCreator<Passenger>().createFromParcel(parcel))
            }
            passengers
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // Delegates to TrainRoute's CREATOR companion, which reads the nested route and its
            // optional train.
            TrainRoute.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // A nullable Boolean takes two ints: a presence flag, then 1 for true or 0 for false.
            parcel.readInt() != 0
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt() != 0
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for null and 1 for present, which is the flag that the parcel constructor tests
        // with != 0.
        fun writeNull(condition: Boolean) {
            parcel.writeInt(if (condition) 0 else 1)
        }
        parcel.writeString(orderId)
        parcel.writeString(stationFrom)
        parcel.writeString(stationTo)
        parcel.writeString(depDate)
        parcel.writeString(arrDate)
        trip.writeToParcel(parcel, flags)
        parcel.writeString(trainNumber)
        parcel.writeString(carType)
        parcel.writeString(carNumber)
        parcel.writeInt(passsengerCount)
        // The expiry date is serialized as an object and cast back to Date? when read.
        parcel.writeSerializable(expiresAt)
        parcel.writeString(expiresIn)
        // Each nullable field below writes its flag first, then its body only when present, in the
        // same order that the constructor reads them.
        writeNull(tickets == null)
        tickets?.let { tickets ->
            parcel.writeInt(tickets.count())
            for (ticket in tickets) {
                ticket.writeToParcel(parcel, flags)
            }
        }
        writeNull(passengers == null)
        passengers?.let { passengers ->
            parcel.writeInt(passengers.count())
            for (passenger in passengers) {
                passenger.writeToParcel(parcel, flags)
            }
        }
        writeNull(trainRoute == null)
        trainRoute?.writeToParcel(parcel, flags)
        // The flag is followed by the Boolean as an int only when the value is not null.
        writeNull(departureDateTimeMatched == null)
        departureDateTimeMatched?.let {
            parcel.writeInt(if (it) 1 else 0)
        }

        writeNull(arrivalDateTimeMatched == null)
        arrivalDateTimeMatched?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR satisfies Android's Parcelable contract, and newArray returns
     * an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Booking> {
        override fun createFromParcel(parcel: Parcel): Booking {
            return Booking(parcel)
        }

        override fun newArray(size: Int): Array<Booking?> {
            return arrayOfNulls(size)
        }
    }
}
