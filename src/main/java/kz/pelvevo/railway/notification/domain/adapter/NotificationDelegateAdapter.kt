/*
 * Shows platform notifications as RecyclerView items through a delegate adapter. createViewHolder
 * inflates the item layout, and bindViewHolder hands each model's notification to the holder's
 * bind. bind resets the timer and the button, picks the title and text for the device language,
 * and formats the sent time. It then branches on the notification subtype to style the action
 * button and wire it to one of the constructor callbacks. Wait-list bookings also start a
 * once-per-second countdown coroutine, kept in the holder's job, which the next bind cancels
 * before the view is reused.
 */
package kz.pelvevo.railway.notification.domain.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.galnemex.extensionkit.toDate

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ItemNotificationBinding
import kz.pelvevo.railway.extensions.differenceInSeconds
import kz.pelvevo.railway.extensions.toDateToString
import kz.pelvevo.railway.notification.data.model.ButtonStyleTypes
import kz.pelvevo.railway.notification.data.model.PlatformNotificationsResponse
import kz.pelvevo.railway.notification.domain.model.NotificationAdapterModel
import kz.galnemex.compositeadapter.DelegateAdapter
import kz.galnemex.compositeadapter.DelegateAdapterItem

/**
 * The click callbacks fire only from action-button listeners set in bind.
 * onBindViewHolderCalledListener fires at the end of every bind with the holder's adapter
 * position.
 */
