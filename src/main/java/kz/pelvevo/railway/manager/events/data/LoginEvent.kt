package kz.pelvevo.railway.manager.events.data

import com.google.gson.annotations.SerializedName

/** The MindBox event of a sign-in. */
data class LoginEvent(
    @SerializedName("device_id")
    val deviceId: String,
    val phone: String,
    @SerializedName("operation")
    val operationId: String = "LOGIN",
)
