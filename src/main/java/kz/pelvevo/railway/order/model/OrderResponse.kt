package kz.pelvevo.railway.order.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.trip.payment.data.model.BookData
import kz.pelvevo.railway.trip.payment.data.model.PaymentMethod
import payment.domain.model.OrderPayment

/** An order: its number at the monolith and at the shop, its bookings (one per leg) and the ways to pay it. */
@Parcelize
data class OrderResponse(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("shop_id") val shopId: String?,
    @SerializedName("bill_id") val billId: String?,
    @SerializedName("is_roundtrip") val roundtrip: Boolean,
    val price: Int,
    val bookings: List<Booking>,
    @SerializedName("order_status") val orderStatus: String,
    @SerializedName("payment_methods") var paymentMethods: List<PaymentMethod>?,
    @SerializedName("expires_in") val expiresIn: Long?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("customer_type") val customerType: String?
) : Parcelable {
    fun isRoundtrip() = roundtrip
}

@Parcelize
data class BookedTrain(val sign: String, val number: String, val direction: TrainDirection) : Parcelable

@Parcelize
data class TrainDirection(val stationFrom: Station, val stationTo: Station) : Parcelable

@Parcelize
data class Station(val code: String, val nameShort: String, val nameFull: String) : Parcelable

@Parcelize
data class Car(val train: BookedTrain) : Parcelable

/** A ticket of a booking; [status] 1 is issued, 2 refunded. */
@Parcelize
data class Ticket(
    val id: String,
    val carNumber: String,
    val passengerName: String,
    val state: String,
    val seat: String,
    val trainNumber: String,
    val idx: Int,
    val status: Int = 1
) : Parcelable

@Parcelize
data class Passenger(val name: String, val id: String, val seat: String) : Parcelable

/** A booked, unpaid order that the payment screen is opened for again (from the orders or a notification). */
@Parcelize
data class PayBookedParams(
    val orderId: String,
    val shopId: String?,
    val orderResponse: OrderResponse?,
    val isRoundTrip: Boolean,
    /** Milliseconds left to pay. */
    val leftTime: Long
) : Parcelable {
    fun toBookData(orderPayment: OrderPayment? = null) = BookData().also {
        it.monolithOrderId = orderId
        it.amount = orderResponse?.price ?: 0
        it.order = orderResponse
        it.paymentMethods = orderResponse?.paymentMethods
        it.newPaymentMethods = orderPayment
        it.expiresIn = leftTime
    }
}
