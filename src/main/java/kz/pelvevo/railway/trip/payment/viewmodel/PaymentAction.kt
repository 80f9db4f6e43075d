/*
 * Defines a closed set of immutable action values, each carrying only the parameters for one
 * request, so the compiler can check that a `when` over PaymentAction covers every case.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import kz.pelvevo.railway.order.model.PayBookedParams
import kz.pelvevo.railway.trip.connection.request.BookParams
import kz.pelvevo.railway.trip.connection.request.PlatformBookParams
import kz.pelvevo.railway.trip.payment.data.model.TransferBookParams

sealed class PaymentAction {

    data class Book(
        val bookParams: BookParams
    ): PaymentAction()

    data class BookByPlatform(
        val bookParams: BookParams
    ): PaymentAction()

    data class BookByPlatformNew(
        val bookParams: PlatformBookParams
    ): PaymentAction()

    /**
     * A data class compares an Array field by identity in its generated equals and hashCode, so
     * two BookTransfer values with equal contents still compare unequal.
     */
    data class BookTransfer(
        val params: Array<TransferBookParams>
    ): PaymentAction()

    data class SendToken(
        val pushToken: String,
        val phone: String
    ): PaymentAction()

    data class ContinuePayment(
        val params: PayBookedParams
    ): PaymentAction()

    /**
     * This nested sealed level lets a `when` match all Method subtypes at once or each one
     * separately.
     */
    sealed class Method: PaymentAction() {

        data class Internet(val link: String): Method()
        data class Acquiring(val serviceName: String, val providerId: String): Method()
        data class Cashback(val providerId: String): Method()
    }

    data class SendAnalytic(
        val orderId: String,
        val appInstanceId: String
    ): PaymentAction()
}
