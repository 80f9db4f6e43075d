package kz.pelvevo.railway.trip.search.data

import com.google.gson.annotations.SerializedName

/** Per day (`yyyy-MM-dd`) of a route: its lowest price, and whether any seat is left. */
data class CalendarPricesDto(
    @SerializedName("prices")
    val mappedPrices: Map<String, Int>,
    @SerializedName("free_seats")
    val freeSeats: Map<String, Boolean>,
)
