/*
 * Closed set of states for the subscriptions screen; because the class is sealed, a when over it
 * can be exhaustive, so any new subtype must be handled at each such when.
 */
package kz.pelvevo.railway.subscriptions.ui.viewModels

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.subscriptions.models.SubscribedTrain
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult

sealed class SubscriptionsUIState {
    data class Failed(val errorDetails: ErrorDetails) : SubscriptionsUIState()
    /**
     * Carries the same payload as Failed; only the subtype tells a consumer how to show the error.
     */
    data class ToastError(val errorDetails: ErrorDetails) : SubscriptionsUIState()
    data class SubscriptionTrains(
        val directionId: Long,
        val subscribedTrain: SubscribedTrain,
        val trains: List<TrainSearchResult>
    ) :
        SubscriptionsUIState()

    data class DeletionImitated(val subscriptionId: Int) : SubscriptionsUIState()
    data class HandleLoading(val isLoading: Boolean) : SubscriptionsUIState()
    data class OpenSubscribedTrainOption(
        val position: Int,
        val subscribedTrain: SubscribedTrain
    ) : SubscriptionsUIState()

    /**
     * Singletons with no payload, so each emission of one is the same instance.
     */
    object Empty : SubscriptionsUIState()
    object ReactivationSuccess : SubscriptionsUIState()

}
