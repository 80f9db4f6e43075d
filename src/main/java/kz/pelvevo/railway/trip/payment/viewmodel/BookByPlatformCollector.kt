/*
 * Consumes booking results from a flow and turns each one into a PaymentState on the shared view
 * model. A success is passed on to handlePlatformBook. A failure becomes either an alert-style
 * ErrorResponse or a GeneralError, and both carry the BookParams as text for diagnostics.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.base.model.PlatformError
import kz.pelvevo.railway.trip.connection.request.BookParams
import kz.pelvevo.railway.trip.model.AlertData
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse

internal class BookByPlatformCollector(
    private val model: PaymentViewModel,
    private val params: BookParams
) : FlowCollector<Either<PlatformBookResponse, Exception>> {

    override suspend fun emit(value: Either<PlatformBookResponse, Exception>) {
        value.fold({ model.handlePlatformBook(it) }, { error ->
            if (error is PlatformError) {
                // Only a PlatformError whose errorAction has a non-blank action gets an alert. A
                // null, empty or spaces-only action falls through to GeneralError.
                error.errorAction?.takeIf { !it.action.isNullOrBlank() }?.let { errorAction ->
                    model._state.value = PaymentState.ErrorResponse(
                        AlertData(
                            error.detail,
                            errorAction.action,
                            errorAction.title,
                            errorAction.text
                        ),
                        ErrorDetails("wss://shop.railway.example/ws/v1/orders/create/?token=", params.toString(), error)
                    )
                    // Leaves the failure lambda so the GeneralError below does not overwrite the
                    // alert that was just set.
                    return@fold
                }
            }

            // Reached for any exception that is not a PlatformError, and for platform errors with
            // no usable action.
            model._state.value = PaymentState.Failure.GeneralError(
                ErrorDetails("wss://shop.railway.example/ws/v1/orders/create/?token=", params.toString(), error)
            )
        })
    }
}
