/*
 * Carries a booking request that may cover one or more legs of a trip, and serializes it by hand
 * as an Android Parcelable so it can be passed between components. RoundTrip holds session data,
 * flags and an RTBookData payload. Each writeToParcel writes fields in a fixed order, and the
 * matching CREATOR reads them back in exactly that order. Collections go out as a count followed
 * by their elements. Any field added, removed or reordered must be changed in both the writer and
 * its reader, or every later read lands on the wrong value.
 */
package kz.pelvevo.railway.trip.payment.mapper

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kz.pelvevo.railway.trip.connection.request.BookParams
import kz.pelvevo.railway.trip.trains.data.model.SelectedTrain

/**
 * Two independent services maps exist, this one and the one inside data; each is written and read
 * on its own.
 */
data class RoundTrip(
    @SerializedName("session_id")
    val sessionId: String,
    val data: RTBookData,
    val services: HashMap<String, String>,
    @SerializedName("is_el_reg")
    val isElReg: Boolean,
    val wagonSearchResultId: String? = null,
    val key: String? = null,
    val isTransit: Boolean = false,
    @SerializedName("share_companion_data")
    val shareCompanionData: Boolean = false,
    val needBedLinen: Boolean = true,
    val isEmailShown: Boolean? = null,
) : Parcelable {

    /**
     * True only when there is more than one place entry: one place gives false, two give true, and
     * an empty list gives false.
     */
    fun isRoundtrip(): Boolean {
        return data.places.size > 1
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(sessionId)
            // The nested payload is written inline with no type marker, so the reader must call
            // RTBookData.CREATOR at this same position.
            data.writeToParcel(parcel, flags)
            // A map is written as its size followed by key/value pairs; HashMap iteration order
            // does not matter because the reader puts the pairs back by key.
            writeInt(services.size)
            services.entries.forEach {
                writeString(it.key)
                writeString(it.value)
            }
            // Booleans are written as 1 or 0; the reader treats any nonzero value as true.
            writeInt(if (isElReg) 1 else 0)
            writeString(wagonSearchResultId)
            writeString(key)
            writeInt(if (isTransit) 1 else 0)
            writeInt(if (shareCompanionData) 1 else 0)
            writeInt(if (needBedLinen) 1 else 0)
            // A presence marker lets the nullable flag be stored: null writes just 0, false writes
            // 1 then 0, and true writes 1 then 1.
            writeInt(if (isEmailShown == null) 0 else 1)
            if (isEmailShown != null) {
                writeInt(if (isEmailShown) 1 else 0)
            }
        }
    }

    data class RTBookData(
        val contacts: BookParams.BookContacts,
        val passengers: List<RTBookPassenger>,
        val places: List<BookParams.BookPlaces>,
        val services: HashMap<String, String>,
        val selectedTrains: List<SelectedTrain>,
        val stationsFrom: List<String>,
        val stationsTo: List<String>,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The write order here is contacts, passengers, places, services, trains, then the two
         * station lists; createFromParcel below reads in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                contacts.writeToParcel(parcel, flags)
                writeInt(passengers.size)
                passengers.forEach { passenger ->
                    passenger.writeToParcel(parcel, flags)
                }
                writeInt(places.size)
                places.forEach { place ->
                    place.writeToParcel(parcel, flags)
                }
                writeInt(services.size)
                services.entries.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
                writeInt(selectedTrains.size)
                selectedTrains.forEach { selectedTrain ->
                    selectedTrain.writeToParcel(parcel, flags)
                }
                // writeStringList stores a count and then the strings, which createStringArrayList
                // reads back.
                writeStringList(stationsFrom)
                writeStringList(stationsTo)
            }
        }

        /**
         * Android locates a creator through the static CREATOR field, which is why the companion
         * object carries that name.
         */
        companion object CREATOR : Parcelable.Creator<RTBookData> {
            override fun createFromParcel(parcel: Parcel): RTBookData {
                with(parcel) {
                    val contacts = BookParams.BookContacts.CREATOR.createFromParcel(this)
                    val passengersCount = readInt()
                    // Each list is pre-sized to the count just read, then filled by calling the
                    // element creator that many times.
                    val passengers = ArrayList<RTBookPassenger>(passengersCount).apply {
                        repeat(passengersCount) {
                            add(RTBookPassenger.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val placesCount = readInt()
                    val places = ArrayList<BookParams.BookPlaces>(placesCount).apply {
                        repeat(placesCount) {
                            add(BookParams.BookPlaces.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val servicesCount = readInt()
                    val services = HashMap<String, String>(servicesCount).apply {
                        repeat(servicesCount) {
                            // Arguments are evaluated left to right, so the key is read before the
                            // value, matching the write order; !! throws if either was written as
                            // null.
                            put(readString()!!, readString()!!)
                        }
                    }
                    val selectedTrainsCount = readInt()
                    val selectedTrains = ArrayList<SelectedTrain>(selectedTrainsCount).apply {
                        repeat(selectedTrainsCount) {
                            // SelectedTrain's creator is obtained through parcelize rather than a
                            // hand-written CREATOR, but it still reads what
                            // selectedTrain.writeToParcel wrote.
                            add(kotlinx.parcelize.parcelableCreator<SelectedTrain>().createFromParcel(parcel))
                        }
                    }

                    // The lists were written from non-null properties, so a list is expected here
                    // and !! throws if none is found.
                    val stationsFrom = createStringArrayList()!!

                    val stationsTo = createStringArrayList()!!

                    return RTBookData(
                        contacts = contacts,
                        passengers = passengers,
                        places = places,
                        services = services,
                        selectedTrains = selectedTrains,
                        stationsFrom = stationsFrom,
                        stationsTo = stationsTo,
                    )
                }
            }

            /**
             * Required by Parcelable.Creator; returns an array of the requested size filled with
             * nulls.
             */
            override fun newArray(size: Int): Array<RTBookData?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RoundTrip> {
        override fun createFromParcel(parcel: Parcel): RoundTrip {
            with(parcel) {
                // Reads mirror writeToParcel: sessionId, nested data, services, then the flags and
                // nullable strings.
                val sessionId = readString()!!
                val data = RTBookData.CREATOR.createFromParcel(parcel)
                val servicesCount = readInt()
                val services = HashMap<String, String>(servicesCount).apply {
                    repeat(servicesCount) {
                        put(readString()!!, readString()!!)
                    }
                }
                val isElReg = readInt() != 0
                val wagonSearchResultId = readString()
                val key = readString()
                val isTransit = readInt() != 0
                val shareCompanionData = readInt() != 0
                val needBedLinen = readInt() != 0
                // A marker of 0 means isEmailShown was null and no value follows; otherwise one
                // more int holds the flag.
                val isEmailShown = if (readInt() == 0) {
                    null
                } else {
                    readInt() != 0
                }

                return RoundTrip(
                    sessionId = sessionId,
                    data = data,
                    services = services,
                    isElReg = isElReg,
                    wagonSearchResultId = wagonSearchResultId,
                    key = key,
                    isTransit = isTransit,
                    shareCompanionData = shareCompanionData,
                    needBedLinen = needBedLinen,
                    isEmailShown = isEmailShown,
                )
            }
        }

        override fun newArray(size: Int): Array<RoundTrip?> {
            return arrayOfNulls(size)
        }
    }
}
