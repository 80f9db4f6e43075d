/*
 * Drives the start-of-sales subscription: one call sends the request through the repository inside
 * a coroutine and publishes the outcome through two LiveData streams. Success sets
 * subscriptionResult to true. An error goes to the inherited request status, with the push token
 * and cleaned phone attached as context. Loading is switched on before the call and off after it.
 */
package kz.pelvevo.railway.startSales.viewModel

import androidx.lifecycle.MutableLiveData

import com.galnemex.networkkit.data.model.Result

import kotlinx.coroutines.launch

import kz.pelvevo.railway.base.BaseViewModel
import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.base.model.error
import kz.pelvevo.railway.base.model.loading
import kz.pelvevo.railway.push.repository.useCases.IGetSavedPushTokenUseCase
import kz.pelvevo.railway.startSales.data.ISubscriptionRepository
import kz.pelvevo.railway.trip.connection.request.SubscribeStartSalesParams

class SubscriptionViewModel(
    private val repository: ISubscriptionRepository,
    private val getSavedPushTokenUseCase: IGetSavedPushTokenUseCase,
) :
    BaseViewModel() {

    private val _subscriptionResult = MutableLiveData<Boolean>()
    /**
     * Only ever set to true; a failed request leaves it unchanged and reports through
     * _requestStatus instead.
     */
    val subscriptionResult: MutableLiveData<Boolean> = _subscriptionResult

    // Keeps only digits and '+' from the saved phone number
    private fun getPhone(number: String?) = number?.replace("[^0-9+]+".toRegex(), "")

    fun getSavedPushToken() = getSavedPushTokenUseCase.invoke()

    fun subscribeToStartSales(subscribeParams: SubscribeStartSalesParams) {
        // Phone and token are not sent with the request and only appear in error details; for
        // example "+7 (701) 123-45-67" becomes "+77011234567".
        val phone: String? = getPhone(repository.getSavedPhone())
        val pushToken = getSavedPushTokenUseCase.invoke()

        _requestStatus.value = loading(true)
        launch {
            val result = repository.subscribeToStartSales(subscribeParams)
            if (result is Result.Success)
                _subscriptionResult.value = true
            else if (result is Result.Error) {
                val exception = result.exception

                // The context string is the token and phone joined by a space, and either may
                // print as "null".
                _requestStatus.value =
                    error(ErrorDetails("api/subscribe/tickets_sale", "$pushToken $phone", exception))
            }
            // Runs after either branch, so loading is cleared after both success and error.
            _requestStatus.value = loading(false)
        }
    }
}
