package kz.pelvevo.railway.trip.stations.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/** A station's country; stations of an Astana-time country show their times in Astana time. */
@Parcelize
data class Country(
    val code: String,
    val name: String,
    @SerializedName("is_astana_timezone")
    val isAstanaTimezone: Boolean = false,
) : Parcelable, Serializable
