package kz.pelvevo.railway.trip.connection.response

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit
import kz.pelvevo.railway.order.model.OrderResponse
import kz.pelvevo.railway.trip.payment.data.model.BookData
import kz.pelvevo.railway.trip.payment.data.model.PaymentMethod

/** The monolith's booking answer: its status, a text when it failed, and the booking. */
data class BookDto(
    val status: String,
    val text: String?,
    val result: BookResponse?
)

/** A booked order: number, amount, fee, the ways to pay it and the seconds left to pay; [isRoundtrip] is kept in [order]. */
data class BookResponse(
    @SerializedName("order_id")
    val orderID: String,
    val amount: Int,
    @SerializedName("service_fee")
    val serviceFee: Int,
    @SerializedName("bankings")
    val paymentMethods: ArrayList<kz.pelvevo.railway.trip.payment.model.PaymentMethod>,
    @SerializedName("link_to_pay")
    val paymentLink: String?,
    @SerializedName("expires_in")
    val expiresIn: Long,
    val order: OrderResponse?
) {
    fun toBookData(isRoundtrip: Boolean) = BookData().also {
        it.amount = amount
        it.monolithOrderId = orderID
        it.expiresIn = TimeUnit.SECONDS.toMillis(expiresIn)
        it.order = order
        it.paymentMethods = paymentMethods.map { m ->
            PaymentMethod(m.title.orEmpty(), m.description, m.imageLink, m.paymentLink)
        }
    }
}
