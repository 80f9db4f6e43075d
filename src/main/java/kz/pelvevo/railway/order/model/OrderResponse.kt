package kz.pelvevo.railway.order.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.trip.payment.data.model.PaymentMethod

/**
 * An order of the user: its bookings (one per train) and the status the server computes from their tickets
 * ("BOOKED", "ISSUED", "REFUNDED_PARTIALLY", "REFUNDED_FULLY").
 */
@Parcelize
data class OrderResponse(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("shop_id") val shopId: String? = null,
    @SerializedName("bill_id") val billId: String? = null,
    @SerializedName("is_round_trip") val isRoundTrip: Boolean = false,
    val price: Int = 0,
    val bookings: List<Booking>,
    @SerializedName("order_status") val orderStatus: String,
    @SerializedName("customer_type") val customerType: String? = null
) : Parcelable {

    /** The ways to pay the order, when the booking answer carries them. */
    @IgnoredOnParcel
    @SerializedName("payment_methods")
    var paymentMethods: List<PaymentMethod>? = null

    /** The form the payment screen's booking answer (GetOrderPayments) builds the order in. */
    constructor(
        orderId: String, shopId: String?, billId: String?, isRoundTrip: Boolean, price: Int, bookings: List<Booking>,
        orderStatus: String, paymentMethods: List<PaymentMethod>?, expiresIn: Long?, createdAt: String, customerType: String?
    ) : this(orderId, shopId, billId, isRoundTrip, price, bookings, orderStatus, customerType) {
        this.paymentMethods = paymentMethods
    }

    fun isRoundtrip() = isRoundTrip
}
