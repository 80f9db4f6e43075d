/*
 * Converts a Rahmet error into the app's ErrorDetails, with inParams turned into a string, and
 * posts it as a payment-start failure.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import exceptions.model.ErrorDetails

internal class RahmetErrorHandler(private val viewModel: PaymentViewModel) :
    (ErrorDetails) -> Unit {
    override fun invoke(errorDetails: ErrorDetails) {
        viewModel._state.value = PaymentState.Failure.PaymentStartError(
            kz.pelvevo.railway.base.model.ErrorDetails(
                errorDetails.apiUrl,
                errorDetails.inParams.toString(),
                errorDetails.exception
            )
        )
        // Then clears the payments loading flag.
        viewModel._state.value = PaymentState.PaymentsLoading(false)
    }
}
