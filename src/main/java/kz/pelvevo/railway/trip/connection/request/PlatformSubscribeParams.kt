package kz.pelvevo.railway.trip.connection.request

import com.google.gson.annotations.SerializedName

/** A free-seat subscription to one car type of a searched train (the car summary's id); told by push and/or e-mail. */
data class PlatformSubscribeParams(
    @SerializedName("car_summary_id")
    val carSummaryId: Long,
    val email: String?,
    @SerializedName("push_token")
    val pushToken: String?
)
