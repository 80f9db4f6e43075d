package kz.pelvevo.railway.trip.trains.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/** The train of a search result: its number, names and rating. */
@Parcelize
data class TrainInfo(
    @SerializedName("tech_number")
    val techNumber: String,
    val name: String? = null,
    @SerializedName("full_name")
    val fullName: String? = null,
    val rating: Double? = null,
    @SerializedName("general_info")
    val generalInfo: GeneralInfo? = null,
    @SerializedName("is_transit_train")
    val isTransitTrain: Boolean = false,
) : Parcelable, Serializable
