/*
 * Pairs a chosen Train with a Date, made Parcelable through `@Parcelize`.
 */
package kz.pelvevo.railway.trip.trains.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class SelectedTrain(val train: Train,
                         val date: Date): Parcelable
