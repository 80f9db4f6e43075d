package kz.pelvevo.railway.trip.trains.data.model

import java.io.Serializable

/** A sale the search's answer announces. */
data class Sale(val title: String?, val description: String?) : Serializable
