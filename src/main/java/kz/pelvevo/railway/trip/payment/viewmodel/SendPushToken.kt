/*
 * Sends the push token to the repository and posts a token error only when the result is
 * Result.Error; that error carries the unformatted phone.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import com.galnemex.networkkit.data.model.Result

/**
 * Отправляем ПУШ-ТОКЕН
 */
internal suspend fun sendPushToken(viewModel: PaymentViewModel, phone: String, token: String) {
    // Drops the first character, so "+71234567890" becomes "71234567890"; an empty phone makes
    // substring throw.
    val formattedPhoneNumber = phone.substring(1)
    val sendTokenResult = viewModel.repository.sendPushToken(token, formattedPhoneNumber)
    if (sendTokenResult is Result.Error) {
        viewModel._state.value = PaymentState.SendTokenError(
            sendTokenResult.exception,
            token,
            phone
        )
    }
}
