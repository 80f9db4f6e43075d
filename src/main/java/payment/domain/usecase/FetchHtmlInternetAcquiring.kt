/*
 * Starts acquiring for an order through OrderAcquiringRepository and turns the repository's Result
 * into an Either, wrapping successful data in OrderPaymentInHtml.
 */
package payment.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import payment.data.entity.OrderAcquiringRequest
import payment.domain.model.OrderPaymentInHtml
import payment.domain.repository.OrderAcquiringRepository

class FetchHtmlInternetAcquiring(
    private val orderAcquiringRepository: OrderAcquiringRepository) :
    ScopedUseCase<OrderPaymentInHtml, OrderAcquiringRequest>() {


    public override suspend fun run(params: OrderAcquiringRequest): Either<ErrorDetails, OrderPaymentInHtml> {
        // Success data is wrapped without other changes, while an error passes its ErrorDetails
        // straight through as Left.
        return when(val result = orderAcquiringRepository.paymentProcessStart(params)) {
            is Result.Success -> Either.Right(OrderPaymentInHtml(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
