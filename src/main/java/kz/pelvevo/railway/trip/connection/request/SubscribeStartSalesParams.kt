package kz.pelvevo.railway.trip.connection.request

/** A subscription to the start of sales of a route and date (`yyyy-MM-dd`); [token] is the push token that is told. */
data class SubscribeStartSalesParams(
    val departureStation: String,
    val arrivalStation: String,
    val departureDate: String,
    val email: String?,
    val token: String?
)
