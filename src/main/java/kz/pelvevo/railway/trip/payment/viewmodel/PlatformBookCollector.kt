/*
 * Consumes platform booking results from a flow and maps each one to a PaymentState on the shared
 * view model. A success goes to handlePlatformBook. A failure produces an alert-style
 * ErrorResponse when the platform supplies an action, and a GeneralError otherwise, each embedding
 * the PlatformBookParams text.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.base.model.PlatformError
import kz.pelvevo.railway.trip.connection.request.PlatformBookParams
import kz.pelvevo.railway.trip.model.AlertData
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse

internal class PlatformBookCollector(
    private val model: PaymentViewModel,
    private val params: PlatformBookParams
) : FlowCollector<Either<PlatformBookResponse, Exception>> {

    override suspend fun emit(value: Either<PlatformBookResponse, Exception>) {
        value.fold({ model.handlePlatformBook(it) }, { error ->
            if (error is PlatformError) {
                // An alert is shown only when the error is a PlatformError with an errorAction
                // whose action is not null or blank.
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
                    // Returns from the failure lambda so the alert state is not replaced by the
                    // GeneralError that follows.
                    return@fold
                }
            }

            // Covers non-platform exceptions and platform errors that lack a usable action.
            model._state.value = PaymentState.Failure.GeneralError(
                ErrorDetails("wss://shop.railway.example/ws/v1/orders/create/?token=", params.toString(), error)
            )
        })
    }
}
