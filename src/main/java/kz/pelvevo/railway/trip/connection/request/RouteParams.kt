package kz.pelvevo.railway.trip.connection.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.trip.trains.data.model.GeneralInfo

/** The route of train [trainNumber] on the run that passes on [date] (`yyyy-MM-dd`); [generalInfo] tells about the train. */
@Parcelize
data class RouteParams(
    val trainNumber: String,
    val date: String,
    val generalInfo: GeneralInfo? = null,
) : Parcelable
