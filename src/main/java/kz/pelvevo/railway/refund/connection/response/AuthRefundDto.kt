package kz.pelvevo.railway.refund.connection.response

import com.google.gson.annotations.SerializedName
import kz.pelvevo.railway.refund.model.RefundTicket

/** The tickets of the order that can still be refunded. */
data class AuthRefundDto(val order: Order, val tickets: List<RefundTicket>) {
    data class Order(@SerializedName("is_transfer") val isTransfer: Boolean)
}
