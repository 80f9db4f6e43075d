package kz.pelvevo.railway.trip.payment.domain

import com.galnemex.networkkit.data.model.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.trip.payment.data.IPlatformBookingRepository
import kz.pelvevo.railway.trip.payment.data.model.PaymentStatusResponse

/**
 * Asks the shop for the order's payment status every [intervalMillis] and emits each answer (Left) or error (Right),
 * until the order is paid or expired.
 */
class PaymentStatus(
    private val repository: IPlatformBookingRepository,
    private val intervalMillis: Long = 5000L
) {
    operator fun invoke(orderId: String, token: String): Flow<Either<PaymentStatusResponse, Exception>> = flow {
        while (true) {
            when (val result = repository.getPaymentStatus(orderId, token)) {
                is Result.Success -> {
                    emit(Either.Left(result.data))
                    if (result.data.status in FINAL) return@flow
                }
                is Result.Error -> emit(Either.Right(result.exception))
            }
            delay(intervalMillis)
        }
    }

    private companion object {
        val FINAL = setOf("PAID", "EXPIRED")
    }
}
