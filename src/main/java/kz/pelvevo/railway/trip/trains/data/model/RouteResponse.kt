package kz.pelvevo.railway.trip.trains.data.model

import com.google.gson.annotations.SerializedName
import kz.pelvevo.railway.connection.model.MonolithResponseStatus

/** The monolith's answer to a route request: [result] when [status] is "success", else [text]. */
data class RouteDto(val status: String, val text: String?, val result: RouteResponse?) {
    val isSuccess: Boolean
        get() = status == MonolithResponseStatus.SUCCESS.value()
}

/** A train's stops in order, from its first station to its last. */
data class RouteResponse(
    @SerializedName("train_number")
    val trainNumber: String,
    val direction: Direction,
    val stations: List<RouteStation>,
)

/** A stop: arrival and departure are `yyyy-MM-dd'T'HH:mm:ss` (no arrival at the first, no departure at the last). */
data class RouteStation(
    val station: StationPoint,
    val arrival: String?,
    val departure: String?,
)
