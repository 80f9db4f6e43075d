package kz.pelvevo.railway.trip.wagons.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A seat of a wagon by its number; [info] tells its tier (1 lower, 2 upper, 3 third) and
 * [wagonMaxTier] how many tiers the wagon has.
 */
@Parcelize
data class Seat(
    val place: Int,
    val status: SeatStatus,
    val info: SeatInfo? = null,
    val wagonMaxTier: Int? = null,
    var isSelected: Boolean = false,
) : Parcelable

/** The tier of seat [number] in its wagon's scheme. */
@Parcelize
data class SeatInfo(val number: Int, val level: Int) : Parcelable
