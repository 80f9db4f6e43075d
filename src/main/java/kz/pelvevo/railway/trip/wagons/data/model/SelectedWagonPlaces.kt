package kz.pelvevo.railway.trip.wagons.data.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/** One wagon, the train's date and the seats picked in that wagon. */
@Parcelize
data class SelectedWagonPlaces(
    val wagon: Wagon,
    val date: Date,
    val selectedSeats: ArrayList<Seat>,
) : Parcelable
