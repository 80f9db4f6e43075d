/*
 * Starts an electronic transaction by forwarding three fields of ElectronicPaymentParams to the
 * repository, then maps a successful raw result into an ElectronicPayment through
 * electronicPaymentMapper.
 */
package payment.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import payment.domain.model.ElectronicPayment
import payment.domain.model.ElectronicPaymentParams
import payment.domain.model.electronicPaymentMapper
import payment.domain.repository.ElectronicPaymentRepository

class StartElectronicTransaction(
    private val repository: ElectronicPaymentRepository
): ScopedUseCase<ElectronicPayment, ElectronicPaymentParams>() {

    public override suspend fun run(
        params: ElectronicPaymentParams
    ): Either<ErrorDetails, ElectronicPayment> {
        // Named arguments pass each params field to the matching repository parameter; failures
        // skip the mapper and surface their ErrorDetails as Left.
        return when (val result = repository.startTransaction(
            jsonString = params.jsonString,
            iokaOrderId = params.iokaOrderId,
            type = params.type,
        )) {
            is Result.Success -> Either.Right(electronicPaymentMapper(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
