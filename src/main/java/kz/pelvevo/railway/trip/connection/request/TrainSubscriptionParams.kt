package kz.pelvevo.railway.trip.connection.request

/** A free-seat subscription of the oldest search: a wagon type of a train of the search session [trainSearchId]. */
data class TrainSubscriptionParams(
    val trainSearchId: Long?,
    val trainNumber: String,
    val trainWagonTypeId: Long,
    val email: String? = null,
    val pushToken: String? = null
)
