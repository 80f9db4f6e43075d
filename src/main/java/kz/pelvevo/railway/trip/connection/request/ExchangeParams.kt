package kz.pelvevo.railway.trip.connection.request

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/** A search for an exchange: what the exchanged tickets were worth and how many there are. */
@Parcelize
data class ExchangeParams(
    val price: Int? = null,
    val ticketsCount: Int? = null,
) : Parcelable, Serializable
