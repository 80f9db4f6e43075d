/*
 * Checks a promo code and then applies it to an order. run first calls checkPromoCode with the
 * entered code, and only on success passes the order id and the returned id to applyPromoCode.
 * Repository results become Either, with Left carrying the response and Right the exception.
 */
package kz.pelvevo.railway.trip.payment.domain

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.trip.payment.data.IPaymentRepository
import kz.pelvevo.railway.trip.payment.data.model.PromoCodeParams
import kz.pelvevo.railway.trip.payment.data.model.PromoCodeResponse

class ApplyPromoCode(
    private val repository: IPaymentRepository
) : UseCase<PromoCodeResponse, PromoCodeParams> {

    private suspend fun apply(
        orderId: String,
        checkId: String
    ): Either<PromoCodeResponse, Exception> {
        return when (val result = repository.applyPromoCode(orderId, checkId)) {
            is Result.Success -> Either.Left(result.data)
            is Result.Error -> Either.Right(result.exception)
        }
    }

    override suspend fun run(params: PromoCodeParams): Either<PromoCodeResponse, Exception> {
        // An error returns early, so applyPromoCode is never called for a code that failed the
        // check.
        val promoCode = when (val result = repository.checkPromoCode(params.code)) {
            is Result.Success -> result.data
            is Result.Error -> return Either.Right(result.exception)
        }
        return apply(params.orderId, promoCode.id)
    }
}
