/*
 * Subscribes chosen car summaries to free-seat notices and reports progress through
 * subscriptionState: Loading on each call, then Success or Error. The saved push token is read on
 * each call and sent with every request, or null when it is blank.
 */
package kz.pelvevo.railway.trip.trains.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnemex.networkkit.lifecycle.SuspendableViewModel
import kotlinx.coroutines.launch
import kz.pelvevo.railway.push.repository.useCases.IGetSavedPushTokenUseCase
import kz.pelvevo.railway.trip.connection.request.PlatformSubscribeParams
import kz.pelvevo.railway.trip.trains.domain.TrainSubscribeUseCase

sealed class SubscriptionState {
    object Loading : SubscriptionState()
    object Success : SubscriptionState()
    data class Error(val error: Exception) : SubscriptionState()
}

/** Free seats of a sold-out train: one subscription per chosen car type, told by push (the saved token) and/or e-mail. */
class TrainSubscribeViewModel(
    private val trainSubscribe: TrainSubscribeUseCase,
    private val getSavedPushTokenUseCase: IGetSavedPushTokenUseCase
) : SuspendableViewModel() {

    private val _subscriptionState = MutableLiveData<SubscriptionState>()
    val subscriptionState: LiveData<SubscriptionState> = _subscriptionState

    /**
     * A blank token counts as none.
     */
    fun hasSavedPushToken() = getSavedPushTokenUseCase().isNotBlank()

    fun subscribe(email: String?, carSummaryIds: List<Long>) {
        // Ids [5, 9] with a blank token give two params, each with the e-mail and a null token.
        val token = getSavedPushTokenUseCase().ifBlank { null }
        // Set synchronously before the coroutine starts, so observers see Loading before any
        // result.
        _subscriptionState.value = SubscriptionState.Loading
        launch {
            // The use case gets every id at once, and its single result decides the state. A null
            // failure becomes a plain Exception, so Error always holds one.
            trainSubscribe.run(carSummaryIds.map { PlatformSubscribeParams(it, email, token) }).fold(
                { _subscriptionState.value = SubscriptionState.Success },
                { _subscriptionState.value = SubscriptionState.Error(it ?: Exception()) }
            )
        }
    }
}
