/*
 * Holds one passenger's refund result as Gson parses it, keeping the numeric status code alongside
 * a Status enum that names each code; reading the enum scans the codes in declaration order.
 */
package kz.pelvevo.railway.refund.model

import com.google.gson.annotations.SerializedName

data class RefundStatus(
    var status: Int = 0,
    val passenger: String,
    @SerializedName("ticket_refund_amount") val ticketRefundAmount: Int,
    @SerializedName("ticket_number") val ticketNumber: String
) {
    private var refundStatus: Status = Status.ERROR

    enum class Status(val status: Int) {
        WAITING(1),
        PROCESSING(2),
        REJECTED(3),
        FINISHED(4),
        APPLIED(5),
        ERROR(6)
    }

    // Resolved from the status code; unknown codes map to ERROR
    fun getRefundStatus(): Status {
        Status.values().forEach { status ->
            if (this.status == status.status) {
                return status
            }
        }
        return Status.ERROR
    } 
    
    fun setRefundStatus(refundStatus: Status) {
        this.refundStatus = refundStatus
        // Writing the code back keeps status in step, so setting FINISHED stores 4 and
        // getRefundStatus then returns FINISHED.
        this.status = refundStatus.status
    }
}
