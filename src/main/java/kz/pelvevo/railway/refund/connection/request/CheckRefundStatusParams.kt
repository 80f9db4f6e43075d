/*
 * Body of the status check: the order's number, sent as order_number.
 */
package kz.pelvevo.railway.refund.connection.request

import com.google.gson.annotations.SerializedName

data class CheckRefundStatusParams(@SerializedName("order_number") val orderNumber: String)
