package kz.pelvevo.railway.trip.connection.response

/** When to ask again for a search still running: pauses in milliseconds. */
data class Pooling(val intervals: List<Long>)
