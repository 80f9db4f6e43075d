/*
 * Carries the parameters of a train seat booking between Android components as a Parcelable and
 * turns them into a PlatformBookingRequest for the booking call. PlatformBookParams wraps a
 * PlatformBookData, which holds contacts, passengers, BookPlaces, selected trains and station
 * lists; an optional Exchange rides alongside. Each writeToParcel writes its fields in a fixed
 * order, and the matching CREATOR reads them back in that same order, so the two must always
 * change together. Nested objects are written inline rather than with Parcel.writeParcelable, so
 * readers call the nested CREATOR directly. Nullable values are prefixed with a 0/1 presence int.
 */
package kz.pelvevo.railway.trip.connection.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galnemex.extensionkit.toString
import kotlinx.parcelize.parcelableCreator
import kz.pelvevo.railway.passengers.model.BookPassenger
import kz.pelvevo.railway.passengers.model.Tariff
import kz.pelvevo.railway.trip.payment.data.model.CarInfo
import kz.pelvevo.railway.trip.payment.data.model.PassengerInfo
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookingRequest
import kz.pelvevo.railway.trip.payment.data.model.TripInfo
import kz.pelvevo.railway.trip.trains.data.model.PlatformSelectedTrain

/**
 * Properties with a SerializedName annotation use that name when serialized with Gson; the rest
 * keep their property names.
 */
