/*
 * Counts down the payment timeout in one-second ticks, posting the remaining milliseconds to the
 * view model's timerData and posting zero at the end.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import android.os.CountDownTimer

class PaymentTimer(
    timeoutLengthInMillis: Long,
    private val viewModel: PaymentViewModel,
) : CountDownTimer(timeoutLengthInMillis, 1000) {

    override fun onTick(timeLeft: Long) {
        viewModel.timerData.postValue(timeLeft)
    }

    override fun onFinish() {
		viewModel.timerData.postValue(0)
    }
}
