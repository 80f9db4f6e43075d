package payment.data.entity

import com.google.gson.annotations.SerializedName

/** What starts an acquiring payment of a bill: the service and provider chosen, the bill and its order at the shop. */
data class OrderAcquiringRequest(
    @SerializedName("service_name") val serviceName: String,
    @SerializedName("bill_id") val billId: String,
    @SerializedName("shop_id") val shopId: String,
    @SerializedName("provider_id") val providerId: String
)

/** A bill of an order at the shop. */
data class BillResponse(
    val id: String,
    val number: String,
    val amount: Int,
    val status: String
)

/** The shop's answer to the alternative acquiring start: the acquirer's order. */
data class AcquiringStartResponse(val action: Action) {
    data class Action(val data: Data)
    data class Data(@SerializedName("order_id") val orderId: String)
}

/** The electronic payment (ioka) transaction the shop started. */
data class ElectronicPaymentResponse(
    @SerializedName("order_id") val orderId: String,
    val status: String,
    @SerializedName("action_url") val actionUrl: String?
)
