package authentication.choco.data.entity

import com.google.gson.annotations.SerializedName

/** Tokens of a completed sign-in. */
data class AuthorizationTokenResponse(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
)
