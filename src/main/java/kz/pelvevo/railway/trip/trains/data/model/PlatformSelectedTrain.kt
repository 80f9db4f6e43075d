package kz.pelvevo.railway.trip.trains.data.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.trip.connection.request.ExchangeParams

/** A train chosen in the platform search, with its car type, and the exchange it is for, if any. */
@Parcelize
data class PlatformSelectedTrain(
    val train: TrainSearchResult,
    val wagonType: String,
    val exchangeParams: ExchangeParams? = null,
) : Parcelable, Serializable
