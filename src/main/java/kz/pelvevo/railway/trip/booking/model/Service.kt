/*
 * Serializable bundle of a service's display text, key, logo and selectable options, all nullable.
 */
package kz.pelvevo.railway.trip.booking.model

import java.io.Serializable
import java.util.ArrayList

data class Service(
    val title: String?,
    val subtitle: String?,
    val key: String?,
    val logoUrl: String?,
    val options: ArrayList<ServiceOption>?
) : Serializable
