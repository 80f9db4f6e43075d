/*
 * Holds one wagon as Gson parses it from the keys in WagonKeys. Seat counts arrive as strings in
 * private fields. The public getters turn those strings into numbers and ignore their own stored
 * values, and the totals add the parsed counts. The type is rebuilt from category and code on
 * every read, and seats() uses its seat count with freePlaces to mark each seat free or taken.
 */
package kz.pelvevo.railway.trip.wagons.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Wagon : Serializable {

    @SerializedName(WagonKeys.typeID)
    var typeID: Int? = null

    /**
     * Has no SerializedName, so Gson reads it under its own field name.
     */
    var number: String? = null

    // Falls back to the type code when no title is set
    @SerializedName(WagonKeys.typeTitle)
    var typeTitle: String? = null
        get() {
            if (field == null)
                return typeCode
            else
                return field
        }

    @SerializedName(WagonKeys.freePlaces)
    var freePlaces: Array<String>? = null

    @SerializedName(WagonKeys.cost)
    var cost: Int? = null


    /**
     * Marked transient so Gson neither reads nor writes it; the getter derives the value fresh
     * each time from typeCategory and typeCode.
     */
    @Transient
    var type: WagonType = WagonType.unknown
        get() = WagonType.create(typeCategory, typeCode)


    @SerializedName(WagonKeys.typeCategory)
    var typeCategory: String? = null

    @SerializedName(WagonKeys.typeCode)
    var typeCode: String? = null

    var totalSeatsUp = 0
        get() = seatsUpCount + seatsLateralUpCount

    var totalSeatsDown = 0
        get() = seatsDownCount + seatsLateralDownCount

    /**
     * A null, empty or "None" string gives 0; any other text goes through toInt, which throws
     * NumberFormatException unless it is a whole number. The four counts below follow the same
     * rule.
     */
    var freeSeatsCount = 0
        get() {

            freeSeatsCountString?.let {
                if (freeSeatsCountString?.equals("") == true || freeSeatsCountString?.equals("None") ==true) {
                    return 0
                } else {
                    return freeSeatsCountString!!.toInt()
                }

            } ?: return 0
        }

    var seatsUpCount = 0
        get() {

            seatsUpCountString?.let {
                if (seatsUpCountString?.equals("") == true ||seatsUpCountString?.equals("None") == true) {
                    return 0
                } else {
                    return seatsUpCountString!!.toInt()
                }

            } ?: return 0
        }

    var seatsDownCount = 0
        get() {

            seatsDownCountString?.let {
                if (seatsDownCountString?.equals("") == true || seatsDownCountString?.equals("None") == true) {
                    return 0
                } else {
                    return seatsDownCountString!!.toInt()
                }

            } ?: return 0
        }


    var seatsLateralUpCount = 0
        get() {

            seatsLateralUpCountString?.let {
                if (seatsLateralUpCountString?.equals("") == true || seatsLateralUpCountString?.equals("None") == true) {
                    return 0
                } else {
                    return seatsLateralUpCountString!!.toInt()
                }

            } ?: return 0
        }


    var seatsLateralDownCount = 0
        get() {

            seatsLateralDownCountString?.let {
                if (seatsLateralDownCountString?.equals("") == true || seatsLateralDownCountString?.equals("None") == true) {
                    return 0
                } else {
                    return seatsLateralDownCountString!!.toInt()
                }

            } ?: return 0
        }


    @SerializedName(WagonKeys.freeSeatsCount)
    private var freeSeatsCountString: String? = null

    @SerializedName(WagonKeys.seatsUpCount)
    private var seatsUpCountString: String? = null

    @SerializedName(WagonKeys.seatsDownCount)
    private var seatsDownCountString: String? = null

    @SerializedName(WagonKeys.seatsLateralUpCount)
    private var seatsLateralUpCountString: String? = null

    @SerializedName(WagonKeys.seatsLateralDownCount)
    private var seatsLateralDownCountString: String? = null

    /**
     * Stays true when the key is absent, since Gson leaves the initialized value in place.
     */
    @SerializedName(WagonKeys.isElReg)
    var isElReg: Boolean = true


    fun seats(): ArrayList<Seat> {
        val seats: ArrayList<Seat> = arrayListOf()
        // freePlaces must be set and hold only integer strings, or this throws.
        val freeSeats: List<Int> = freePlaces!!.map { string ->
            string.toInt()
        }

        var seatCount = type.seatCount() ?: null
        if (seatCount != null) {
            // Raised by one because until excludes its end, so a count of 4 yields places 1 to 4.
            // With freePlaces ["3","5"], places 1, 2 and 4 are TAKEN, 3 is FREE and 5 is dropped.
            seatCount += 1

            for (seatPlace in 1 until seatCount) {
                if (freeSeats.contains(seatPlace)) {
                    seats.add(Seat(seatPlace, SeatStatus.FREE))
                } else {
                    seats.add(Seat(seatPlace, SeatStatus.TAKEN))
                }
            }
        } else {
            // With no known seat count, only the free places are listed, each as FREE, in the
            // order given.
            freeSeats.forEach {
                var seatPlace: Int = it
                seats.add(Seat(seatPlace, SeatStatus.FREE))
            }
        }
        return seats
    }
}
