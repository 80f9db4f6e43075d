/*
 * Carries out the refund calls over RefundService, turning each Deferred Response into a Result
 * through the shared body helper. Three calls use the service given to the constructor, while
 * confirmRefund builds its own service from a header map holding the session.
 */
package kz.pelvevo.railway.refund.connection

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository
import kotlinx.coroutines.Deferred
import kz.pelvevo.railway.base.model.PlatformError
import kz.pelvevo.railway.refund.connection.request.AuthRefundParams
import kz.pelvevo.railway.refund.connection.request.CheckRefundStatusParams
import kz.pelvevo.railway.refund.connection.request.ConfirmRefundParams
import kz.pelvevo.railway.refund.connection.request.InitRefundParams
import kz.pelvevo.railway.refund.connection.response.AuthRefundDto
import kz.pelvevo.railway.refund.connection.response.ConfirmRefundDto
import kz.pelvevo.railway.refund.connection.response.InitRefundDto
import kz.pelvevo.railway.refund.model.RefundStatus
import retrofit2.HttpException
import retrofit2.Response

/** The refund calls; a refused call carries the server's text (`{"detail"}`). */
class RefundRepository(private val service: RefundService = RefundService.createService()) : BaseRepository(), IRefundRepository {

    override suspend fun initRefund(params: InitRefundParams): Result<InitRefundDto> = body { service.initRefund(params) }

    override suspend fun authRefund(params: AuthRefundParams): Result<AuthRefundDto> = body { service.authRefund(params) }

    override suspend fun confirmRefund(session: String, params: ConfirmRefundParams): Result<ConfirmRefundDto> =
        body { RefundService.createService(hashMapOf("Authorization" to session)).confirmRefund(params) }

    override suspend fun checkStatus(params: CheckRefundStatusParams): Result<List<RefundStatus>> = body { service.checkStatus(params) }

    /**
     * Awaits the call and returns its body inside safeApiCall with PlatformError's class. A
     * non-success status is thrown as HttpException, and a success with no body throws at the !!
     * check, both inside that block.
     */
    private suspend fun <T : Any> body(call: () -> Deferred<Response<T>>): Result<T> = safeApiCall(PlatformError::class) {
        val response = call().await()
        if (!response.isSuccessful) throw HttpException(response)
        response.body()!!
    }
}
