package kz.pelvevo.railway.trip.booking.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A service chosen for the booking; [orderPrice] is its price for the whole order, null while unknown. */
@Parcelize
data class SelectedService(
    val type: ServiceType,
    val price: Int = 0,
    val orderPrice: Int? = null,
) : Parcelable
