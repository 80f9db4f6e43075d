/*
 * Gson models of the platform's notification list. Through the sealed NotificationItem, every kind
 * shares a title, a text, their ru/kk/en translations and a send time, so a when over it can cover
 * each kind without an else. Every kind but restoration also carries a Style with an optional
 * Button and its own Extra. The extras use different keys: order_id, order_uuid, subscription_id
 * or search fields.
 */
package kz.pelvevo.railway.notification.data.model

import com.google.gson.annotations.SerializedName

/** The platform's notifications: each kind carries its own extra data (an order, a search, a subscription). */
data class PlatformNotificationsResponse(val notifications: List<NotificationItem>) {

    /**
     * A button's label together with its ru, kk and en labels, any of which may be null; type
     * holds the style's name.
     */
    data class Button(val type: String, val text: String, val translations: Translations) {
        data class Translations(
            @SerializedName("text_ru") val textRu: String?,
            @SerializedName("text_kk") val textKk: String?,
            @SerializedName("text_en") val textEn: String?
        )
    }

    /**
     * The button is nullable, so a styled notification may come without one.
     */
    data class Style(val button: Button?)

    data class Translations(
        @SerializedName("title_ru") val titleRu: String?,
        @SerializedName("title_kk") val titleKk: String?,
        @SerializedName("title_en") val titleEn: String?,
        @SerializedName("text_ru") val textRu: String?,
        @SerializedName("text_kk") val textKk: String?,
        @SerializedName("text_en") val textEn: String?
    )

    /**
     * The reminder's order id, which may be null even though the extra itself may not.
     */
    data class OrderExtra(@SerializedName("order_id") val orderId: String?)

    sealed class NotificationItem {
        abstract val title: String
        abstract val text: String
        abstract val translations: Translations
        /** "yyyy-MM-dd'T'HH:mm:ss" */
        abstract val sentAt: String

        /**
         * The only kind with neither a style nor an extra.
         */
        data class NotificationRestoration(
            override val title: String, override val text: String, override val translations: Translations, override val sentAt: String
        ) : NotificationItem()

        data class NotificationReminder(
            override val title: String, override val text: String, override val translations: Translations, override val sentAt: String,
            val style: Style, val extra: OrderExtra
        ) : NotificationItem()

        data class NotificationSearchParams(
            override val title: String, override val text: String, override val translations: Translations, override val sentAt: String,
            val style: Style, val extra: Extra
        ) : NotificationItem() {
            /**
             * The only extra whose fields are non-null and carry no SerializedName, so their JSON
             * keys are the property names.
             */
            data class Extra(val stationFromCode: String, val stationToCode: String, val date: String)
        }

        data class NotificationBookedOrder(
            override val title: String, override val text: String, override val translations: Translations, override val sentAt: String,
            val style: Style, val extra: Extra
        ) : NotificationItem() {
            /**
             * Refers to the order by its uuid, while reminders and wait-list bookings use
             * order_id.
             */
            data class Extra(@SerializedName("order_uuid") val orderUuid: String?)
        }

        data class NotificationSubscriptionExpiration(
            override val title: String, override val text: String, override val translations: Translations, override val sentAt: String,
            val style: Style, val extra: Extra
        ) : NotificationItem() {
            /**
             * A numeric id, unlike the string ids of the other extras.
             */
            data class Extra(@SerializedName("subscription_id") val subscriptionId: Int?)
        }

        data class NotificationWaitListBooking(
            override val title: String, override val text: String, override val translations: Translations, override val sentAt: String,
            val style: Style, val extra: Extra
        ) : NotificationItem() {
            /** [activeUntil]: "yyyy-MM-dd'T'HH:mm:ssXXX", the end of the booking made from the wait list. */
            data class Extra(@SerializedName("order_id") val orderId: String?, @SerializedName("active_until") val activeUntil: String?)
        }
    }
}
