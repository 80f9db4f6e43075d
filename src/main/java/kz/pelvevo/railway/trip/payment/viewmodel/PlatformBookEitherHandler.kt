/*
 * Sends a booking result through fold to the success handler or the failure handler, both bound to
 * this view model and booking response.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.trip.payment.data.model.BookData
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse

internal class PlatformBookEitherHandler(private val viewModel: PaymentViewModel, private val response: PlatformBookResponse) :
    (Either<BookData, Exception>) -> Unit {
    override fun invoke(either: Either<BookData, Exception>) {
        either.fold(
            ::PlatformBookSuccessHandler.invoke(viewModel, response),
            PlatformBookFailureHandler(viewModel, response),
        )
        // Runs after either branch, so loading stops on success and on failure alike.
        viewModel._state.value = PaymentState.Loading(false)
    }
}
