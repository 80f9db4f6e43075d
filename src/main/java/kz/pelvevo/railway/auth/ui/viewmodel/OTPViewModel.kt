/*
 * Drives one-time-code login for a fixed phone number, and requests a code as soon as it is
 * constructed. A successful request starts a 60-second countdown that posts the remaining seconds.
 * verifyOTP checks the entered code and, if it is accepted, fetches and stores the user token.
 * Results reach the UI through three LiveData streams: screen states, a loading flag and string
 * event keys.
 */
package kz.pelvevo.railway.auth.ui.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kz.pelvevo.railway.auth.data.network.IAuthRepository
import kz.pelvevo.railway.connection.model.ApiPlatformError

/**
 * Matched case-insensitively against the verification error message to decide whether to emit the
 * invalid-code event.
 */
private const val PART_OF_INVALID_ERROR = "valid"

class OTPViewModel(
    private val authRepository: IAuthRepository,
    private val phoneNumber: String
) : SuspendableViewModel() {
    private var timer: CountDownTimer? = null
    private val _otpUIState = MutableLiveData<OTPUiState>()
    internal val otpUIState: LiveData<OTPUiState> = _otpUIState

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading

    private val _eventsLD: MutableLiveData<String> = MutableLiveData()
    val eventsLD: LiveData<String> = _eventsLD

    /**
     * Ticks every 1 000 ms over 60 000 ms; each tick truncates the remaining milliseconds to whole
     * seconds.
     */
    private val INTERVAL: Long = 1000
    private val TIME: Long = 60 * 1000

    init {
        requestOTP()
    }

    private fun startOTPTimer() {
        timer = object : CountDownTimer(TIME, INTERVAL) {
            override fun onFinish() {
                // Posts an explicit 0 so observers see the countdown end, since the final tick may
                // report a nonzero second.
                _otpUIState.postValue(OTPUiState.TimerUpdated(0))
                cancel()
            }

            override fun onTick(millisUntilFinished: Long) {
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                _otpUIState.postValue(OTPUiState.TimerUpdated(seconds))
            }
        }.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so it no longer posts into a cleared ViewModel.
        timer?.cancel()
    }

    fun requestOTP() {
        _loading.value = true
        launch {
            when (val result = authRepository.requestOTP(phoneNumber)) {
                is Result.Success -> {
                    startOTPTimer()
                    _eventsLD.value = "login_valid_number"
                }
                is Result.Error -> {
                    _otpUIState.value = result.exception.let { exception ->
                        if (exception is ApiPlatformError && exception.hasTimeout)
                            // A rate limit becomes LimitError, with the wait taken from the first
                            // error's timeout; any other failure becomes RequestError.
                            OTPUiState.LimitError((exception.errors.first() as ApiPlatformError.ApiError).timeout!!)
                        else
                            OTPUiState.RequestError(exception)
                    }
                }
            }
            _loading.value = false
        }
    }

    fun verifyOTP(otp: String) {
        _loading.value = true

        launch {
            when (val result = authRepository.verifyOTP(phoneNumber, otp)) {
                is Result.Success -> {
                    // Loading stays true on this path; getUserToken clears it once the token
                    // request finishes.
                    getUserToken(otp)
                    _eventsLD.value = "login_valid_code"
                }
                is Result.Error -> {
                    _loading.value = false
                    // Only messages containing "valid" in any case trigger the invalid-code event,
                    // but VerificationError is posted either way.
                    result.exception.localizedMessage?.let { errMsg ->
                        if(errMsg.lowercase().contains(PART_OF_INVALID_ERROR))
                            _eventsLD.value = "login_invalid_code"
                    }
                    _otpUIState.value = OTPUiState.VerificationError(result.exception)
                }
            }
        }
    }

    private fun getUserToken(otp: String) {
        launch{
            when (val result = async { authRepository.getUserToken(phoneNumber, otp) }.await()) {
                is Result.Success -> {
                    _otpUIState.value = OTPUiState.TokenLoaded(result.data)

                    // TokenLoaded is posted even without a token, but the token and phone number
                    // are persisted only when the token is non-null.
                    result.data.token?.let { token ->
                        authRepository.saveUserToken(token)
                        authRepository.saveUserPhone(phoneNumber)
                    }
                }
                is Result.Error -> {
                    _otpUIState.value = OTPUiState.RequestError(result.exception)
                }
            }

            _loading.value = false
        }
    }
}
