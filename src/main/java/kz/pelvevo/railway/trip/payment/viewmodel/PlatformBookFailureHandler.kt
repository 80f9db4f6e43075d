/*
 * Reports a failed booking as a general error whose details hold the payable-order endpoint
 * template and, as the input parameter, the response's monolith order id.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse

internal class PlatformBookFailureHandler(private val viewModel: PaymentViewModel, private val response: PlatformBookResponse) :
    (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        viewModel._state.value = PaymentState.Failure.GeneralError(
            ErrorDetails(
                "api/orders/payable/{order_id}",
                response.monolithOrderId,
                exception
            )
        )
    }
}
