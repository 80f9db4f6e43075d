/*
 * Fetches the surcharge payment bill for the given string from the platform booking repository. It
 * returns the BillResponse as Left on success or the repository's exception as Right on error.
 */
package kz.pelvevo.railway.trip.payment.domain

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.trip.payment.data.IPlatformBookingRepository
import payment.data.entity.BillResponse

class SurchargePaymentBillUseCase(
    private val repository: IPlatformBookingRepository,
) : UseCase<BillResponse, String> {

    override suspend fun run(params: String): Either<BillResponse, Exception> =
        when (val result = repository.getSurchargePaymentBill(params)) {
            is Result.Success -> Either.Left(result.data)
            is Result.Error -> Either.Right(result.exception)
        }

}
