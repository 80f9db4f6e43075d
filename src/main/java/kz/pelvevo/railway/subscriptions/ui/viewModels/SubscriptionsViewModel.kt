/*
 * Holds the subscriptions screen's state: one LiveData with the current list and one with the
 * latest UI event. Each action sets HandleLoading(true), runs a use case in a coroutine, then sets
 * HandleLoading(false) followed by the outcome state. The fragment observes both streams. Deletion
 * trims the kept list locally instead of reloading it.
 */
package kz.pelvevo.railway.subscriptions.ui.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnemex.networkkit.lifecycle.SuspendableViewModel
import kotlinx.coroutines.launch
import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.subscriptions.models.SubscribedTrain
import kz.pelvevo.railway.subscriptions.usecases.DeleteSubscriptionUseCase
import kz.pelvevo.railway.subscriptions.usecases.GetSubscriptionTrainsUseCase
import kz.pelvevo.railway.subscriptions.usecases.GetSubscriptionsUseCase

/** The user's wait-list subscriptions: the list, and what each one's options do. */
class SubscriptionsViewModel(
    private val getSubscriptions: GetSubscriptionsUseCase,
    private val deleteSubscription: DeleteSubscriptionUseCase,
    private val getSubscriptionTrains: GetSubscriptionTrainsUseCase
) : SuspendableViewModel() {

    private val _state = MutableLiveData<SubscriptionsUIState>()
    val state: LiveData<SubscriptionsUIState> = _state

    private val _subscriptions = MutableLiveData<List<SubscribedTrain>>()
    val subscriptions: LiveData<List<SubscribedTrain>> = _subscriptions

    /**
     * On success the list is published even when empty, and then Empty follows. A failure sets
     * Failed, which the fragment passes to handleError, unlike the toasts of the other actions.
     */
    fun loadSubscriptions() {
        _state.value = SubscriptionsUIState.HandleLoading(true)
        launch {
            getSubscriptions.run(null).fold({ page ->
                _state.value = SubscriptionsUIState.HandleLoading(false)
                _subscriptions.value = page.results
                if (page.results.isEmpty()) _state.value = SubscriptionsUIState.Empty
            }, {
                _state.value = SubscriptionsUIState.HandleLoading(false)
                // Both assignments reach an active observer, since setValue dispatches each one
                // immediately, so the loader is hidden before the error arrives.
                _state.value = SubscriptionsUIState.Failed(ErrorDetails("free-seats/", "", it))
            })
        }
    }

    fun openOptions(position: Int, subscribedTrain: SubscribedTrain) {
        // The position travels with the state, but the fragment's sheet uses only the
        // subscription.
        _state.value = SubscriptionsUIState.OpenSubscribedTrainOption(position, subscribedTrain)
    }

    /** The trains of the subscription's search as they are now, to change and renew the subscription with. */
    fun showTrains(subscribedTrain: SubscribedTrain) {
        _state.value = SubscriptionsUIState.HandleLoading(true)
        launch {
            // The search id, as a string, is the key for the current trains, and it is also passed
            // on as the direction id of the resulting state.
            getSubscriptionTrains.run(subscribedTrain.searchId.toString()).fold({ response ->
                _state.value = SubscriptionsUIState.HandleLoading(false)
                _state.value = SubscriptionsUIState.SubscriptionTrains(
                    subscribedTrain.searchId, subscribedTrain, response.forwardSearch.trainSearchResults
                )
            }, {
                _state.value = SubscriptionsUIState.HandleLoading(false)
                _state.value = SubscriptionsUIState.ToastError(ErrorDetails("subscription_searches/${subscribedTrain.searchId}", "", it))
            })
        }
    }

    /** The list drops the subscription once the server has deleted it. */
    fun delete(subscribedTrain: SubscribedTrain) {
        _state.value = SubscriptionsUIState.HandleLoading(true)
        launch {
            deleteSubscription.run(subscribedTrain.id).fold({
                _state.value = SubscriptionsUIState.HandleLoading(false)
                // DeletionImitated is set before the list shrinks; if nothing is left, Empty
                // replaces it right away.
                _state.value = SubscriptionsUIState.DeletionImitated(subscribedTrain.id)
                // Filtering by id drops every entry with that id, so ids [4, 7, 9] minus 7 leave
                // [4, 9]; a null list counts as empty.
                val left = _subscriptions.value.orEmpty().filter { it.id != subscribedTrain.id }
                _subscriptions.value = left
                if (left.isEmpty()) _state.value = SubscriptionsUIState.Empty
            }, {
                _state.value = SubscriptionsUIState.HandleLoading(false)
                _state.value = SubscriptionsUIState.ToastError(ErrorDetails("free-seats/${subscribedTrain.id}/", "", it))
            })
        }
    }
}
