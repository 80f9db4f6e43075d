/*
 * A holder for a train's optional free-text description, nested in TrainInfo.
 */
package kz.pelvevo.railway.trip.trains.data.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeneralInfo(val description: String?) : Parcelable, Serializable
