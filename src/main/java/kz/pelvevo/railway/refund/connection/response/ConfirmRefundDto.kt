package kz.pelvevo.railway.refund.connection.response

import com.google.gson.annotations.SerializedName

/** The refund is accepted for these tickets of the order; its status is asked for by the order's number. */
data class ConfirmRefundDto(@SerializedName("order_number") val orderNumber: String, val tickets: List<String>)
