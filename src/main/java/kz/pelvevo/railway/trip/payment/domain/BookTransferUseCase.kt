/*
 * Books one or more transfers under a newly created order. run first asks the repository for an
 * order number, then books each transfer in turn under that id. A network error, or a response
 * whose status is not success, ends the run with Right at either stage. The first successful
 * result is stored, and later runs return it without new requests and without reading params.
 */
package kz.pelvevo.railway.trip.payment.domain

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.base.model.Monolith200Error
import kz.pelvevo.railway.connection.model.MonolithResponseStatus
import kz.pelvevo.railway.trip.connection.response.BookResponse
import kz.pelvevo.railway.trip.payment.data.IPaymentRepository
import kz.pelvevo.railway.trip.payment.data.model.TransferBookParams

class BookTransferUseCase(
    private val repository: IPaymentRepository
) : UseCase<BookResponse, Array<TransferBookParams>> {

    // Successful booking result, returned as is by later runs
    private var cashedResult: Either<BookResponse, Exception>? = null

    private suspend fun addTransfersToOrder(
        id: String,
        params: Array<TransferBookParams>
    ): Either<BookResponse, Exception> {
        var ref: BookResponse? = null
        // Transfers are booked one at a time in array order, and each has its orderId set in place
        // first; the first failure returns at once and skips the rest.
        params.forEach {
            it.orderId = id
            when (val result = repository.bookTransfer(it)) {
                is Result.Success -> {
                    if (result.data.status != MonolithResponseStatus.SUCCESS.value()) {
                        return Either.Right(Monolith200Error(result.data.text))
                    }
                    ref = result.data.result
                }
                is Result.Error -> return Either.Right(result.exception)
            }
        }
        // Only the last transfer's result is returned and cached. An empty array leaves ref null,
        // so the run yields a NullPointerException in Right and caches nothing.
        return ref?.let { Either.Left(it).also { result -> cashedResult = result } }
            ?: Either.Right(NullPointerException("empty params"))
    }

    override suspend fun run(params: Array<TransferBookParams>): Either<BookResponse, Exception> {
        cashedResult?.let { return it }
        return when (val result = repository.createTransferOrderNumber()) {
            is Result.Success -> {
                if (!result.data.is200Error()) {
                    addTransfersToOrder(result.data.orderId, params)
                } else {
                    Either.Right(Monolith200Error(result.data.text))
                }
            }
            is Result.Error -> Either.Right(result.exception)
        }
    }
}
