/*
 * Converts an acquiring-start error into the app's own ErrorDetails, with inParams turned into a
 * string, and posts it as a payment-start failure.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import exceptions.model.ErrorDetails

internal class PaymentAcquiringErrorHandler(private val viewModel: PaymentViewModel) :
    (ErrorDetails) -> Unit {
    override fun invoke(errorDetails: ErrorDetails) {
        viewModel._state.value = PaymentState.Failure.PaymentStartError(
            kz.pelvevo.railway.base.model.ErrorDetails(
                errorDetails.apiUrl,
                errorDetails.inParams.toString(),
                errorDetails.exception
            )
        )
        // Clears the payments loading flag after the failure has been posted.
        viewModel._state.value = PaymentState.PaymentsLoading(false)
    }
}
