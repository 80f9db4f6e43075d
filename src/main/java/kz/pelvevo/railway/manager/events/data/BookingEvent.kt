package kz.pelvevo.railway.manager.events.data

import com.google.gson.annotations.SerializedName

/** The MindBox event of a booked order: who booked (device, birth date, e-mail), the order, its price and trips. */
data class BookingEvent(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("birth_date")
    val birthDate: String?,
    val email: String?,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("price_amount")
    val priceAmount: String,
    @SerializedName("operation")
    val operationId: String = "BOOKING",
    val products: List<Product>,
) {
    /** One booked trip. */
    data class Product(
        val id: String,
        @SerializedName("dep_datetime")
        val departureDatetime: String?,
        @SerializedName("arr_datetime")
        val arrivalDatetime: String?,
        @SerializedName("dep_code")
        val departureStationId: String?,
        @SerializedName("total_tariff")
        val totalTariff: Int,
        val duration: String?,
        @SerializedName("arr_code")
        val arrivalStationId: String?,
        @SerializedName("dep_city_name")
        val departureStationName: String?,
        @SerializedName("arr_city_name")
        val arrivalStationName: String?,
        @SerializedName("train_number")
        val trainNumber: String?,
        @SerializedName("car_type")
        val carType: String?,
    )
}
