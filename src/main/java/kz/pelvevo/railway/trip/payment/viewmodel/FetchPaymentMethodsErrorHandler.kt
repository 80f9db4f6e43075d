/*
 * Turns an error from fetching payment methods into a GeneralError state by converting the
 * exceptions-module ErrorDetails into the base model's ErrorDetails, with its input params
 * rendered as text.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import exceptions.model.ErrorDetails
import kz.pelvevo.railway.base.model.ErrorDetails as BaseErrorDetails

internal class FetchPaymentMethodsErrorHandler(
    private val model: PaymentViewModel
) : (ErrorDetails) -> Unit {

    override fun invoke(it: ErrorDetails) {
        model._state.value = PaymentState.Failure.GeneralError(
            BaseErrorDetails("wss://shop.railway.example/ws/v1/orders/create/?token=", it.inParams.toString(), it.exception)
        )
    }
}
