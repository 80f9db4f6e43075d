/*
 * Wraps a platform notification as a composite-adapter row whose content is the notification
 * itself, compared by its data-class fields.
 */
package kz.pelvevo.railway.notification.domain.model

import kz.galnemex.compositeadapter.DelegateAdapterItem
import kz.pelvevo.railway.notification.data.model.PlatformNotificationsResponse

/** A platform notification as a row of the composite adapter. */
data class NotificationAdapterModel(val notification: PlatformNotificationsResponse.NotificationItem) : DelegateAdapterItem {
    /**
     * Two notifications sent at the same time with the same title share one id.
     */
    override fun id(): Any = notification.sentAt + notification.title

    override fun content(): Any = notification

    override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None
}
