package kz.pelvevo.railway.token.model

import com.google.gson.annotations.SerializedName

/** Answer of `auth/users/token`. */
data class TokenResponse(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
)
