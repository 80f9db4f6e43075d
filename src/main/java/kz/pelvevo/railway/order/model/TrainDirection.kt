package kz.pelvevo.railway.order.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The first and last stations of a train's route. */
@Parcelize
data class TrainDirection(
    @SerializedName("station_from") val stationFrom: Station,
    @SerializedName("station_to") val stationTo: Station
) : Parcelable
