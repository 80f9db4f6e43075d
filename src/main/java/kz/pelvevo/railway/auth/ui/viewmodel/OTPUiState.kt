/*
 * Closed set of states the OTP screen observes: a loaded token, remaining countdown seconds, a
 * request or verification failure, or a rate-limit wait.
 */
package kz.pelvevo.railway.auth.ui.viewmodel

import kz.pelvevo.railway.token.model.TokenResponse

sealed class OTPUiState {
    data class TokenLoaded(val tokenResponse: TokenResponse) : OTPUiState()
    data class TimerUpdated(val seconds: Long) : OTPUiState()
    data class RequestError(val exception: Exception) : OTPUiState()
    data class LimitError(val leftTime: Int) : OTPUiState()
    data class VerificationError(val exception: Exception) : OTPUiState()
}
