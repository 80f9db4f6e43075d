package kz.pelvevo.railway.trip.connection.request

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A train search: the route's station codes and full names, the departure date [from] and, for a
 * round trip, the return date [to]; [isPlatform] marks a date past the monolith's sales horizon.
 */
@Parcelize
data class TrainSearchParams(
    val routeDepartureCode: String,
    val routeDepartureNameFull: String,
    val routeArrivalCode: String,
    val routeArrivalNameFull: String,
    val from: Date,
    val to: Date? = null,
    val exchangeParams: ExchangeParams? = null,
    val isPlatform: Boolean = false,
) : Parcelable {

    /** A search by station codes alone, as the monolith's nearest-days search builds it. */
    constructor(departureStationCode: String, arrivalStationCode: String, departureDate: Date, returnDate: Date?) :
        this(departureStationCode, "", arrivalStationCode, "", departureDate, returnDate)

    val departureStationCode: String get() = routeDepartureCode
    val arrivalStationCode: String get() = routeArrivalCode
    val departureStation: String get() = routeDepartureNameFull
    val arrivalStation: String get() = routeArrivalNameFull
    val departureDate: Date get() = from
    val returnDate: Date? get() = to
    val exchange: ExchangeParams? get() = exchangeParams
}
