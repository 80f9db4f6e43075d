package kz.pelvevo.railway.trip.payment.data.model

import com.google.gson.annotations.SerializedName

/** One leg of a transfer booking; [orderId] is the transfer order's number, set before the leg is booked. */
data class TransferBookParams(
    @SerializedName("order_id")
    var orderId: String? = null,
    @SerializedName("wagon_search_result_id")
    val wagonSearchResultId: String?,
    val email: String,
    val phone: String,
    @SerializedName("car_number")
    val carNumber: String,
    @SerializedName("seat_range")
    val seatRange: List<Int>,
    val passengers: List<TransferPassenger>
) {
    data class TransferPassenger(
        val tariff: String,
        val firstname: String,
        val lastname: String,
        val patronymic: String,
        @SerializedName("doc_type")
        val docType: String,
        @SerializedName("doc_number")
        val docNumber: String,
        val dob: String,
        val sex: String,
        val citizenship: String,
        val iin: String
    )
}

/** The number the monolith gives a transfer order before its legs are booked. */
data class TransferOrderNumber(
    val status: String,
    val text: String?,
    @SerializedName("order_id")
    val orderId: String
) {
    fun is200Error() = status != "success"
}
