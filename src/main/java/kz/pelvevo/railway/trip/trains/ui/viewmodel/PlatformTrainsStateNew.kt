/*
 * Defines the closed set of states for a platform train search, grouped into results,
 * alternatives, nearby dates, user selections, errors and loading flags. Since the root and its
 * nested groups are sealed, a `when` over them can be exhaustive, and matching on a group such as
 * Success, GotError or Loading covers all of its variants at once.
 */
package kz.pelvevo.railway.trip.trains.ui.viewmodel

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse
import kz.pelvevo.railway.trip.trains.data.model.Direction
import kz.pelvevo.railway.trip.trains.data.model.PlatformAlternativesSegment
import kz.pelvevo.railway.trip.trains.data.model.PlatformTrainSegment
import kz.pelvevo.railway.trip.trains.data.model.SearchResponse
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult

sealed class PlatformTrainsStateNew {

    sealed class Success : PlatformTrainsStateNew() {
        data class StatusSuccess(
            val segments: List<PlatformTrainSegment>
        ) : Success()

        data class StatusError(
            val link: String?,
            val direction: Direction,
        ) : Success()
    }

    /**
     * areAlternativesEmpty defaults to false, so omitting it yields a state equal to one built
     * with false.
     */
    data class Empty(
        val data: SearchResponse,
        val areAlternativesEmpty: Boolean = false
    ) : PlatformTrainsStateNew()

    data class ShowAlternatives(
        val alternativesSegment: List<PlatformAlternativesSegment>,
        val mainSearchHasFreeSeats: Boolean,
        val directionId: Long
    ) : PlatformTrainsStateNew()

    data class NearbyDatesSuccess(
        val data: NearbyDateResponse
    ) : PlatformTrainsStateNew()

    data class SelectTrain(val train: TrainSearchResult): PlatformTrainsStateNew()

    /**
     * A null carId is a distinct value, so Subscribe(train, null) never equals a Subscribe with
     * any car number.
     */
    data class Subscribe(val train: TrainSearchResult, val carId: Int?) : PlatformTrainsStateNew()

    data class SubscribeToFreeSeats(val trains: List<TrainSearchResult>, val directionId: Long) : PlatformTrainsStateNew()

    data class SelectCarType(val wagonType: String, val train: TrainSearchResult): PlatformTrainsStateNew()

    data class RateClicked(val trainNumber: String, val stationFrom: String, val stationTo: String): PlatformTrainsStateNew()

    /**
     * Being an object, every use is the same instance, so consecutive emissions always compare
     * equal.
     */
    object ShowJasylJumaInfo : PlatformTrainsStateNew()

    object ShowTooltip : PlatformTrainsStateNew()

    sealed class GotError: PlatformTrainsStateNew() {
        data class TrainSearchError(
            val errorDetails: ErrorDetails,
        ) : GotError()

        /**
         * Exception does not override equals, so two NearbyDatesError values are equal only when
         * they hold the very same exception instance.
         */
        data class NearbyDatesError(
            val error: Exception
            ) : GotError()
    }

    sealed class Loading : PlatformTrainsStateNew() {
        /**
         * Ending a load is also a Loading state, carrying isLoading false.
         */
        data class NearbyLoadingState(val isLoading: Boolean) : Loading()

        data class TrainSearchLoadingState(
            val isLoading: Boolean,
        ) : Loading()
    }
}
