package kz.pelvevo.railway.trip.booking.data.model

import com.google.gson.annotations.SerializedName
import kz.pelvevo.railway.trip.payment.data.model.PassengerInfo
import kz.pelvevo.railway.trip.payment.data.model.TripInfo

/** The services request: the passengers and trips of the booking, as the booking request carries them. */
data class ServicesRequest(
    val passengers: List<PassengerInfo>,
    val trips: List<TripInfo>,
)

/** The services the shop offers for those passengers and trips, each priced for the whole order. */
data class ServicesResponse(val services: List<ServiceDto>) {
    data class ServiceDto(
        @SerializedName("product")
        val code: String,
        val title: String?,
        val price: Int?,
    )
}
