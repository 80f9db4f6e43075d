package kz.pelvevo.railway.trip.trains.data.model

import java.util.Date

/** The trains of one day of a monolith search, with the search's session and id. */
data class TrainSegment(
    val sessionId: String,
    val searchID: String,
    val date: Date,
    var trains: List<Train>,
    val showAstanaTime: Boolean,
    val direction: Direction? = null,
    val tripDirection: Direction? = null,
)
