/*
 * Sets the sign-in contract that AuthRepository fulfils: two setters store the phone and token and
 * return nothing, and three suspend calls return a Result of the matching response model.
 */
package kz.pelvevo.railway.auth.data.network

import com.galnemex.networkkit.data.model.Result

import kz.pelvevo.railway.auth.data.model.OTPResponse
import kz.pelvevo.railway.auth.data.model.OTPVerifyResponse
import kz.pelvevo.railway.token.model.TokenResponse

interface IAuthRepository {

    fun saveUserPhone(phone: String)
    fun saveUserToken(token: String)

    suspend fun getUserToken(phoneNumber: String, code: String): Result<TokenResponse>

    suspend fun requestOTP(phoneNumber: String): Result<OTPResponse>

    suspend fun verifyOTP(phoneNumber: String, code: String): Result<OTPVerifyResponse>
}
