/*
 * Starts the alternative acquiring flow and reduces a successful response to just its order id
 * string, dropping the rest of the payload.
 */
package payment.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import payment.data.entity.OrderAcquiringRequest
import payment.domain.repository.OrderAcquiringRepository

class PaymentInternetAcquiringStart(private val orderAcquiringRepository: OrderAcquiringRepository): ScopedUseCase<String, OrderAcquiringRequest>() {


    public override suspend fun run(params: OrderAcquiringRequest): Either<ErrorDetails, String> {
        // The id is read from the nested action.data path of the response data; an error yields
        // its ErrorDetails as Left.
        return when(val result = orderAcquiringRepository.paymentProcessStartAlternative(params)) {
            is Result.Success -> Either.Right(result.data.action.data.orderId)
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
