/*
 * Handles the outcome of a transfer booking call by writing to the shared view model. On success
 * it converts the response, requests the payment status, starts the payment timer, caches the
 * data, saves the order id and publishes TransferBooked. On failure it publishes GeneralError with
 * the params array printed element by element.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.trip.connection.response.BookResponse
import kz.pelvevo.railway.trip.payment.data.model.TransferBookParams

internal class BookTransferResultHandler(
    private val model: PaymentViewModel,
    private val params: Array<TransferBookParams>
) : (Either<BookResponse, Exception>) -> Unit {

    override fun invoke(value: Either<BookResponse, Exception>) {
        value.fold({ response ->
            val bookData = response.toBookData(false)
            model.getPaymentStatus(bookData.order?.shopId, bookData.monolithOrderId)
            model.startPaymentTimer(bookData.expiresIn)
            model.cashedData = bookData

            // The order id is saved only when the converted data has one.
            bookData.monolithOrderId?.let {
                model.saveOrderId(it)
            }

            model._state.value = PaymentState.TransferBooked(bookData)
        }, { error ->
            model._state.value = PaymentState.Failure.GeneralError(
                ErrorDetails("api/book", params.contentToString(), error)
            )
        })
        // Runs after either branch, so the last state written is always Loading(false).
        model._state.value = PaymentState.Loading(false)
    }
}
