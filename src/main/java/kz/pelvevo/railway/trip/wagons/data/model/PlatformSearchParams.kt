package kz.pelvevo.railway.trip.wagons.data.model

import kz.pelvevo.railway.trip.connection.request.ExchangeParams
import kz.pelvevo.railway.trip.connection.response.Pooling

/** A platform seat search of one train; [backwardCarSummaryId] asks for the way back as well. */
data class PlatformSearchParams(
    val departureCode: String,
    val arrivalCode: String,
    val trainNumber: String,
    val departureDateTime: String,
    val carType: String? = null,
    val backwardCarSummaryId: String? = null,
    val exchangeParams: ExchangeParams? = null,
)

/** The state of a platform seat search: empty [status] while it runs, then its wagons. */
data class PlatformSearchPlaceResponse(
    val status: String,
    val key: String?,
    val polling: Pooling,
    val forwardSearch: PlaceSearch,
    val backwardSearch: PlaceSearch?,
) {
    data class PlaceSearch(val placeSearchKey: String?, val wagons: List<Wagon>)
}
