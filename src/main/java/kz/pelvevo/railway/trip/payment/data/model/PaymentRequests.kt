package kz.pelvevo.railway.trip.payment.data.model

import com.google.gson.annotations.SerializedName

/** The booking's order id with the Firebase app instance, for the booking analytics. */
data class BookAnalyticRequest(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("app_instance_id")
    val appInstanceId: String
)

/** The state of an order's payment at the shop: "PAID", "EXPIRED", or another not final one. */
data class PaymentStatusResponse(val status: String)

data class PromoCodeParams(val code: String, val orderId: String)

/** A promo code the shop knows: [id] is what applying it takes. */
data class PromoCodeCheck(val id: String, val code: String)

/** An order after a promo code: the amount without it, the discount and the amount to pay. */
data class PromoCodeResponse(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("old_amount")
    val oldAmount: Int,
    val discount: Int,
    val amount: Int
)
