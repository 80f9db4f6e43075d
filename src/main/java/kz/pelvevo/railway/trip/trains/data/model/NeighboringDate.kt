package kz.pelvevo.railway.trip.trains.data.model

import com.google.gson.annotations.SerializedName

/** A day near the searched one: its lowest price and whether it has seats; `yyyy-MM-dd`. */
data class NeighboringDate(
    @SerializedName("departure_date")
    val departureDate: String,
    val price: Int?,
    @SerializedName("has_seats")
    val hasSeats: Boolean,
    @SerializedName("is_cheapest")
    val isCheapest: Boolean,
    var isSelected: Boolean = false,
)