class NotificationDelegateAdapter(
    val onCheckOrderButtonClicked: (orderUuid: String) -> Unit,
    val onSearchButtonClicked: (from: String, to: String, date: String) -> Unit,
    val onBindViewHolderCalledListener: (position: Int) -> Unit,
    val onPayButtonClicked: (orderUuid: String) -> Unit,
    val onResubscribeClicked: (subscriptionId: Int) -> Unit,
    val onExpiredWaitListOrderCheckClicked: () -> Unit
) :
    DelegateAdapter<NotificationAdapterModel, NotificationDelegateAdapter.NotificationViewHolder>(
        NotificationAdapterModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = NotificationViewHolder(
        ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Payloads are ignored, so every bind, partial or not, redraws the whole item.
     */
    override fun bindViewHolder(
        model: NotificationAdapterModel,
        viewHolder: NotificationViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model.notification)
    }

    inner class NotificationViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the wait-list countdown so a later bind of this recycled holder can cancel it
         * before it writes into another notification's timer.
         */
        private var job: Job? = null

        /**
         * Any type other than GREEN or BLUE falls back to the green background, so unknown styles
         * look like GREEN.
         */
        private fun setActionButtonStyle(type: String) {
            with(binding.actionButton) {
                setBackgroundResource(
                    when (type) {
                        ButtonStyleTypes.GREEN.type -> R.drawable.bg_green_rounded_12dp
                        ButtonStyleTypes.BLUE.type -> R.drawable.bg_purple_rounded_12
                        else -> R.drawable.bg_green_rounded_12dp
                    }
                )
            }
        }

        private fun setButtonText(
            text: String,
            translations: PlatformNotificationsResponse.Button.Translations,
        ) {
            // The translations are used only when textKk is non-empty; otherwise the plain button
            // text is shown for every language. Locales other than ru, kk and en get the Russian
            // text.
            binding.actionButton.text = if (translations.textKk.isNullOrEmpty()) {
                text
            } else {
                when (Locale.getDefault().language) {
                    "ru" -> {
                        translations.textRu
                    }
                    "kk" -> {
                        translations.textKk
                    }
                    "en" -> {
                        translations.textEn
                    }
                    else -> {
                        translations.textRu
                    }
                }
            }
        }

        /**
         * Replaces the button's click listener. While the booking is active, a click opens the
         * order by orderId, or does nothing if orderId is null. Once expired, a click calls the
         * expired callback. It is called once at bind and again when the countdown reaches zero.
         */
        fun setWaitListButtonAction(isBookingActive: Boolean, notification: PlatformNotificationsResponse.NotificationItem.NotificationWaitListBooking) {
            binding.actionButton.setOnClickListener {
                if (isBookingActive) {
                    notification.extra.orderId?.let { orderUuid ->
                        onCheckOrderButtonClicked.invoke(
                            orderUuid
                        )
                    }
                } else {
                    onExpiredWaitListOrderCheckClicked()
                }
            }
        }

        fun bind(notification: PlatformNotificationsResponse.NotificationItem) {
            // Stops a countdown left from this holder's previous item before the view is rebound.
            job?.cancel()
            with(binding) {
                // Holders are reused, so both views are hidden first, and each branch shows only
                // what its subtype needs.
                timerLayout.isVisible = false
                actionButton.isVisible = false
                // A missing translation falls back to the notification's own title or text. Any
                // language other than kk or en uses the Russian fields.
                when (Locale.getDefault().language) {
                    "kk" -> {
                        title.text = notification.translations.titleKk ?: notification.title
                        content.text = notification.translations.textKk ?: notification.text
                    }
                    "en" -> {
                        title.text = notification.translations.titleEn ?: notification.title
                        content.text = notification.translations.textEn ?: notification.text
                    }
                    else -> {
                        title.text = notification.translations.titleRu ?: notification.title
                        content.text = notification.translations.textRu ?: notification.text
                    }
                }

                // sentAt is read with the full timestamp pattern and shown as hour and minute, so
                // a value ending in T14:05:30 displays as 14:05.
                timeSent.text =
                    notification.sentAt.toDateToString(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "HH:mm"
                    )
                when (notification) {
                    is PlatformNotificationsResponse.NotificationItem.NotificationRestoration -> {
                        timerLayout.isVisible = false
                        actionButton.isVisible = false
                    }
                    is PlatformNotificationsResponse.NotificationItem.NotificationReminder -> {
                        timerLayout.isVisible = false
                        // The reminder button appears only when the style defines a button;
                        // without one it stays hidden from the reset above.
                        notification.style.button?.let { style ->
                            setActionButtonStyle(style.type)
                            setButtonText(
                                style.text,
                                style.translations
                            )
                            actionButton.isVisible = true
                            actionButton.setOnClickListener {
                                notification.extra.orderId?.let { orderUuid ->
                                    onCheckOrderButtonClicked.invoke(
                                        orderUuid
                                    )
                                }
                            }
                        }
                    }
                    is PlatformNotificationsResponse.NotificationItem.NotificationSearchParams -> {
                        timerLayout.isVisible = false
                        notification.style.button?.let { buttonItem ->
                            setActionButtonStyle(buttonItem.type)
                            setButtonText(
                                buttonItem.text,
                                buttonItem.translations
                            )
                        }
                        // Unlike the reminder branch, the search button is made visible even when
                        // the style has no button, so its text and background are then not set by
                        // this bind.
                        actionButton.isVisible = true
                        actionButton.setOnClickListener {
                            onSearchButtonClicked.invoke(
                                notification.extra.stationFromCode,
                                notification.extra.stationToCode,
                                notification.extra.date
                            )
                        }
                    }
                    is PlatformNotificationsResponse.NotificationItem.NotificationBookedOrder -> {
                        timerLayout.isVisible = false
                        notification.style.button?.let { buttonItem ->
                            setActionButtonStyle(buttonItem.type)
                            setButtonText(
                                buttonItem.text,
                                buttonItem.translations
                            )
                        }
                        actionButton.isVisible = true
                        // Payment uses extra.orderUuid rather than orderId; if it is null, the
                        // click does nothing.
                        actionButton.setOnClickListener {
                            notification.extra.orderUuid?.let { orderUuid ->
                                onPayButtonClicked.invoke(
                                    orderUuid
                                )
                            }
                        }
                    }
                    is PlatformNotificationsResponse.NotificationItem.NotificationSubscriptionExpiration -> {
                        timerLayout.isVisible = false
                        notification.style.button?.let { buttonItem ->
                            setActionButtonStyle(buttonItem.type)
                            setButtonText(
                                buttonItem.text,
                                buttonItem.translations
                            )
                            actionButton.isVisible = true
                            actionButton.setOnClickListener {
                                // A null subscriptionId makes the click a no-op while the button
                                // stays visible.
                                notification.extra.subscriptionId?.let { subscriptionId ->
                                    onResubscribeClicked.invoke(
                                        subscriptionId
                                    )
                                }
                            }
                        }
                    }
                    is PlatformNotificationsResponse.NotificationItem.NotificationWaitListBooking -> {
                        notification.style.button?.let { buttonItem ->
                            setActionButtonStyle(buttonItem.type)
                            setButtonText(
                                buttonItem.text,
                                buttonItem.translations
                            )
                        }
                        // Clears any earlier listener first. If activeUntil is missing or fails to
                        // parse, the button is still shown below but does nothing when clicked.
                        actionButton.setOnClickListener(null)
                        // The offset-bearing activeUntil string is rewritten without its offset
                        // and parsed back into a Date. A null at any step skips both the button
                        // action and the timer.
                        val activePeriod = notification.extra.activeUntil?.toDateToString(
                            "yyyy-MM-dd'T'HH:mm:ssXXX",
                            "yyyy-MM-dd'T'HH:mm:ss"
                        )?.toDate("yyyy-MM-dd'T'HH:mm:ss")
                        activePeriod?.let { date ->
                            val period = Date().differenceInSeconds(date)
                            setWaitListButtonAction(isBookingActive = period > 0L, notification)
                            if (period > 0) {
                                binding.timerLayout.isVisible = true
                                // The launched job is stored so that the next bind can cancel this
                                // countdown.
                                job = CoroutineScope(Dispatchers.Main)
                                    .launch {
                                        launch(context = Dispatchers.Main) {
                                            // Count down once per second, showing minutes and seconds left
                                            for (i in period downTo 0L) {
                                                // Worked example: i = 3725 gives days 0, hours 1,
                                                // minutes 62 − 0 − 60 = 2 and seconds 5, shown as 02
                                                // and 05. Hours and days are only used to strip
                                                // whole hours from the minutes, so they are never
                                                // displayed.
                                                val days = i / DAY_SECONDS
                                                val hours = i / HOUR_SECONDS - (days * 24L)
                                                val minutes =
                                                    i / MINUTE_SECONDS - ((days * 24L) * 60L) - (hours * 60L)
                                                // Because 3600 is a multiple of 60, this equals i %
                                                // 60.
                                                val seconds =
                                                    i % HOUR_SECONDS % MINUTE_SECONDS
                                                binding.timerValue.text =
                                                    binding.root.context.getString(
                                                        R.string.notifications_wait_list_timer_value,
                                                        String.format(TIME_FORMAT, minutes),
                                                        String.format(
                                                            TIME_FORMAT,
                                                            seconds
                                                        )
                                                    )
                                                // The loop runs period + 1 times, so the final frame
                                                // shows 00:00 before it ends.
                                                delay(1000)
                                            }
                                            // When the countdown completes, the timer is hidden
                                            // and the button switches to the expired action
                                            // without a rebind.
                                            binding.timerLayout.isVisible = false
                                            setWaitListButtonAction(false, notification)
                                        }
                                    }
                            }
                        }
                        // The wait-list button is shown in every case, including when the style
                        // has no button or the date could not be parsed.
                        actionButton.isVisible = true
                    }
                }
            }
            // The listener fires only while the holder is attached to an adapter; bindingAdapter
            // is null otherwise.
            bindingAdapter?.itemCount?.let {
                onBindViewHolderCalledListener(bindingAdapterPosition)
            }
        }
    }

    companion object {
        /**
         * Pads a number to at least two digits, so 5 becomes 05.
         */
        private const val TIME_FORMAT = "%02d"
        private const val DAY_SECONDS = 86400
        private const val HOUR_SECONDS = 3600
        private const val MINUTE_SECONDS = 60
    }
}
