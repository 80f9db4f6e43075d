package kz.pelvevo.railway.trip.trains.data.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/** A train chosen for the trip, on its date, with the car type chosen. */
@Parcelize
data class SelectedTrain(
    val train: Train,
    val date: Date,
    val wagonType: String?,
    val tripDirection: Direction? = null,
) : Parcelable
