/*
 * Holds a railway booking in progress: optional stations and dates, per-date choices of train,
 * wagon and seats, and the passenger list, plus two checks over the chosen wagons and trains. It
 * travels between Android components as a Parcelable with a hand-written format. writeToParcel
 * emits fields in a fixed order and CREATOR.createFromParcel reads them back in that same order,
 * so any field added or reordered must change in both. Maps and lists go out as a count followed
 * by their entries, so a reader that falls out of step misreads everything after it.
 */
package kz.pelvevo.railway.trip.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import kz.pelvevo.railway.passengers.model.Passenger
import kz.pelvevo.railway.trip.stations.data.model.Station
import kz.pelvevo.railway.trip.trains.data.model.Train
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.Wagon

data class Trip(
    var departureStation: Station? = null,
    var arrivalStation: Station? = null,
    var departureDate: Date? = null,
    var returnDate: Date? = null,
    var selectedTrains: HashMap<Date, Train> = HashMap(),
    var selectedWagons: HashMap<Date, Wagon> = HashMap(),
    var selectedPlaces: HashMap<Date, ArrayList<Seat>> = HashMap(),
    var passengers: ArrayList<Passenger> = ArrayList()
) : Parcelable {
    /**
     * all over an empty map is true, so with no wagons chosen yet this returns true; two wagons
     * with one false give false.
     */
    fun isElReg() = selectedWagons.values.all { it.isElReg }
    /**
     * any over an empty map is false, so with no trains chosen this returns false; one transit
     * train among several is enough for true.
     */
    fun isTransit() = selectedTrains.values.any { it.isTransit }

    companion object CREATOR : Parcelable.Creator<Trip> {
        override fun createFromParcel(parcel: Parcel): Trip {
            // Arguments are evaluated left to right, matching the write order; each station is
            // read only after a nonzero presence flag, through the Station creator without a class
            // name, mirroring it.writeToParcel.
            return Trip(
                if (parcel.readInt() == 0) null else parcelableCreator<Station>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Station>().createFromParcel(parcel),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                HashMap<Date, Train>().apply {
                    // Each entry is a serialized Date key followed by the train's own parcel data;
                    // a count of 0 leaves the map empty.
                    repeat(parcel.readInt()) {
                        this[parcel.readSerializable() as Date] =
                                parcelableCreator<Train>().createFromParcel(parcel)
                    }
                },
                HashMap<Date, Wagon>().apply {
                    repeat(parcel.readInt()) {
                        this[parcel.readSerializable() as Date] =
                                parcelableCreator<Wagon>().createFromParcel(parcel)
                    }
                },
                HashMap<Date, ArrayList<Seat>>().apply {
                    repeat(parcel.readInt()) {
                        // The key is read before the seat count because writeToParcel writes the
                        // date first; a date with 2 seats reads date, 2, seat, seat.
                        val key = parcel.readSerializable() as Date
                        val items = ArrayList<Seat>().apply {
                            repeat(parcel.readInt()) {
                                add(parcelableCreator<Seat>().createFromParcel(parcel))
                            }
                        }
                        this[key] = items
                    }
                },
                ArrayList<Passenger>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<Passenger>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Trip?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable stations are prefixed with a presence flag (1 = present, 0 = null)
        departureStation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        arrivalStation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        // Java serialization also carries null, so the dates need no presence flag, unlike the
        // stations.
        parcel.writeSerializable(departureDate)
        parcel.writeSerializable(returnDate)
        parcel.writeInt(selectedTrains.size)
        for ((key, value) in selectedTrains) {
            parcel.writeSerializable(key)
            value.writeToParcel(parcel, flags)
        }
        parcel.writeInt(selectedWagons.size)
        for ((key, value) in selectedWagons) {
            parcel.writeSerializable(key)
            value.writeToParcel(parcel, flags)
        }
        parcel.writeInt(selectedPlaces.size)
        for ((key, value) in selectedPlaces) {
            parcel.writeSerializable(key)
            parcel.writeInt(value.size)
            for (seat in value) {
                seat.writeToParcel(parcel, flags)
            }
        }
        // Passengers are written last, so createFromParcel reads them after all three maps.
        parcel.writeInt(passengers.size)
        for (passenger in passengers) {
            passenger.writeToParcel(parcel, flags)
        }
    }
}
