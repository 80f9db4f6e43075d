package kz.pelvevo.railway.trip.payment.data

import com.galnemex.networkkit.data.model.Result
import kotlinx.coroutines.flow.Flow
import kz.pelvevo.railway.trip.payment.data.model.PaymentStatusResponse
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse
import payment.data.entity.BillResponse

/** The platform shop: order creation over its WebSocket, the order's payment status and its surcharge bill. */
interface IPlatformBookingRepository {

    /** Sends the JSON request over the booking WebSocket and emits each answer the shop sends until it closes. */
    fun startBooking(request: String): Flow<Result<PlatformBookResponse>>

    suspend fun getPaymentStatus(shopOrderId: String, token: String): Result<PaymentStatusResponse>

    suspend fun getSurchargePaymentBill(shopOrderId: String): Result<BillResponse>
}
