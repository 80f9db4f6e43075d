/*
 * Applies fetched payment methods to the view model. It reorders the methods, builds BookData from
 * whichever source was given, starts the payment timer, caches the data and the OrderPayment, may
 * save the order id, and then publishes PaymentMethodsFetched. It expects either payBookedParams
 * or platformResponse to be set.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import java.util.Collections
import java.util.concurrent.TimeUnit

import kz.pelvevo.railway.extensions.leftTimeInMillis
import kz.pelvevo.railway.order.model.PayBookedParams
import kz.pelvevo.railway.trip.payment.data.model.BookData
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse
import kz.pelvevo.railway.trip.payment.domain.platformResponseMapper

import payment.domain.model.OrderPayment

internal class PaymentMethodsFetchedHandler(
    private val model: PaymentViewModel,
    private val payBookedParams: PayBookedParams?,
    private val platformResponse: PlatformBookResponse?,
    private val fromOrdersPage: Boolean?
) : (OrderPayment) -> Unit {

    override fun invoke(orderPayment: OrderPayment) {
        // With the Rahmet app installed, the cashback method is moved to the top of the list
        if (model.rahmetInfo.rahmetAppInstalled == true) {
            // Each CashbackService entry is swapped into index 0. The list is changed in place, so
            // the OrderPayment stored below keeps the new order.
            orderPayment.paymentMethods.forEach { method ->
                if (method is OrderPayment.Methods.CashbackService) {
                    Collections.swap(orderPayment.paymentMethods, orderPayment.paymentMethods.indexOf(method), 0)
                }
            }
        }

        // payBookedParams takes priority. When it is null, platformResponse must be non-null or
        // the !! throws.
        val bookData: BookData = payBookedParams?.toBookData(orderPayment) ?: platformResponseMapper(
            platformResponse!!,
            null,
            orderPayment
        )

        // The timer length comes from leftTime first. Otherwise it comes from the platform
        // response's expiresIn through leftTimeInMillis, and otherwise from orderPayment.expiresIn
        // in seconds; for example, 600 becomes 600000 ms.
        payBookedParams?.leftTime?.let {
            model.startPaymentTimer(it)
        } ?: platformResponse?.let {
            model.startPaymentTimer(it.expiresIn.leftTimeInMillis())
        } ?: model.startPaymentTimer(TimeUnit.SECONDS.toMillis(orderPayment.expiresIn))
        model.cashedData = bookData
        model.orderPayment = orderPayment

        // The order id is saved only when fromOrdersPage is explicitly false; both true and null
        // skip it.
        if (fromOrdersPage == false) {
            bookData.monolithOrderId?.let {
                model.saveOrderId(it)
            }
        }

        model._state.value = PaymentState.PaymentMethodsFetched(bookData)
    }
}
