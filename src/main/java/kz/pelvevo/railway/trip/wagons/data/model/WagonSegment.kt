package kz.pelvevo.railway.trip.wagons.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.trip.trains.data.model.SelectedTrain

/** The wagons found for one chosen train; [placesResultId] and [key] name that search in a booking. */
@Parcelize
data class WagonSegment(
    val selectedTrain: SelectedTrain,
    val wagons: List<Wagon>,
    val placesResultId: String? = null,
    val key: String? = null,
) : Parcelable
