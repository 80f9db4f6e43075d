package kz.pelvevo.railway.trip.trains.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A search's route; [fallbackDirection] is the nearby route the answer suggests when this one has no
 * train.
 */
@Parcelize
data class Direction(
    @SerializedName("station_from")
    val stationFrom: StationPoint,
    @SerializedName("station_to")
    val stationTo: StationPoint,
    @SerializedName("fallback_direction")
    val fallbackDirection: Direction? = null,
) : Parcelable, Serializable
