/*
 * Serializable choice within a service; checked is the only mutable field and defaults to false.
 */
package kz.pelvevo.railway.trip.booking.model

import java.io.Serializable

data class ServiceOption(
    val title: String?,
    val text: String?,
    val price: Int?,
    val value: String?,
    var checked: Boolean = false,
    val detailsLink: String?
) : Serializable
