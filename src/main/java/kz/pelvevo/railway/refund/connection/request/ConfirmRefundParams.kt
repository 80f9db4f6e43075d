package kz.pelvevo.railway.refund.connection.request

/** The numbers of the tickets to refund. */
data class ConfirmRefundParams(val tickets: ArrayList<String>)
