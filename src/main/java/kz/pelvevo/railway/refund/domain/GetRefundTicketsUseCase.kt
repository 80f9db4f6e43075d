package kz.pelvevo.railway.refund.domain

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.refund.connection.IRefundRepository
import kz.pelvevo.railway.refund.connection.request.AuthRefundParams
import kz.pelvevo.railway.refund.connection.response.AuthRefundDto

/** The code sent by SMS opens the refund session ([sessionId]) and gives the order's refundable tickets. */
class GetRefundTicketsUseCase(private val repository: IRefundRepository) {

    suspend operator fun invoke(sessionId: String, onResult: (Either<AuthRefundDto, Exception>) -> Unit) =
        onResult(
            when (val result = repository.authRefund(AuthRefundParams(sessionId))) {
                is Result.Success -> Either.Left(result.data)
                is Result.Error -> Either.Right(result.exception)
            }
        )
}
