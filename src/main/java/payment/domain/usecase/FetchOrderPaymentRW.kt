/*
 * Fetches an order's payment methods from PaymentRepository and converts the Result into an Either
 * for callers of this use case.
 */
package payment.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import payment.domain.model.OrderParams
import payment.domain.model.OrderPayment
import payment.domain.repository.PaymentRepository

class FetchOrderPaymentRW(private val paymentRepository: PaymentRepository): ScopedUseCase<OrderPayment, OrderParams>() {

    public override suspend fun run(params: OrderParams): Either<ErrorDetails, OrderPayment> {
        // With no else branch, this when compiles only because Success and Error cover every
        // Result; success data is returned as is.
        return when(val result = paymentRepository.getPaymentMethods(params)) {
            is Result.Success -> Either.Right(result.data)
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
