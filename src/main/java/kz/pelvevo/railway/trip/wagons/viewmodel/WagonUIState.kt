/*
 * Lists every state and one-off event of the wagon selection screen as a sealed hierarchy, so a
 * `when` over it can be exhaustive with no else branch. Each subclass carries only the data its
 * case needs.
 */
package kz.pelvevo.railway.trip.wagons.viewmodel

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.trip.trains.data.model.PlatformTrainSegment
import kz.pelvevo.railway.trip.wagons.data.model.Wagon
import kz.galnemex.compositeadapter.DelegateAdapterItem

sealed class WagonUIState {
    /**
     * Singleton objects carry no data, so every emission of one of them is equal to the last.
     */
    object Loading : WagonUIState()
    object SelectNeighborPlaceAlert : WagonUIState()
    data class GotError(
        val details: ErrorDetails
    ) : WagonUIState()

    data class GenerateList(
        val contentList: List<DelegateAdapterItem>
    ) : WagonUIState()

    data class ShowReviews(
        val wagonId: String,
        val wagonTypeName: String
    ) : WagonUIState()

    data class ShowAmenities(
        val wagonPriceAndType: String,
        val wagon: Wagon,
    ) : WagonUIState()

    /**
     * Both platform keys default to null, so a caller may pass only maxSeatsCount.
     */
    data class SetTabLayout(
        val forwardPlatformKey: String? = null,
        val backwardPlatformKey: String? = null,
        val maxSeatsCount: Int
    ) : WagonUIState()

    data class SetContinueButtonState(
        val isActive: Boolean
    ) : WagonUIState()

    /**
     * Carries the current count beside its cap, for example 2 of 4.
     */
    data class UpdatedSelectedSeatsCount(
        val seatsCount: Int,
        val maxPlacesCount: Int
    ) : WagonUIState()

    data class ReachedSelectionLimit(
        val maxSeatLimit: Int
    ) : WagonUIState()

    data class SuccessTrainSearchForPriceGraph(
        val segments: List<PlatformTrainSegment>
    ) : WagonUIState()

    object NeedToSelectSeats : WagonUIState()
}
