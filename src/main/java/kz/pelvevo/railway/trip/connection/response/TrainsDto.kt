package kz.pelvevo.railway.trip.connection.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import kz.pelvevo.railway.trip.trains.data.model.Direction
import kz.pelvevo.railway.trip.trains.data.model.NeighboringDate

/**
 * The monolith's train search (`api/search_trains`): [status] "success" or an error [text];
 * result.trains is an array of trains, or for a round trip an object of arrays keyed by day.
 */
data class TrainsDto(
    val status: String?,
    val text: String?,
    val direction: Direction?,
    val result: Result?,
) {
    data class Result(
        val trains: JsonElement?,
        @SerializedName("session_id")
        val sessionId: String?,
        @SerializedName("search_id")
        val searchID: String?,
        @SerializedName("search_forward_id")
        val searchForwardID: String?,
        @SerializedName("search_backward_id")
        val searchBackwardID: String?,
        @SerializedName("is_astana_time")
        val isAstanaTime: Boolean,
        @SerializedName("trip_direction")
        val tripDirection: Direction?,
    )
}

/** A saved direction or train search of the platform's nearby dates: its id and when to ask. */
data class SaveResponse(
    val id: Long,
    val pooling: Pooling,
)

/** The days around a saved train search. */
data class NeighboringDateDto(
    @SerializedName("neighboring_dates")
    val neighboringDates: List<NeighboringDate>?,
)
