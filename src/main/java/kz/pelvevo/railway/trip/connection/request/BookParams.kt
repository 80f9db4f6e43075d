/*
 * Holds the parameters of a rail booking, moves them between Android components as a hand-written
 * Parcelable, and converts them into a platform booking request. BookParams owns a BookData, which
 * holds contacts, passengers, places, services, trains and station lists, plus session data and
 * flags. Each writeToParcel writes its fields in a fixed sequence, and the matching CREATOR reads
 * them back in exactly that sequence, handing nested objects to their own writers and creators.
 * Any change to a field's position must be made on both sides at once. toPlatformRequest pairs
 * each place with station and train codes by list index.
 */
package kz.pelvevo.railway.trip.connection.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.passengers.model.BookPassenger
import kz.pelvevo.railway.passengers.model.Tariff
import kz.pelvevo.railway.trip.payment.data.model.CarInfo
import kz.pelvevo.railway.trip.payment.data.model.PassengerInfo
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookingRequest
import kz.pelvevo.railway.trip.payment.data.model.TripInfo
import kz.pelvevo.railway.trip.trains.data.model.SelectedTrain

/**
 * The default values apply only when the class is built from Kotlin code; CREATOR passes every
 * argument, so values read from the parcel always replace them.
 */
data class BookParams(
    @SerializedName("session_id")
    val sessionId: String,
    val data: BookData,
    val services: HashMap<String, String>,
    @SerializedName("is_el_reg")
    val isElReg: Boolean,
    val wagonSearchResultId: String? = null,
    val key: String? = null,
    val isTransit: Boolean = false,
    @SerializedName("share_companion_data")
    val shareCompanionData: Boolean = false,
    val needBedLinen: Boolean = true,
    val isEmailShown: Boolean? = null
) : Parcelable {

    /**
     * The position of each entry in places lines up with the station and train code lists given to
     * toPlatformRequest.
     */
    data class BookData(
        val contacts: BookContacts,
        val passengers: List<BookPassenger>,
        val places: List<BookPlaces>,
        val services: HashMap<String, String>,
        val selectedTrains: List<SelectedTrain>,
        val stationsFrom: List<String>,
        val stationsTo: List<String>
    ) : Parcelable {
        /**
         * Each list and map is written as a count followed by its items, so the reader knows how
         * many entries to consume before the next field starts.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            contacts.writeToParcel(parcel, flags)
            parcel.writeInt(passengers.size)
            passengers.forEach { passenger ->
                passenger.writeToParcel(parcel, flags)
            }
            parcel.writeInt(places.size)
            places.forEach { place ->
                place.writeToParcel(parcel, flags)
            }
            parcel.writeInt(services.size)
            // HashMap iteration order is unspecified, but each key is written directly before its
            // value, so the pairs rebuild correctly whatever order they come out in.
            services.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
            parcel.writeInt(selectedTrains.size)
            selectedTrains.forEach { train ->
                train.writeToParcel(parcel, flags)
            }
            // writeStringList writes a length before the strings, which createStringArrayList
            // reads back in the same form.
            parcel.writeStringList(stationsFrom)
            parcel.writeStringList(stationsTo)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BookData> {
                override fun createFromParcel(parcel: Parcel): BookData {
                    return BookData(
                        BookContacts.CREATOR.createFromParcel(parcel),
                        ArrayList<BookPassenger>().apply {
                            // The count is read once before the loop; for example, a stored 2
                            // reads two passengers. The parcelize-generated creator must consume
                            // exactly what BookPassenger.writeToParcel wrote.
                            repeat(parcel.readInt()) {
                                add(
                                    kotlinx.parcelize.parcelableCreator<BookPassenger>().createFromParcel(parcel)
                                )
                            }
                        },
                        ArrayList<BookPlaces>().apply {
                            repeat(parcel.readInt()) {
                                add(
                                    BookPlaces.CREATOR.createFromParcel(parcel)
                                )
                            }
                        },
                        hashMapOf(
                            *ArrayList<Pair<String, String>>().apply {
                                repeat(parcel.readInt()) {
                                    add(Pair(parcel.readString()!!, parcel.readString()!!))
                                }
                            }.toTypedArray()
                        ),
                        ArrayList<SelectedTrain>().apply {
                            repeat(parcel.readInt()) {
                                add(kotlinx.parcelize.parcelableCreator<SelectedTrain>().createFromParcel(parcel))
                            }
                        },
                        parcel.createStringArrayList()!!,
                        parcel.createStringArrayList()!!
                    )
                }

                override fun newArray(size: Int): Array<BookData?> = arrayOfNulls(size)
            }
        }
    }

    data class BookContacts(
        val phone: String,
        val email: String
    ) : Parcelable {
        /**
         * Phone is written before email, matching the read order in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phone)
            parcel.writeString(email)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BookContacts> {
                override fun createFromParcel(parcel: Parcel): BookContacts {
                    return BookContacts(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<BookContacts?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The serialized names are used for JSON, while the parcel layout is set by writeToParcel
     * below.
     */
    data class BookPlaces(
        val date: String,
        val adminDateTime: String,
        @SerializedName("car_number")
        val carNumber: String,
        @SerializedName("seat_range")
        val seatRange: List<Int>,
        @SerializedName("car_type")
        val carType: String,
        val carVariant: Int
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(date)
            parcel.writeString(adminDateTime)
            parcel.writeString(carNumber)
            // The seat list is stored as a size and then each seat; for example, seats [12, 13]
            // are written as 2, 12, 13.
            parcel.writeInt(seatRange.size)
            seatRange.forEach { seat ->
                parcel.writeInt(seat)
            }
            parcel.writeString(carType)
            parcel.writeInt(carVariant)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BookPlaces> {
                // The read order is date, adminDateTime, carNumber, seats, carType, carVariant,
                // which mirrors writeToParcel.
                override fun createFromParcel(parcel: Parcel): BookPlaces {
                    return BookPlaces(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        ArrayList<Int>().apply {
                            repeat(parcel.readInt()) {
                                add(parcel.readInt())
                            }
                        },
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<BookPlaces?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * stationFromCode, stationToCode and trainNumber are indexed by place position, so each needs
     * at least as many entries as data.places, or an IndexOutOfBoundsException is thrown. For a
     * trip with two places, indices 0 and 1 are used.
     */
    fun toPlatformRequest(
        stationFromCode: List<String>,
        stationToCode: List<String>,
        trainNumber: List<String>
    ): PlatformBookingRequest {
        // carVariant goes into the car's type and carType into sideCode. departureAt takes
        // adminDateTime rather than date, and a null key is replaced through orEmpty.
        val tripInfo = data.places.mapIndexed { index, bookPlaces ->
            TripInfo(
                needBedLinen = needBedLinen,
                stationFromCode = stationFromCode[index],
                stationToCode = stationToCode[index],
                departureAt = bookPlaces.adminDateTime,
                trainNumber = trainNumber[index],
                car = CarInfo(
                    number = bookPlaces.carNumber,
                    type = bookPlaces.carVariant,
                    sideCode = bookPlaces.carType
                ),
                seat = bookPlaces.seatRange,
                key = key.orEmpty()
            )
        }
        // DISCOUNT passengers send only the tariff code, IIN and discount card number. All other
        // tariffs send full personal data: missing names and document number become empty strings,
        // a null sex becomes 0, and the birth date is formatted as yyyy-MM-dd or left null.
        val passengerInfo = data.passengers.map { bookPassenger ->
            when (bookPassenger.tariff) {
                Tariff.DISCOUNT -> {
                    PassengerInfo(
                        tariff = bookPassenger.tariff.code,
                        iin = bookPassenger.iin,
                        discountCardNumber = bookPassenger.discountCardNumber
                    )
                }
                else -> {
                    PassengerInfo(
                        tariff = bookPassenger.tariff.code,
                        firstName = bookPassenger.firstname.orEmpty(),
                        lastName = bookPassenger.lastname.orEmpty(),
                        patronymic = bookPassenger.patronymic,
                        documentType = bookPassenger.docType,
                        documentNumber = bookPassenger.docNumber.orEmpty(),
                        birthDate = bookPassenger.passenger.birthDate?.toString("yyyy-MM-dd"),
                        citizenship = bookPassenger.citizenship,
                        sex = bookPassenger.sex?.toInt() ?: 0,
                        iin = bookPassenger.iin,
                        discountCardNumber = bookPassenger.discountCardNumber
                    )
                }
            }
        }
        // Only the service keys are sent, and their map values are dropped. Experiment and variant
        // lists are empty, and the app session, login and exchange fields are null.
        return PlatformBookingRequest(
            shareCompanionData = shareCompanionData,
            phone = data.contacts.phone,
            email = data.contacts.email,
            tripsInfo = tripInfo,
            passengers = passengerInfo,
            experimentNames = emptyList(),
            variantValues = emptyList(),
            services = services.keys.toList(),
            appSessionId = null,
            appLogin = null,
            exchange = null
        )
    }

    /**
     * The result depends only on the number of places; for example, two places give true and one
     * gives false.
     */
    fun isRoundtrip(): Boolean {
        return data.places.size > 1
    }

    /**
     * The top-level layout is sessionId, the whole BookData block, the services map, then the
     * flags and optional strings, and finally the nullable email flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        data.writeToParcel(parcel, flags)
        parcel.writeInt(services.size)
        services.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
        // Booleans are stored as 1 or 0 and read back with != 0, so any non-zero value counts as
        // true.
        parcel.writeInt(if (isElReg) 1 else 0)
        // writeString accepts null and readString returns it, so these nullable strings round-trip
        // without a separate presence marker.
        parcel.writeString(wagonSearchResultId)
        parcel.writeString(key)
        parcel.writeInt(if (isTransit) 1 else 0)
        parcel.writeInt(if (shareCompanionData) 1 else 0)
        parcel.writeInt(if (needBedLinen) 1 else 0)
        // Nullable flag: a presence marker, followed by the value when present
        if (isEmailShown == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEmailShown) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A companion object named CREATOR is exposed as a static field of that name on BookParams,
     * which is the form the Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<BookParams> {
        override fun createFromParcel(parcel: Parcel): BookParams {
            return BookParams(
                parcel.readString()!!,
                BookData.CREATOR.createFromParcel(parcel),
                hashMapOf(*ArrayList<Pair<String, String>>().apply {
                    repeat(parcel.readInt()) {
                        add(Pair(parcel.readString()!!, parcel.readString()!!))
                    }
                }.toTypedArray()),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * The array starts with every element set to null, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<BookParams?> {
            return arrayOfNulls(size)
        }
    }
}
