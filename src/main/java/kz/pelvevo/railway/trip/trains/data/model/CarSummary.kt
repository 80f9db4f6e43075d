package kz.pelvevo.railway.trip.trains.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/** One car type of a train in the search results: its free seats and lowest price. */
@Parcelize
data class CarSummary(
    val variant: CarVariant,
    @SerializedName("free_seats_total_count")
    val freeSeatsTotalCount: Int,
    val price: Int,
    @SerializedName("free_lower_seats_count")
    val freeLowerSeatsCount: Int = 0,
    val features: List<String> = emptyList(),
    var isSelected: Boolean = false,
    /** What a free-seat subscription names this car type of the train by (a number). */
    val id: String = "",
) : Parcelable, Serializable

/** A car type: [name] as the operator names it (Купе, Плацкартный…), [variantNumber] its number. */
@Parcelize
data class CarVariant(
    val name: String,
    @SerializedName("variant_number")
    val variantNumber: Int,
) : Parcelable, Serializable
