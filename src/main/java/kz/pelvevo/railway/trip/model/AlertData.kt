package kz.pelvevo.railway.trip.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An alert the platform asks for with an error: its message, the action of its button, its title and text. */
@Parcelize
data class AlertData(
    val message: String?,
    val action: String?,
    val alertTitle: String?,
    val alertText: String?,
    val iconResId: Int? = null,
) : Parcelable
