/*
 * One error entry from an OTP response; every field is nullable, so missing keys stay null.
 */
package kz.pelvevo.railway.auth.data.model

import com.google.gson.annotations.SerializedName

data class OTPError(
    @SerializedName("scope")
    var scope: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("property")
    var property: String? = null
)
