/*
 * When acquiring HTML arrives, posts it with the cached booking's monolith order id; if nothing is
 * cached or the id is null, the state is left unchanged.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import payment.domain.model.OrderPaymentInHtml

internal class PaymentAcquiringFetchedHandler(private val viewModel: PaymentViewModel) :
    (OrderPaymentInHtml) -> Unit {
    override fun invoke(orderPaymentInHtml: OrderPaymentInHtml) {
        viewModel.cashedData?.monolithOrderId?.let {
            PaymentState.PaymentAcquiringFetched(
                orderId = it,
                orderPaymentInHtml.html
            )
        }?.let { viewModel._state.value = it }
    }
}
