package kz.pelvevo.railway.trip.wagons.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A seat of a wagon by its number. */
@Parcelize
data class Seat(
    val place: Int,
    val status: SeatStatus,
    var isSelected: Boolean = false,
) : Parcelable
