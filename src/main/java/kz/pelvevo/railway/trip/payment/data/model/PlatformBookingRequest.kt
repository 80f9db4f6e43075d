package kz.pelvevo.railway.trip.payment.data.model

import com.google.gson.annotations.SerializedName

/** The platform's order-creation request: contacts, one trip per leg, the passengers and the services. */
data class PlatformBookingRequest(
    @SerializedName("share_companion_data")
    val shareCompanionData: Boolean,
    val phone: String,
    val email: String,
    @SerializedName("trips")
    val tripsInfo: List<TripInfo>,
    val passengers: List<PassengerInfo>,
    @SerializedName("experiment_names")
    val experimentNames: List<String>,
    @SerializedName("variant_values")
    val variantValues: List<String>,
    val services: List<String>,
    @SerializedName("app_session_id")
    val appSessionId: String?,
    @SerializedName("app_login")
    val appLogin: String?,
    val exchange: ExchangeParams?,
) {
    data class ExchangeParams(
        @SerializedName("parent_order_uuid")
        val parentOrderUuid: String,
        val tickets: List<String>,
    )
}

/** One leg of an order: the stations, the train, its departure, the car and the seats. */
data class TripInfo(
    @SerializedName("need_bed_linen")
    val needBedLinen: Boolean,
    @SerializedName("station_from")
    val stationFromCode: String,
    @SerializedName("station_to")
    val stationToCode: String,
    @SerializedName("departure_at")
    val departureAt: String,
    @SerializedName("train_number")
    val trainNumber: String,
    val car: CarInfo,
    val seat: List<Int>,
    val key: String,
)

data class CarInfo(
    val number: String,
    val type: Int,
    @SerializedName("side_code")
    val sideCode: String,
)

/** A passenger of the order; a discount passenger carries only the tariff, IIN and card number. */
data class PassengerInfo(
    val tariff: Int,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    val patronymic: String? = null,
    @SerializedName("document_type")
    val documentType: String? = null,
    @SerializedName("document_number")
    val documentNumber: String? = null,
    @SerializedName("birth_date")
    val birthDate: String? = null,
    val citizenship: String? = null,
    val sex: Int? = null,
    val iin: String? = null,
    @SerializedName("discount_card_number")
    val discountCardNumber: String? = null,
)
