/*
 * The refund calls, in the order the refund screens make them: initRefund sends the code,
 * authRefund uses it to get the order's refundable tickets, confirmRefund refunds the chosen ones
 * and checkStatus follows the outcome. Each answers with a Result, success or error, instead of
 * throwing.
 */
package kz.pelvevo.railway.refund.connection

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.refund.connection.request.AuthRefundParams
import kz.pelvevo.railway.refund.connection.request.CheckRefundStatusParams
import kz.pelvevo.railway.refund.connection.request.ConfirmRefundParams
import kz.pelvevo.railway.refund.connection.request.InitRefundParams
import kz.pelvevo.railway.refund.connection.response.AuthRefundDto
import kz.pelvevo.railway.refund.connection.response.ConfirmRefundDto
import kz.pelvevo.railway.refund.connection.response.InitRefundDto
import kz.pelvevo.railway.refund.model.RefundStatus

interface IRefundRepository {
    suspend fun initRefund(params: InitRefundParams): Result<InitRefundDto>
    suspend fun authRefund(params: AuthRefundParams): Result<AuthRefundDto>
    /** [session] is the Authorization header's value, "Session <code>". */
    suspend fun confirmRefund(session: String, params: ConfirmRefundParams): Result<ConfirmRefundDto>
    /**
     * Answers with a list of statuses for the order.
     */
    suspend fun checkStatus(params: CheckRefundStatusParams): Result<List<RefundStatus>>
}
