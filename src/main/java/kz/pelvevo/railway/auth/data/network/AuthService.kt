/*
 * Declares the Retrofit form-encoded POST endpoints for phone sign-in: one asks for an SMS code,
 * one checks that code, and one exchanges phone and code for a token.
 */
package kz.pelvevo.railway.auth.data.network

import kz.pelvevo.railway.auth.data.model.OTPResponse
import kz.pelvevo.railway.auth.data.model.OTPVerifyResponse
import kz.pelvevo.railway.token.model.TokenResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthService {

    /**
     * AuthRepository omits ttl, so every token it requests uses this default lifetime.
     */
    @FormUrlEncoded
    @POST("auth/users/token")
    suspend fun getUserToken(
        @Field("phone") phone: String,
        @Field("password") code: String,
        // Token lifetime in seconds (180 days)
        @Field("ttl") ttl: Int = 15552000
    ): TokenResponse

    @FormUrlEncoded
    @POST("auth/users/logon/otp")
    suspend fun requestOTP(
        @Field("phone") phone: String
    ): OTPResponse

    @FormUrlEncoded
    @POST("auth/users/logon/verify-otp")
    suspend fun verifyOTP(
        @Field("phone") phone: String,
        @Field("code") smsCode: String
    ): OTPVerifyResponse
}
