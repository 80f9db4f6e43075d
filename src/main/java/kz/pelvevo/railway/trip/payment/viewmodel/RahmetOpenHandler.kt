/*
 * Passes the link from a Rahmet result to the state as a request to open the Rahmet app.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import cashback.rahmet.domain.model.RahmetResult

internal class RahmetOpenHandler(private val viewModel: PaymentViewModel) :
    (RahmetResult) -> Unit {
    override fun invoke(rahmetResult: RahmetResult) {
        viewModel._state.value = PaymentState.Method.OpenRahmetApp(rahmetResult.link)
    }
}
