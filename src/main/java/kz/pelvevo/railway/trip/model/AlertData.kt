package kz.pelvevo.railway.trip.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What CustomAlertDialog shows for an error: its title and text, an icon, and the action its button leads to. */
@Parcelize
data class AlertData(
    val detail: String?,
    val action: String?,
    val alertTitle: String?,
    val alertText: String?,
    val iconResId: Int? = null
) : Parcelable
