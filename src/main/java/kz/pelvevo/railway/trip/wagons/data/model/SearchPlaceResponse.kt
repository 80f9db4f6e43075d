package kz.pelvevo.railway.trip.wagons.data.model

import kz.pelvevo.railway.trip.connection.response.Pooling

/** A places search: its cars once [status] is set; until then it is asked again by [key] after each interval. */
data class SearchPlaceResponse(
    val status: String,
    val cars: List<Wagon>,
    val polling: Pooling,
    val key: String?,
)
