/*
 * On a successful booking, asks for payment status, posts success, caches the booking and starts
 * the countdown from its expiresIn.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import kz.pelvevo.railway.trip.payment.data.model.BookData
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse

internal class PlatformBookSuccessHandler(private val viewModel: PaymentViewModel, private val response: PlatformBookResponse) :
    (BookData) -> Unit {
    override fun invoke(bookData: BookData) {
        viewModel.getPaymentStatus(bookData.order?.shopId, response.monolithOrderId)
        viewModel._state.value = PaymentState.Success(bookData)
        // PaymentAcquiringFetchedHandler reads the monolith order id from this cache.
        viewModel.cashedData = bookData
        viewModel.startPaymentTimer(bookData.expiresIn)
    }
}
