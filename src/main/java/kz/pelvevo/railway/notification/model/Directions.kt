package kz.pelvevo.railway.notification.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The tickets of one train of the order a notification tells of. */
@Parcelize
data class Directions(val tickets: List<NotificationTicket>) : Parcelable
