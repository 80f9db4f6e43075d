/*
 * Closed set of action values, each carrying only the data its case needs; because the base class
 * is sealed, a `when` over it can cover every case without an `else` branch.
 */
package kz.pelvevo.railway.trip.trains.ui.viewmodel

import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult

sealed class PlatformTrainsActionNew {
    /**
     * Data classes compare by value, so two actions built from equal parameters are equal.
     */
    data class GetTrains(val searchParams: TrainSearchParams) : PlatformTrainsActionNew()
    data class SwitchToSegment(val position: Int) : PlatformTrainsActionNew()
    data class SelectTrain(val train: TrainSearchResult) : PlatformTrainsActionNew()
    data class RestoreNeighboringSearches(val savedNeighboringDatesResponse: NearbyDateResponse) : PlatformTrainsActionNew()
    data class Subscribe(
        val train: TrainSearchResult,
        val carId: Int?
    ) : PlatformTrainsActionNew()
    data class SubscribeToFreeSeats(
        val trains: List<TrainSearchResult>,
        val directionId: Long
    ) : PlatformTrainsActionNew()
    data class SelectCarType(
        val wagonType: String,
        val train: TrainSearchResult,
    ) : PlatformTrainsActionNew()
    data class RateClicked(
        val trainNumber: String,
        val stationFrom: String,
        val stationTo: String
    ) : PlatformTrainsActionNew()
    /**
     * Payload-free cases are singleton objects, so each is a single shared instance.
     */
    object ShowJasylJumaInfo : PlatformTrainsActionNew()
    object ShowTooltip : PlatformTrainsActionNew()
    object ClearState: PlatformTrainsActionNew()
}
