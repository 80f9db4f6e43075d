/*
 * A parcelable seat number with its status; two seats count as equal whenever their numbers match,
 * whatever their status.
 */
package kz.pelvevo.railway.trip.wagons.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Seat(val place : Int, val status : SeatStatus) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is Seat){
            if(other.place == place)
                true
            else
                false
        }else{
            false
        }
    }

    /**
     * Hashes the number alone, in line with equals.
     */
    override fun hashCode(): Int {
        return place
    }
}
