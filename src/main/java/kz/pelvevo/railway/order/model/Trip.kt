/*
 * Holds one trip's duration text, car, seat schema and top tier, with field names mapped by Gson
 * for JSON and an Android Parcel form for passing between components. getFormattedDuration turns
 * the raw duration into localized text. Each writeToParcel has a matching Parcel constructor or
 * CREATOR that must read the same values in the same order. Nullable fields are preceded by an int
 * flag (0 for null, 1 for present), and lists are preceded by their size.
 */
package kz.pelvevo.railway.order.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kz.pelvevo.railway.R

data class Trip(
    val duration: String? = null,
    val car: Car? = null,
    @SerializedName("subtype_schema")
    val subtypeSchema: SubtypeSchema? = null,
    @SerializedName("max_tier")
    val maxTier: Int? = null
) : Parcelable {

    /**
     * Returns an empty string when duration is null. A string longer than 8 characters is read as
     * days, a space, then colon-separated time. For example, "12 05:30:00" gives days "12", hours
     * "05" and minutes "30". Shorter strings are read as time only, so "05:00:00" gives hours "05"
     * and minutes "00".
     */
    fun getFormattedDuration(context: Context): String {
        val forms = duration ?: return ""

        // The 8-character threshold fits a bare "HH:MM:SS" time, so a day count pushes the length
        // past it.
        return if (forms.length > DURATION_LENGTH_WITHOUT_DAYS) {
            // Day count comes before the first space, the time part after it
            val days = forms.substring(0, forms.indexOf(" "))
            val time = forms.substring(forms.indexOf(" ") + 1).split(DURATION_PARTS_DELIMITER)
            val hours = time[0]
            val minutes = time[1]

            context.resources.getString(R.string.duration_days_hours_minutes, days, hours, minutes)
        } else {
            val hours = forms.split(DURATION_PARTS_DELIMITER)[0]
            val minutes = forms.split(DURATION_PARTS_DELIMITER)[1]

            // When minutes are exactly "00", the hours-only text is used. "05:00:00" shows hours
            // alone, while "05:30:00" shows hours and minutes.
            if (minutes == ZERO_TIME) context.getString(R.string.duration_hours, hours)
            else context.getString(R.string.duration_hours_minutes, hours, minutes)
        }
    }

    companion object {

        private const val DURATION_LENGTH_WITHOUT_DAYS = 8
        private const val DURATION_PARTS_DELIMITER = ":"
        private const val ZERO_TIME = "00"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Trip> {
            override fun createFromParcel(parcel: Parcel) = Trip(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Trip>(size)
        }
    }

    /**
     * Reads values in the order writeToParcel writes them. Each nullable value is read only when
     * its preceding flag is not 0, and otherwise becomes null. Car comes from the
     * kotlinx.parcelize creator, not a hand-written one.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<Car>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SubtypeSchema.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int = 0

    /**
     * The field order and the 0/1 flags written here must stay in step with the Parcel constructor
     * above. Adding or reordering a field here without changing the constructor corrupts every
     * value read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duration)
        if (car == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            car.writeToParcel(parcel, flags)
        }
        if (subtypeSchema == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtypeSchema.writeToParcel(parcel, flags)
        }
        if (maxTier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxTier)
        }
    }

    /**
     * Wraps a single SchemaInfo, and its Parcel form is exactly the SchemaInfo's Parcel form, with
     * no flag or header.
     */
    data class SubtypeSchema(val info: SchemaInfo) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SubtypeSchema> {
                override fun createFromParcel(parcel: Parcel) = SubtypeSchema(parcel)
                override fun newArray(size: Int) = arrayOfNulls<SubtypeSchema>(size)
            }
        }

        private constructor(parcel: Parcel) : this(
            SchemaInfo.CREATOR.createFromParcel(parcel)
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            info.writeToParcel(parcel, flags)
        }

    }

    data class SchemaInfo(
        @SerializedName("chosen_seats")
        val chosenSeats: List<ChosenSeats>,
        val offset: Offset
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SchemaInfo> {
                override fun createFromParcel(parcel: Parcel) = SchemaInfo(parcel)
                override fun newArray(size: Int) = arrayOfNulls<SchemaInfo>(size)
            }
        }

        /**
         * Reads the seat count and then that many seats, so a count of 0 yields an empty list. The
         * Offset is read last, matching the write order.
         */
        private constructor(parcel: Parcel) : this(
            mutableListOf<ChosenSeats>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(ChosenSeats.CREATOR.createFromParcel(parcel))
                }
            },
            Offset.CREATOR.createFromParcel(parcel)
        )


        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The size is written first so the reader knows how many seats follow before the
            // Offset.
            parcel.writeInt(chosenSeats.size)
            chosenSeats.forEach { it.writeToParcel(parcel, flags) }
            offset.writeToParcel(parcel, flags)
        }

        /**
         * A seat is stored in the Parcel as four plain ints, none of them nullable.
         */
        data class ChosenSeats(
            @SerializedName("offset_left")
            val offsetLeft: Int,
            @SerializedName("offset_right")
            val offsetRight: Int,
            val number: Int,
            val tier: Int
        ) : Parcelable {

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ChosenSeats> {
                    // Kotlin evaluates arguments left to right, so the four reads fill offsetLeft,
                    // offsetRight, number and tier in the order writeToParcel writes them.
                    override fun createFromParcel(parcel: Parcel) =
                        ChosenSeats(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

                    override fun newArray(size: Int) = arrayOfNulls<ChosenSeats>(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(offsetLeft)
                parcel.writeInt(offsetRight)
                parcel.writeInt(number)
                parcel.writeInt(tier)
            }
        }

        data class Offset(val max: Int, val min: Int) : Parcelable {

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Offset> {
                    // Reads max before min, the same order writeToParcel uses. Swapping the two
                    // reads would exchange the values.
                    override fun createFromParcel(parcel: Parcel) = Offset(parcel.readInt(), parcel.readInt())
                    override fun newArray(size: Int) = arrayOfNulls<Offset>(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(max)
                dest.writeInt(min)
            }
        }
    }
}
