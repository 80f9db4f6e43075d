/*
 * Collects payment status results and publishes a PaymentStatus state only for the two final
 * outcomes, paid and expired.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.trip.payment.data.model.PaymentStatusResponse

internal class PaymentStatusCollector(
    private val model: PaymentViewModel,
    private val monolithOrderId: String?
) : FlowCollector<Either<PaymentStatusResponse, Exception>> {

    override suspend fun emit(value: Either<PaymentStatusResponse, Exception>) {
        // Any other status string, and every failure, leave the state unchanged.
        value.fold({ paymentStatusResponse ->
            when (paymentStatusResponse.status) {
                "PAID" -> {
                    model._state.value = PaymentState.PaymentStatus(monolithOrderId, true)
                }
                "EXPIRED" -> {
                    // An expired payment uses the default PaymentStatus, without the order id or
                    // flag that a paid order passes.
                    model._state.value = PaymentState.PaymentStatus()
                }
                else -> Unit
            }
        }, {
        })
    }
}
