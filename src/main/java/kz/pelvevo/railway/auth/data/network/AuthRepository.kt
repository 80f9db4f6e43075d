/*
 * Handles sign-in by phone and one-time code: three suspend calls pass the phone number and code
 * to the matching AuthService endpoint through safeApiCall, and two setters store the phone and
 * the issued token on the device. The phone and the token go to two different SharedPreferences
 * instances, so any reader must look up each key in the store that holds it. The class holds no
 * state beyond its injected service and stores.
 */
package kz.pelvevo.railway.auth.data.network

import android.content.SharedPreferences

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

import kz.pelvevo.railway.auth.data.model.OTPResponse
import kz.pelvevo.railway.auth.data.model.OTPVerifyResponse
import kz.pelvevo.railway.connection.model.ApiPlatformError
import kz.pelvevo.railway.token.TokenServiceConfig
import kz.pelvevo.railway.token.model.TokenResponse

class AuthRepository(
    private val service: AuthService,
    private val sharedPrefs: SharedPreferences,
    private val defaultSharedPrefs: SharedPreferences
) : BaseRepository(), IAuthRepository {

    /**
     * Writes to defaultSharedPrefs, not sharedPrefs; apply() updates memory at once and writes to
     * disk in the background.
     */
    override fun saveUserPhone(phone: String) {
        with(defaultSharedPrefs.edit()) {
            putString(TokenServiceConfig.USER_PHONE, phone)
            apply()
        }
    }

    override fun saveUserToken(token: String) {
        with(sharedPrefs.edit()) {
            putString(TokenServiceConfig.USER_TOKEN, token)
            apply()
        }
    }

    /**
     * The one-time code is sent in the server's password field, and ttl keeps its default.
     */
    override suspend fun getUserToken(phoneNumber: String, code: String): Result<TokenResponse> =
        safeApiCall(
            call = { service.getUserToken(phone = phoneNumber, code = code) },
            errorClass = ApiPlatformError::class
        )

    override suspend fun requestOTP(phoneNumber: String): Result<OTPResponse> = safeApiCall(
        call = { service.requestOTP(phone = phoneNumber) },
        errorClass = ApiPlatformError::class
    )

    override suspend fun verifyOTP(phoneNumber: String, code: String): Result<OTPVerifyResponse> =
        safeApiCall(
            call = { service.verifyOTP(phone = phoneNumber, smsCode = code) },
            errorClass = ApiPlatformError::class
        )
}
