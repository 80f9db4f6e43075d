/*
 * Sends a booking analytics request through the payment repository and maps the outcome to Either.
 * The untyped response data becomes Left and the exception becomes Right, with no further checks
 * on the data.
 */
package kz.pelvevo.railway.trip.payment.domain

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.trip.payment.data.IPaymentRepository
import kz.pelvevo.railway.trip.payment.data.model.BookAnalyticRequest

class SendBookAnalytic(
    private val repository: IPaymentRepository
) : UseCase<Any, BookAnalyticRequest> {

    override suspend fun run(params: BookAnalyticRequest): Either<Any, Exception> {
        return when (val result = repository.sendBookAnalytics(params)) {
            is Result.Success -> Either.Left(result.data)
            is Result.Error -> Either.Right(result.exception)
        }
    }
}
