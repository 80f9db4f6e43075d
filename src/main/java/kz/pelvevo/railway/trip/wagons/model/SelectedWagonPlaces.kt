/*
 * Carries a wagon, a date and the seats picked in that wagon as one parcelable value.
 */
package kz.pelvevo.railway.trip.wagons.model

import android.os.Parcelable

import java.util.ArrayList
import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedWagonPlaces(val wagon : Wagon, val date: Date, val selectedSeats: ArrayList<Seat>) : Parcelable{

}
