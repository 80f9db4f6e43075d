/*
 * Defines the closed set of actions for the platform trains view model, with each subclass
 * carrying only the data its action needs, so a `when` over them can be exhaustive.
 */
package kz.pelvevo.railway.trip.trains.ui.viewmodel

import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult

sealed class PlatformTrainsAction {
    data class GetTrains(val searchParams: TrainSearchParams) : PlatformTrainsAction()

    data class SwitchToSegment(val position: Int) : PlatformTrainsAction()

    data class SelectTrain(val train: TrainSearchResult) : PlatformTrainsAction()

    /**
     * Carries an already-received NearbyDateResponse rather than search parameters.
     */
    data class RestoreNeighboringSearches(
        val savedNeighboringDatesResponse: NearbyDateResponse
    ) : PlatformTrainsAction()

    /**
     * carId is nullable, so this action can be built from a train alone.
     */
    data class Subscribe(
        val train: TrainSearchResult,
        val carId: Int?
    ) : PlatformTrainsAction()

    data class SelectCarType(
        val wagonType: String,
        val train: TrainSearchResult
    ) : PlatformTrainsAction()

    data class RateClicked(
        val trainNumber: String,
        val stationFrom: String,
        val stationTo: String
    ) : PlatformTrainsAction()

    /**
     * Actions without data are objects, so every use shares one instance.
     */
    object ShowJasylJumaInfo: PlatformTrainsAction()

    object ClearState : PlatformTrainsAction()
}
