package kz.pelvevo.railway.trip.connection.response

import com.google.gson.annotations.SerializedName

/** The route and day (`yyyy-MM-dd`) whose nearby days the platform is asked for. */
data class NearbyDateParams(
    @SerializedName("station_from")
    val stationFrom: String,
    @SerializedName("station_to")
    val stationTo: String,
    @SerializedName("departure_date")
    val departureDate: String,
)

/** The answer to a request that the platform works on: when to ask for its result. */
data class PollingResponse(val polling: Pooling)
