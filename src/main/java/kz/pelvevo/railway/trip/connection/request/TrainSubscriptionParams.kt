package kz.pelvevo.railway.trip.connection.request

import com.google.gson.annotations.SerializedName

/** A subscription to free seats of one car type of a train of a monolith search. */
data class TrainSubscriptionParams(
    @SerializedName("train_search_id")
    val trainSearchId: String?,
    @SerializedName("train_number")
    val trainNumber: String,
    @SerializedName("train_wagon_type_id")
    val trainWagonTypeId: Long,
    val email: String? = null,
    @SerializedName("push_token")
    val pushToken: String? = null,
)
