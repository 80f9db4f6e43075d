package kz.pelvevo.railway.refund.connection.response

/** The order's phone the code went to, partly hidden. */
data class InitRefundDto(val phone: String)
