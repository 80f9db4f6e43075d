package kz.pelvevo.railway.trip.trains.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.trip.stations.data.model.Country

/** A station as the search answers name it: its code, short and full names. */
@Parcelize
data class StationPoint(
    val code: String,
    @SerializedName("name_short")
    val nameShort: String,
    @SerializedName("name_full")
    val nameFull: String,
    val country: Country? = null,
) : Parcelable, Serializable
