/*
 * Lists the notification kinds Gson maps from their JSON strings, such as place_subscription to
 * PLACES_SUBSCRIPTION. A string with no matching name becomes null.
 */
package kz.pelvevo.railway.notification.model

import com.google.gson.annotations.SerializedName

enum class NotificationType {
    @SerializedName("system")
    SYSTEM,
    @SerializedName("refund")
    REFUND,
    @SerializedName("tickets")
    TICKETS,
    @SerializedName("booking")
    BOOKING,
    @SerializedName("reminder")
    REMINDER,
    @SerializedName("place_subscription")
    PLACES_SUBSCRIPTION,
    @SerializedName("tickets_sale_subscription")
    TICKETS_SALE,
}
