package kz.pelvevo.railway.trip.payment.data.model

import kz.pelvevo.railway.order.model.OrderResponse
import payment.domain.model.OrderPayment

/** A booked order as the payment screen shows it: its number, amount, time left and the ways to pay it. */
class BookData {
    var amount: Int = 0
    var monolithOrderId: String? = null
    var paymentMethods: List<PaymentMethod>? = null
    var newPaymentMethods: OrderPayment? = null
    /** Milliseconds left to pay. */
    var expiresIn: Long = 0
    var order: OrderResponse? = null

    /** The old shop's methods; with [sort] on, the Kaspi ones come first. */
    fun getPayments(sort: Boolean): List<PaymentMethod>? =
        if (sort) paymentMethods?.sortedByDescending { it.title.contains("Kaspi.kz") } else paymentMethods
}
