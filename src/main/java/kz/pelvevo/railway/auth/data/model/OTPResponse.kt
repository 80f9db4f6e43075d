/*
 * Parsed JSON reply to an OTP request, with an optional message, next step, code and error list.
 */
package kz.pelvevo.railway.auth.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property names next and smsCode differ from their JSON keys "_next" and "code".
 */
data class OTPResponse (
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("_next")
    var next: Next? = null,
    @Expose
    @SerializedName("code")
    var smsCode: String? = null,
    @Expose
    @SerializedName("errors")
    val errors: List<OTPError>? = null,
)