data class PlatformBookParams(
    @SerializedName("session_id")
    val sessionId: String,
    val deviceId: String? = null,
    val data: PlatformBookData,
    val services: List<String>,
    @SerializedName("is_el_reg")
    val isElReg: Boolean,
    val wagonSearchResultId: String? = null,
    val keys: HashMap<Int, String>? = null,
    val isTransit: Boolean = false,
    @SerializedName("share_companion_data")
    val shareCompanionData: Boolean = false,
    val needBedLinen: Boolean = true,
    val isEmailShown: Boolean? = null,
    val experimentNamesAndVariants: HashMap<String, String>,
    val exchange: Exchange? = null,
) : Parcelable {

    /**
     * Derived only from the number of booked places: two places give true, while one place or an
     * empty list gives false.
     */
    val isRoundtrip: Boolean
        get() = data.places.size > 1

    /**
     * Each place at position i is paired with stationFromCode[i], stationToCode[i] and
     * trainNumber[i], so every list must hold at least as many items as data.places, or the lookup
     * throws IndexOutOfBoundsException.
     */
    fun toPlatformRequest(
        stationFromCode: List<String>,
        stationToCode: List<String>,
        trainNumber: List<String>,
        appInstanceId: String? = null,
        accountPhone: String? = null,
    ): PlatformBookingRequest {
        // The phone, email and services come from data, not from the outer services property. The
        // experiment map is split into two lists taken from the same HashMap, whose key and value
        // views iterate in the same order, so item i of experimentNames matches item i of
        // variantValues. Trip keys come from the keys map by place index, and a missing entry
        // becomes an empty string: with keys {0: "a"} and two places, the trips get "a" and "".
        return PlatformBookingRequest(
            shareCompanionData = shareCompanionData,
            phone = data.contacts.phone,
            email = data.contacts.email,
            tripsInfo = data.places.mapIndexed { index, it ->
                TripInfo(
                    needBedLinen = needBedLinen,
                    stationFromCode = stationFromCode[index],
                    stationToCode = stationToCode[index],
                    departureAt = it.adminDateTime,
                    trainNumber = trainNumber[index],
                    car = CarInfo(
                        number = it.carNumber,
                        type = it.carVariant,
                        sideCode = it.carType
                    ),
                    seat = it.seatRange,
                    key = keys?.get(index) ?: ""
                )
            },
            passengers = data.passengers.map {
                // A discount-tariff passenger is sent with only the tariff code, IIN and discount
                // card number; names, documents, birth date, citizenship and sex are not passed.
                if (it.tariff == Tariff.DISCOUNT) {
                    PassengerInfo(
                        tariff = it.tariff.code,
                        iin = it.iin,
                        discountCardNumber = it.discountCardNumber
                    )
                } else {
                    // Missing first name, last name and document number become empty strings. The
                    // birth date is formatted with the pattern yyyy-MM-dd, and a null birth date
                    // stays null.
                    PassengerInfo(
                        tariff = it.tariff.code,
                        firstName = it.firstname ?: "",
                        lastName = it.lastname ?: "",
                        patronymic = it.patronymic,
                        documentType = it.docType,
                        documentNumber = it.docNumber ?: "",
                        birthDate = it.passenger.birthDate?.toString("yyyy-MM-dd"),
                        citizenship = it.citizenship,
                        sex = it.sex?.toInt(),
                        iin = it.iin,
                        discountCardNumber = it.discountCardNumber
                    )
                }
            },
            experimentNames = experimentNamesAndVariants.keys.toList(),
            variantValues = experimentNamesAndVariants.values.toList(),
            services = data.services,
            appSessionId = appInstanceId,
            appLogin = accountPhone,
            exchange = exchange?.let {
                // Built only when an exchange is present; ticketNumbers is passed as tickets, and
                // with no exchange the request's exchange is null.
                PlatformBookingRequest.ExchangeParams(
                    parentOrderUuid = it.parentOrderUuid,
                    tickets = it.ticketNumbers,
                )
            }
        )
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order: sessionId, deviceId, data, services, isElReg, wagonSearchResultId, keys,
     * isTransit, shareCompanionData, needBedLinen, isEmailShown, experiment map, exchange.
     * CREATOR.createFromParcel reads the same sequence, so any change here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(sessionId)
            writeString(deviceId)
            // Written inline with no presence flag or class name, so the reader must call
            // PlatformBookData.CREATOR at exactly this point.
            data.writeToParcel(dest, flags)
            writeStringList(services)
            // Booleans are stored as ints, 1 for true and 0 for false, and read back as "not
            // zero".
            writeInt(if (isElReg) 1 else 0)
            writeString(wagonSearchResultId)
            // A null map is written as a single 0. Otherwise the output is 1, then the size, then
            // key/value pairs, so {0: "a", 1: "b"} becomes 1, 2, 0, "a", 1, "b". This keeps null
            // apart from an empty map, which is written as 1, 0.
            if (keys == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(keys.size)
                keys.forEach {
                    writeInt(it.key)
                    writeString(it.value)
                }
            }
            writeInt(if (isTransit) 1 else 0)
            writeInt(if (shareCompanionData) 1 else 0)
            writeInt(if (needBedLinen) 1 else 0)
            // The nullable Boolean takes one or two ints: null is written as 0, true as 1, 1 and
            // false as 1, 0.
            if (isEmailShown == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isEmailShown) 1 else 0)
            }
            // The map is non-null, so there is no presence flag: the size comes first, then each
            // key followed by its value.
            writeInt(experimentNamesAndVariants.size) // experimentNamesAndVariants
            experimentNamesAndVariants.forEach {
                writeString(it.key)
                writeString(it.value)
            }
            // A presence flag comes first, then the exchange fields are written inline, which is
            // why the reader calls Exchange.CREATOR directly after seeing 1.
            if (exchange == null) {
                writeInt(0)
            } else {
                writeInt(1)
                exchange.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Holds the booking content. Each list of objects is written as a count followed by each
     * element's own writeToParcel output.
     */
    data class PlatformBookData(
        val contacts: BookContacts,
        val passengers: List<BookPassenger>,
        val places: List<BookPlaces>,
        val services: List<String>,
        val selectedTrains: List<PlatformSelectedTrain>,
        val stationsFrom: List<String>,
        val stationsTo: List<String>,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order: contacts, passengers, places, services, selectedTrains, stationsFrom,
         * stationsTo. createFromParcel must follow it exactly.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            contacts.writeToParcel(dest, flags)
            dest.writeInt(passengers.size)
            passengers.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeInt(places.size)
            places.forEach {
                it.writeToParcel(dest, flags)
            }
            // String lists use Parcel's own length-prefixed format and are read back with
            // createStringArrayList.
            dest.writeStringList(services)
            dest.writeInt(selectedTrains.size)
            selectedTrains.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeStringList(stationsFrom)
            dest.writeStringList(stationsTo)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlatformBookData> = object : Parcelable.Creator<PlatformBookData> {

                override fun createFromParcel(dest: Parcel): PlatformBookData {
                    // Contacts are read first because they were written inline at the start, with
                    // no count or flag.
                    val contacts = BookContacts.CREATOR.createFromParcel(dest)
                    val passengersCount = dest.readInt()
                    // The capacity is preset from the count just read. Each add(it, ...) inserts
                    // at the loop index, which appends in order.
                    val passengers = ArrayList<BookPassenger>(passengersCount)
                    repeat(passengersCount) {
                        // BookPassenger and PlatformSelectedTrain are read with the creator that
                        // parcelableCreator obtains for them; their own writeToParcel produced
                        // this data.
                        passengers.add(it, parcelableCreator<BookPassenger>().createFromParcel(dest))
                    }
                    val placesCount = dest.readInt()
                    val places = ArrayList<BookPlaces>(placesCount)
                    repeat(placesCount) {
                        places.add(it, BookPlaces.CREATOR.createFromParcel(dest))
                    }
                    // Services sit between places and trains in the stream, matching the write
                    // order.
                    val services = dest.createStringArrayList()
                    val trainsCount = dest.readInt()
                    val selectedTrains = ArrayList<PlatformSelectedTrain>(trainsCount)
                    repeat(trainsCount) {
                        selectedTrains.add(it, parcelableCreator<PlatformSelectedTrain>().createFromParcel(dest))
                    }
                    val stationsFrom = dest.createStringArrayList()
                    val stationsTo = dest.createStringArrayList()
                    return PlatformBookData(
                        contacts = contacts,
                        passengers = passengers,
                        places = places,
                        services = services,
                        selectedTrains = selectedTrains,
                        stationsFrom = stationsFrom,
                        stationsTo = stationsTo,
                    )
                }

                override fun newArray(size: Int): Array<PlatformBookData?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    /**
     * Phone is written and read before email.
     */
    data class BookContacts(
        val phone: String,
        val email: String,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(phone)
            dest.writeString(email)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BookContacts> = object : Parcelable.Creator<BookContacts> {
                override fun createFromParcel(source: Parcel): BookContacts {
                    return BookContacts(source.readString(), source.readString())
                }

                override fun newArray(size: Int): Array<BookContacts?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One booked place. Gson names follow the SerializedName annotations, and adminDateTime feeds
     * the trip's departureAt in toPlatformRequest.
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
        val carVariant: Int,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The seat list is written as its size, then each seat, so seatRange [12, 13] becomes 2,
         * 12, 13, placed between carNumber and carType.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(date)
            dest.writeString(adminDateTime)
            dest.writeString(carNumber)
            dest.writeInt(seatRange.size)
            seatRange.forEach {
                dest.writeInt(it)
            }
            dest.writeString(carType)
            dest.writeInt(carVariant)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BookPlaces> = object : Parcelable.Creator<BookPlaces> {
                override fun createFromParcel(source: Parcel): BookPlaces {
                    val date = source.readString()
                    val adminDateTime = source.readString()
                    val carNumber = source.readString()
                    // Reads the seat count first, then exactly that many ints, mirroring
                    // writeToParcel.
                    val seatsRangeSize = source.readInt()
                    val seatRange = ArrayList<Int>(seatsRangeSize)
                    repeat(seatsRangeSize) {
                        seatRange.add(it, source.readInt())
                    }
                    val carType = source.readString()
                    // carVariant is read last, as a plain int, because it was written last.
                    val carVariant = source.readInt()
                    return BookPlaces(
                        date = date,
                        adminDateTime = adminDateTime,
                        carNumber = carNumber,
                        seatRange = seatRange,
                        carType = carType,
                        carVariant = carVariant,
                    )
                }

                override fun newArray(size: Int): Array<BookPlaces?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Identifies the order being exchanged and its tickets. It is written inline only after a
     * presence flag of 1.
     */
    data class Exchange(
        @SerializedName("parent_order_uuid")
        val parentOrderUuid: String,
        @SerializedName("ticket_numbers")
        val ticketNumbers: List<String>,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(parentOrderUuid)
            dest.writeStringList(ticketNumbers)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Exchange> {
                // Reads parentOrderUuid first and then the length-prefixed ticket list, the same
                // order writeToParcel uses.
                override fun createFromParcel(source: Parcel): Exchange {
                    return Exchange(
                        parentOrderUuid = source.readString(),
                        ticketNumbers = source.createStringArrayList(),
                    )
                }

                override fun newArray(size: Int): Array<Exchange?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlatformBookParams> {
            // Kotlin evaluates arguments in the order they appear at the call site, so the order
            // of these named arguments is what sets the read sequence. Reordering them, even
            // though named arguments allow it, would misread the parcel.
            override fun createFromParcel(dest: Parcel): PlatformBookParams {
                return PlatformBookParams(
                    sessionId = dest.readString(),
                    deviceId = dest.readString(),
                    data = PlatformBookData.CREATOR.createFromParcel(dest),
                    services = dest.createStringArrayList(),
                    isElReg = dest.readInt() != 0,
                    wagonSearchResultId = dest.readString(),
                    keys = if (dest.readInt() == 0) {
                        null
                    } else {
                        // Reached only when the presence flag was non-zero. It reads the size,
                        // then that many int-key/string-value pairs.
                        val size = dest.readInt()
                        val keys = HashMap<Int, String>(size)
                        repeat(size) {
                            keys[dest.readInt()] = dest.readString()
                        }
                        keys
                    },
                    isTransit = dest.readInt() != 0,
                    shareCompanionData = dest.readInt() != 0,
                    needBedLinen = dest.readInt() != 0,
                    isEmailShown = if (dest.readInt() == 0) null else dest.readInt() != 0,
                    experimentNamesAndVariants = run {
                        // No presence flag precedes the experiment map, matching the writer: its
                        // size is followed by key/value string pairs.
                        val size = dest.readInt()
                        HashMap<String, String>(size).apply {
                            repeat(size) {
                                put(dest.readString(), dest.readString())
                            }
                        }
                    },
                    exchange = if (dest.readInt() == 0) {
                        null
                    } else {
                        // Read only after a flag of 1; a flag of 0 leaves exchange null.
                        Exchange.CREATOR.createFromParcel(dest)
                    },
                )
            }

            // Required by Parcelable.Creator; it returns an array of nulls of the requested size.
            override fun newArray(size: Int): Array<PlatformBookParams?> = arrayOfNulls(size)
        }
    }
}
