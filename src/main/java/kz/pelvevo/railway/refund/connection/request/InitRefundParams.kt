package kz.pelvevo.railway.refund.connection.request

import com.google.gson.annotations.SerializedName

/** Starts a refund of an order: the server sends a code by SMS to the order's phone. */
data class InitRefundParams(@SerializedName("order_number") val orderNumber: String)
