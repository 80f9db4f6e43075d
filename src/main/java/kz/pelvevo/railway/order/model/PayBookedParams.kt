package kz.pelvevo.railway.order.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.trip.payment.data.model.BookData
import payment.domain.model.OrderPayment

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
