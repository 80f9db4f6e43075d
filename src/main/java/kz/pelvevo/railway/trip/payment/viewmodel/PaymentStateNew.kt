/*
 * Sealed hierarchy of the states a payment flow can report, mixing standalone states with nested
 * sealed groups for payment methods, payment status, the booking timer and failures. Because every
 * subtype is declared here, a `when` over PaymentStateNew or any nested group can be exhaustive
 * without an else branch.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import kz.pelvevo.railway.base.model.ErrorDetails
import payment.domain.model.OrderPayment

sealed class PaymentStateNew {

    data class Loading constructor(
        val isLoading: Boolean,
        val textId: Int? = null
    ): PaymentStateNew()

    data class PaymentsProgressDialog(
        val show: Boolean
    ): PaymentStateNew()

    /**
     * paymentVariant defaults to null, so the order list can be emitted with or without a variant.
     */
    data class OrderDetailsResponseList constructor(
        val orderDetails: List<OrderDetailsResponse>,
        val paymentVariant: PaymentVariantChanged? = null
    ): PaymentStateNew()

    data class PaymentMethodChanged constructor(
        val viewId: Int,
        val paymentMethod: OrderPayment.Methods,
        val isRoundTrip: Boolean,
        val isPrePayment: Boolean
    ) : PaymentStateNew()

    /**
     * Both variants are singleton objects with no data, and since they are states themselves they
     * can be emitted alone or nested in OrderDetailsResponseList.
     */
    sealed class PaymentVariantChanged: PaymentStateNew() {
        object PrePayment: PaymentVariantChanged()
        object FullPayment: PaymentVariantChanged()
    }

    sealed class Method : PaymentStateNew() {

        data class PaymentAcquiringFetched constructor(
            val orderNumber: String,
            val html: String
        ): Method()

        data class OpenBrowser constructor(
            val link: String
        ): Method()

        data class OpenRahmetApp constructor(
            val link: String
        ): Method()

        data class ElectronicPaymentAcquiringFetched(
            val price: String,
            val iokaOrderId: String
        ) : Method()
    }

    sealed class PaymentStatus: PaymentStateNew() {

        data class Expired constructor(
            val orderNumber: String? = null
        ) : PaymentStatus()

        /**
         * Every field has a default, so Paid() means no order number, no shop id and isExchange
         * false.
         */
        data class Paid constructor(
            val orderNumber: String? = null,
            val isExchange: Boolean = false,
            val shopId: String? = null
        ) : PaymentStatus()
    }

    sealed class BookTimerStatus: PaymentStateNew() {

        /**
         * Minutes and seconds are separate Ints, and nothing here checks their range.
         */
        data class Continue(
            val minutes: Int,
            val seconds: Int
        ) : BookTimerStatus()

        object Stop : BookTimerStatus()
    }

    /**
     * All three failures wrap the same ErrorDetails type, so only the subclass tells them apart.
     */
    sealed class Failure : PaymentStateNew() {
        data class GeneralError constructor(val errorDetails: ErrorDetails) : Failure()
        data class PaymentStartError constructor(val errorDetails: ErrorDetails) : Failure()
        data class GooglePayError(val errorDetails: ErrorDetails) : Failure()
    }

    /**
     * Unlike Paid, this state and ExchangeWithoutSurcharge require a non-null shopId.
     */
    data class ExchangeBillPending(
        val shopId: String
    ) : PaymentStateNew()

    data class ExchangeWithoutSurcharge(
        val shopId: String
    ) : PaymentStateNew()
}
