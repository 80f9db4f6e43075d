/*
 * Models every state the payment flow can emit as one sealed hierarchy. It covers booking results
 * carrying BookData, loading toggles, fetched payment methods or acquiring HTML, failures and
 * payment-method actions. Nested sealed groups let a `when` handle a whole group in one branch or
 * each case apart.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.trip.model.AlertData
import kz.pelvevo.railway.trip.payment.data.model.BookData

public sealed class PaymentState {

    public data class Success(val bookData: BookData) : PaymentState()

    /** shownAgain: a booked transfer shown once more (a return to the screen, or my orders), whose analytics are sent already. */
    public data class TransferBooked(val data: BookData, val shownAgain: Boolean = false) : PaymentState()

    public data class ShowBookedOrder(val bookData: BookData) : PaymentState()

	public data class SendTokenError(
		val exception: Exception,
		val pushToken: String? = null,
		val phone: String? = null,
    ) : PaymentState()

    /**
     * Each loading type carries a show flag, so one type both shows and hides its own indicator.
     */
    public data class Loading(val show: Boolean) : PaymentState()

    public data class PaymentMethodsLoading(val show: Boolean) : PaymentState()

    public data class PaymentsLoading(val show: Boolean) : PaymentState()

	public data class PaymentMethodsFetched(val response: BookData) : PaymentState()

    public data class PaymentAcquiringFetched(val orderId: String, val html: String) : PaymentState()

    /**
     * A `when` branch on Failure matches both error kinds together.
     */
    public sealed class Failure : PaymentState() {

        public data class GeneralError(val errorDetails: ErrorDetails) : Failure()

        public data class PaymentStartError(val errorDetails: ErrorDetails) : Failure()

    }

    /**
     * ErrorResponse sits outside Failure, so a branch on Failure does not match it.
     */
    public data class ErrorResponse(
        val alertData: AlertData,
        val errorDetails: ErrorDetails
    ) : PaymentState()

    public sealed class Method : PaymentState() {

        public data class OpenBrowser(val link: String) : Method()

        public data class StartAcquiring(val serviceName: String, val providerId: String) : Method()

        public data class OpenRahmetApp(val link: String) : Method()

    }

    /**
     * With the defaults, PaymentStatus() reads as unsuccessful with no order id.
     */
    public data class PaymentStatus(
        val orderId: String? = null,
        val isSuccess: Boolean = false,
    ) : PaymentState()

}
