/*
 * Declares the refund endpoints as a Retrofit interface whose calls return Deferred values, so
 * callers await them from coroutines. Each endpoint posts a request object as the body and wraps
 * the reply in a Response, which lets callers check the HTTP status before reading the DTO.
 * createService builds an implementation against the MONOLITH API, with optional extra headers.
 */
package kz.pelvevo.railway.refund.connection

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Deferred

import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.refund.connection.request.AuthRefundParams
import kz.pelvevo.railway.refund.connection.request.CheckRefundStatusParams
import kz.pelvevo.railway.refund.connection.request.ConfirmRefundParams
import kz.pelvevo.railway.refund.connection.request.InitRefundParams
import kz.pelvevo.railway.refund.connection.response.AuthRefundDto
import kz.pelvevo.railway.refund.connection.response.ConfirmRefundDto
import kz.pelvevo.railway.refund.connection.response.InitRefundDto
import kz.pelvevo.railway.refund.model.RefundStatus

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RefundService {

    @POST("refunds/api/confirm/")
    fun confirmRefund(@Body request: ConfirmRefundParams): Deferred<Response<ConfirmRefundDto>>

    @POST("refunds/api/init/")
    fun initRefund(@Body request: InitRefundParams): Deferred<Response<InitRefundDto>>

    @POST("refunds/api/auth/")
    fun authRefund(@Body request: AuthRefundParams): Deferred<Response<AuthRefundDto>>

    /**
     * Status replies are parsed as a list of RefundStatus objects rather than a single DTO.
     */
    @POST("refunds/api/status/")
    fun checkStatus(@Body request: CheckRefundStatusParams): Deferred<Response<ArrayList<RefundStatus>>>

    companion object {
        fun createService(headers: HashMap<String, String>? = null): RefundService
                = ServiceGenerator.createService(Api.MONOLITH, RefundService::class.java, headers)
    }
}
