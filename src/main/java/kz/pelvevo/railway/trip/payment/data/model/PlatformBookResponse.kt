/*
 * Holds the server's answer to a rail booking request: Gson fills it from JSON through the
 * @SerializedName keys, and Android components pass it to each other as a Parcelable. The
 * top-level response owns a list of Trips. Each Trip nests a PlaceSearch, a Car (with its Variant,
 * Train, TrainDirection and two Stations) and a list of Tickets. ErrorAction and Warning carry
 * failure and notice data. Each type writes itself into the parcel by calling its children's
 * writeToParcel inline, then rebuilds itself by calling their CREATORs in the same order, so the
 * write and read sequences of every class must match exactly. Lists go in as a count followed by
 * their elements, and the two nullable objects get an extra presence flag first.
 */
package kz.pelvevo.railway.trip.payment.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Non-null string properties are read back with !!, so a null in one of those positions throws
 * when the object is restored. In this outer class only status, customerType and detail are read
 * without !!, because writeString and readString pass null through themselves.
 */
data class PlatformBookResponse(
    @SerializedName("monolith_order_id")
    val monolithOrderId: String,
    @SerializedName("air_shop_order_uuid")
    val shopId: String,
    @SerializedName("air_shop_bill_uuid")
    val billId: String,
    @SerializedName("variant")
    val variant: Variant,
    @SerializedName("price")
    val price: Int,
    @SerializedName("expires_at")
    val expiresAt: String,
    @SerializedName("expires_in")
    val expiresIn: String,
    @SerializedName("trips")
    val trips: List<Trips>,
    @SerializedName("status")
    val status: String?,
    @SerializedName("customer_type")
    val customerType: String?,
    val detail: String?,
    @SerializedName("error_action")
    val errorAction: ErrorAction?,
    val warnings: List<Warning>?,
    @SerializedName("exchange_amount")
    val exchangeAmount: Float
) : Parcelable {

    /**
     * Compares against the exact lowercase literal, so a null status, or the same word in other
     * casing, gives false.
     */
    fun isSuccess() = status == "success"

    /**
     * Written as a single string and used both by the response itself and by each Car, so a change
     * to its layout shifts both parcel layouts.
     */
    data class Variant(
        @SerializedName("description")
        val description: String
    ) : Parcelable {
        /**
         * The !! means a null description in the parcel throws NullPointerException instead of
         * building a Variant.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
        }

        override fun describeContents(): Int = 0

        /**
         * Because the companion object is named CREATOR, Android finds it through the static
         * CREATOR field. The parent types also call createFromParcel directly to read their nested
         * values inline.
         */
        companion object CREATOR : Parcelable.Creator<Variant> {
            override fun createFromParcel(parcel: Parcel): Variant = Variant(parcel)

            override fun newArray(size: Int): Array<Variant?> = arrayOfNulls(size)
        }
    }

    /**
     * Takes an int, then one string for Variant, then eight strings for Train, all in one
     * contiguous stretch of the parcel.
     */
    data class Car(
        @SerializedName("number")
        val number: Int,
        @SerializedName("variant")
        val variant: Variant,
        @SerializedName("train")
        val train: Train
    ) : Parcelable {
        /**
         * Reads the number first, then the whole Variant, then the whole Train, matching
         * writeToParcel; reordering either side alone makes each reader consume the other's data.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            Variant.createFromParcel(parcel),
            Train.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(number)
            // The parent's flags are passed through unchanged to the nested writes.
            variant.writeToParcel(parcel, flags)
            train.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Car> {
            override fun createFromParcel(parcel: Parcel): Car = Car(parcel)

            override fun newArray(size: Int): Array<Car?> = arrayOfNulls(size)
        }
    }

    data class Train(
        @SerializedName("number")
        val number: String,
        @SerializedName("full_name")
        val fullName: String,
        val direction: TrainDirection
    ) : Parcelable {
        /**
         * Reads two strings and then a TrainDirection, which reads two Stations of three strings
         * each, so one Train takes eight consecutive strings.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            TrainDirection.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(number)
            parcel.writeString(fullName)
            direction.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Train> {
            override fun createFromParcel(parcel: Parcel): Train = Train(parcel)

            override fun newArray(size: Int): Array<Train?> = arrayOfNulls(size)
        }
    }

    data class TrainDirection(
        @SerializedName("station_from")
        val stationFrom: Station,
        @SerializedName("station_to")
        val stationTo: Station
    ) : Parcelable {
        /**
         * From is read before To, here and in writeToParcel. Both are Stations of the same shape,
         * so swapping only one side would silently exchange them instead of failing.
         */
        constructor(parcel: Parcel) : this(
            Station.createFromParcel(parcel),
            Station.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            stationFrom.writeToParcel(parcel, flags)
            stationTo.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TrainDirection> {
            override fun createFromParcel(parcel: Parcel): TrainDirection = TrainDirection(parcel)

            override fun newArray(size: Int): Array<TrainDirection?> = arrayOfNulls(size)
        }
    }

    data class Station(
        var code: String,
        @SerializedName("name_short")
        var nameShort: String,
        @SerializedName("name_full")
        var nameFull: String
    ) : Parcelable {
        /**
         * Reads three strings in the order code, nameShort, nameFull.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(nameShort)
            parcel.writeString(nameFull)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Station> {
            override fun createFromParcel(parcel: Parcel): Station = Station(parcel)

            override fun newArray(size: Int): Array<Station?> = arrayOfNulls(size)
        }
    }

    data class Tickets(
        @SerializedName("full_name")
        val fullName: String,
        @SerializedName("document_number")
        val documentNumber: String,
        @SerializedName("seat_number")
        val seatNumber: Int
    ) : Parcelable {
        /**
         * Named arguments label the fields, but the reads still run top to bottom and must match
         * the string, string, int sequence in writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            fullName = parcel.readString()!!,
            documentNumber = parcel.readString()!!,
            seatNumber = parcel.readInt()
        )


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fullName)
            parcel.writeString(documentNumber)
            parcel.writeInt(seatNumber)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Tickets> {
            override fun createFromParcel(parcel: Parcel): Tickets = Tickets(parcel)

            override fun newArray(size: Int): Array<Tickets?> = arrayOfNulls(size)
        }
    }

    data class Trips(
        @SerializedName("vendor_order_id")
        val id: String,
        @SerializedName("station_from_name")
        val stationFromName: String,
        @SerializedName("station_to_name")
        val stationToName: String,
        @SerializedName("place_search")
        val placeSearch: PlaceSearch,
        @SerializedName("car")
        val car: Car,
        @SerializedName("total_tariff")
        val totalTariff: Int,
        @SerializedName("tickets")
        val tickets: List<Tickets>,
        val duration: String
    ) : Parcelable {
        /**
         * Reads the tickets as an int count followed by that many Tickets. duration comes only
         * after the last ticket, so writeToParcel must also keep it after the list.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            PlaceSearch.createFromParcel(parcel),
            Car.createFromParcel(parcel),
            parcel.readInt(),
            mutableListOf<Tickets>().apply {
                // A count of 0 yields an empty list, so a restored Trips never has null tickets.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(Tickets.createFromParcel(parcel))
                }
            },
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(stationFromName)
            parcel.writeString(stationToName)
            placeSearch.writeToParcel(parcel, flags)
            car.writeToParcel(parcel, flags)
            parcel.writeInt(totalTariff)
            // The count goes before the elements so the reader knows how many Tickets to consume;
            // for example, two tickets write 2 and then two blocks of string, string, int.
            parcel.writeInt(tickets.size)
            tickets.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(duration)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Trips> {
            override fun createFromParcel(parcel: Parcel): Trips = Trips(parcel)

            override fun newArray(size: Int): Array<Trips?> = arrayOfNulls(size)
        }
    }

    /**
     * Both datetimes stay raw strings; nothing here parses or checks them.
     */
    data class PlaceSearch(
        @SerializedName("admin_departure_datetime")
        val adminDepartureDatetime: String,
        @SerializedName("admin_arrival_datetime")
        val adminArrivalDatetime: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(adminDepartureDatetime)
            parcel.writeString(adminArrivalDatetime)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PlaceSearch> {
            override fun createFromParcel(parcel: Parcel): PlaceSearch = PlaceSearch(parcel)

            override fun newArray(size: Int): Array<PlaceSearch?> = arrayOfNulls(size)
        }
    }

    /**
     * Read only after the response's presence flag says it is there, so its own reads expect all
     * three strings to be non-null.
     */
    data class ErrorAction(
        val action: String,
        val title: String,
        val text: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(action)
            parcel.writeString(title)
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ErrorAction> {
            override fun createFromParcel(parcel: Parcel): ErrorAction {
                return ErrorAction(parcel)
            }

            override fun newArray(size: Int): Array<ErrorAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the other nested types it has no Parcel constructor; createFromParcel builds it
     * directly from four strings.
     */
    data class Warning(
        @SerializedName("WARNING_NAME")
        val name: String,
        @SerializedName("WARNING_TITLE")
        val title: String,
        @SerializedName("WARNING_TEXT")
        val text: String,
        @SerializedName("WARNING_BUTTON")
        val button: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(title)
            parcel.writeString(text)
            parcel.writeString(button)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Warning> {
            /**
             * Reads name, title, text and button in the same order writeToParcel writes them.
             */
            override fun createFromParcel(parcel: Parcel): Warning = Warning(
                name = parcel.readString()!!,
                title = parcel.readString()!!,
                text = parcel.readString()!!,
                button = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Warning?> = arrayOfNulls(size)
        }

    }

    /**
     * Matches writeToParcel field by field. The trips, errorAction and warnings entries take up
     * variable amounts of the parcel, so every later read depends on those readers stopping
     * exactly where the writer did. errorAction is read only when its flag int is non-zero.
     */
    constructor(parcel: Parcel) : this(
        monolithOrderId = parcel.readString()!!,
        shopId = parcel.readString()!!,
        billId = parcel.readString()!!,
        variant = Variant.createFromParcel(parcel),
        price = parcel.readInt(),
        expiresAt = parcel.readString()!!,
        expiresIn = parcel.readString()!!,
        trips = mutableListOf<Trips>().apply {
            // trips has no presence flag, only a count, so it always comes back as a list,
            // possibly empty.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Trips.createFromParcel(parcel))
            }
        },
        status = parcel.readString(),
        customerType = parcel.readString(),
        detail = parcel.readString(),
        errorAction = if (parcel.readInt() == 0) null else ErrorAction.createFromParcel(parcel),
        warnings = if (parcel.readInt() == 0)
            null
        else {
            // For warnings the flag is read first, then the count. A null list wrote just 0, an
            // empty list wrote 1 then 0, and two warnings wrote 1, 2 and then eight strings.
            mutableListOf<Warning>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(Warning.createFromParcel(parcel))
                }
            }
        },
        exchangeAmount = parcel.readFloat()
    )

    /**
     * The order of writes is the contract: any field added, removed or moved here needs the same
     * change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(monolithOrderId)
        parcel.writeString(shopId)
        parcel.writeString(billId)
        variant.writeToParcel(parcel, flags)
        parcel.writeInt(price)
        parcel.writeString(expiresAt)
        parcel.writeString(expiresIn)
        // Count prefix for trips, matched by the size read in the constructor.
        parcel.writeInt(trips.size)
        trips.forEach {
            it.writeToParcel(parcel, flags)
        }
        // writeString accepts null for these three nullable strings, and readString gives it back
        // as null.
        parcel.writeString(status)
        parcel.writeString(customerType)
        parcel.writeString(detail)
        // Nullable values are prefixed with a presence flag: 0 = null, 1 = value follows
        if (errorAction == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            errorAction.writeToParcel(parcel, flags)
        }
        if (warnings == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(warnings.size)
            warnings.forEach { it.writeToParcel(parcel, flags) }
        }
        // exchangeAmount is read last, after the warnings block, so a wrong warnings count or flag
        // would shift this read as well.
        parcel.writeFloat(exchangeAmount)
    }

    /**
     * Returns 0 because no file descriptors are written by this type or any nested one.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this when unparcelling the response, and createFromParcel hands off to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PlatformBookResponse> {

        override fun createFromParcel(parcel: Parcel): PlatformBookResponse {
            return PlatformBookResponse(parcel)
        }

        /**
         * The returned array holds only nulls; the caller fills it.
         */
        override fun newArray(size: Int): Array<PlatformBookResponse?> {
            return arrayOfNulls(size)
        }
    }
}
