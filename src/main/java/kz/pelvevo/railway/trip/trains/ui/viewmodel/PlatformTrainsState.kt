/*
 * Defines the closed set of states for train search results, nearby dates and train or car
 * selection, so a `when` over PlatformTrainsState can be exhaustive. The nested Loading and
 * GotError groups let a consumer match a whole family or a single variant.
 */
package kz.pelvevo.railway.trip.trains.ui.viewmodel

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse
import kz.pelvevo.railway.trip.trains.data.model.PlatformAlternativesSegment
import kz.pelvevo.railway.trip.trains.data.model.PlatformTrainSegment
import kz.pelvevo.railway.trip.trains.data.model.SearchResponse
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult

internal sealed class PlatformTrainsState {

    /**
     * Each loading variant carries a flag, so one type reports both the start and the end of
     * loading, separately for train search and nearby dates.
     */
    sealed class Loading : PlatformTrainsState() {
        data class TrainSearchLoadingState(val isLoading: Boolean) : Loading()

        data class NearbyLoadingState(val isLoading: Boolean) : Loading()
    }

    data class Success(val segments: List<PlatformTrainSegment>) : PlatformTrainsState()

    /**
     * Holds the whole SearchResponse rather than segments, so an empty result still exposes the
     * response.
     */
    data class Empty(val data: SearchResponse) : PlatformTrainsState()

    /**
     * Singleton without payload, matched by identity.
     */
    object ShowJasylJumaInfo : PlatformTrainsState()

    sealed class GotError : PlatformTrainsState() {

        data class TrainSearchError(
            val errorDetails: ErrorDetails
        ) : GotError()


        /**
         * Unlike TrainSearchError, this keeps the raw Exception instead of ErrorDetails.
         */
        data class NearbyDatesError(val error: Exception) : GotError()
    }

    data class ShowAlternatives(
        val alternativesSegment: List<PlatformAlternativesSegment>
    ) : PlatformTrainsState()

    data class NearbyDatesSuccess(
        val data: NearbyDateResponse
    ) : PlatformTrainsState()

    data class SelectTrain(val train: TrainSearchResult) : PlatformTrainsState()

    /**
     * carId is nullable, so a subscription may name no specific car.
     */
    data class Subscribe(val train: TrainSearchResult, val carId: Int?) :
        PlatformTrainsState()

    data class SelectCarType(
        val wagonType: String,
        val train: TrainSearchResult
    ) : PlatformTrainsState()

    data class RateClicked(
        val trainNumber: String,
        val stationFrom: String,
        val stationTo: String
    ) : PlatformTrainsState()
}
