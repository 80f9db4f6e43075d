package kz.pelvevo.railway.notification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.databinding.ItemNotificationBinding
import kz.pelvevo.railway.notification.model.NotificationResponse
import kz.pelvevo.railway.notification.model.NotificationType

class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.NotificationHolder>() {

    private var notificationList : List<NotificationResponse> = listOf()

    var selectItem: ((data: NotificationResponse) -> Unit)? = null

    fun setData(notifications: ArrayList<NotificationResponse>) {
        notificationList = notifications
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NotificationHolder, pos: Int) {
        holder.bind(notificationList[pos])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): NotificationHolder {
        return NotificationHolder(ItemNotificationBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun getItemCount(): Int = notificationList.size

    inner class NotificationHolder(private val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.container.setOnClickListener {
                // The position is read at click time rather than captured in bind, so the callback
                // gets the row's current entry even after the holder is rebound.
                notificationList.getOrNull(bindingAdapterPosition)?.let { selectItem?.invoke(it) }
            }
        }

        fun bind(notification: NotificationResponse) {
            binding.header.apply {
                // The header's data binding (order) would rebind these texts on the next frame: run it first.
                executePendingBindings()
                title.text = notification.title
                // Server timestamps must match yyyy-MM-dd HH:mm:ss. Only the day and abbreviated
                // month are shown; the time is dropped.
                date.text = notification.date.toDate("yyyy-MM-dd HH:mm:ss").toString("dd MMM")
                // The message may contain HTML markup, which is rendered as styled text.
                message.text = HtmlCompat.fromHtml(notification.message, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // The badge marks unread notifications.
                badge.isVisible = !notification.isRead
            }
            // The status indicator is only shown for ticket notifications
            binding.status.isVisible = notification.data.type == NotificationType.TICKETS
        }
    }
}
