package kz.pelvevo.railway.trip.wagons.transfers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.trip.trains.data.model.StationPoint

/** One train's wagons to look for: its number, its leg and when it leaves. */
@Parcelize
data class CarsSearchParams(
    val trainNum: String,
    val stationFrom: StationPoint,
    val stationTo: StationPoint,
    val departureDateTime: String,
) : Parcelable
