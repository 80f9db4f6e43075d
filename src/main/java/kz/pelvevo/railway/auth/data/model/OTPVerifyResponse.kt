/*
 * Parsed JSON reply to OTP verification, with only a message and an error list.
 */
package kz.pelvevo.railway.auth.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so callers must handle missing values.
 */
data class OTPVerifyResponse(
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("errors")
    val errors: List<OTPError>? = null,
)
