package kz.pelvevo.railway.trip.booking.data.model

import java.io.Serializable

/** A service the booking offers, as the services request returns it. */
data class Service(
    val type: ServiceType,
    val title: String?,
    val price: Int?,
) : Serializable
