/*
 * Loads orders through the repository, splits them into two LiveData lists and, for booked orders,
 * runs a coroutine that updates each booking's time left once a second. Each successful load
 * stores a timestamp, publishes the lists and then restarts the timer, in that order; a failed
 * load only emits a one-shot error and leaves the lists and timer as they were. isLoading brackets
 * every load, and clearing the view model removes the stored timestamp.
 */
package kz.pelvevo.railway.order.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnemex.extensionkit.SingleLiveEvent
import com.galnemex.extensionkit.toDate
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kz.pelvevo.railway.order.connection.OrderRepository
import kz.pelvevo.railway.order.domain.usecase.GetLastSavedTimeStamp
import kz.pelvevo.railway.order.domain.usecase.RemoveSavedTimeStamp
import kz.pelvevo.railway.order.domain.usecase.SaveCurrentTimeStamp
import kz.pelvevo.railway.order.model.OrderResponse

/**
 * The user's orders, split into active ones (booked, or with a train still to leave) and past ones. While a
 * booking waits for its payment, its time left counts down from the time of the last refresh.
 */
class OrderViewModel(
    private val repository: OrderRepository,
    private val saveCurrentTimeStamp: SaveCurrentTimeStamp,
    private val getLastSavedTimeStamp: GetLastSavedTimeStamp,
    private val removeSavedTimeStamp: RemoveSavedTimeStamp
) : SuspendableViewModel() {

    private val _activeOrders = MutableLiveData<List<OrderResponse>>()
    val activeOrders: LiveData<List<OrderResponse>> = _activeOrders

    private val _pastOrders = MutableLiveData<List<OrderResponse>>()
    val pastOrders: LiveData<List<OrderResponse>> = _pastOrders

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = SingleLiveEvent<Exception>()
    val error: LiveData<Exception> = _error

    /**
     * The one running countdown; startTimer cancels it before starting another, so two loops never
     * update the same bookings.
     */
    private var timer: Job? = null

    fun fetchOrders() {
        _isLoading.value = true
        launch {
            when (val result = repository.getOrders()) {
                is Result.Success -> {
                    // Stored before startTimer runs, so the timer's first read already sees this
                    // refresh's stamp.
                    saveCurrentTimeStamp()
                    val (active, past) = result.data.partition { it.isActive() }
                    _activeOrders.value = active
                    _pastOrders.value = past
                    startTimer(active.filter { it.orderStatus == BOOKED })
                }
                is Result.Error -> _error.value = result.exception
            }
            // Runs after both branches, so the loading flag clears on failure too.
            _isLoading.value = false
        }
    }

    /**
     * A BOOKED order is always active; any other order is active only if it is not fully refunded
     * and some booking departs after now. An ISSUED order departing tomorrow is active, an ISSUED
     * order whose trains have all left is past, and a non-BOOKED order with no bookings is past.
     */
    private fun OrderResponse.isActive() = orderStatus == BOOKED ||
        orderStatus != REFUNDED_FULLY && bookings.any { it.depDate.toDate(SERVER_DATE).after(Date()) }

    private fun startTimer(booked: List<OrderResponse>) {
        timer?.cancel()
        // With nothing booked the previous timer stays cancelled and no loop starts.
        if (booked.isEmpty()) return
        timer = launch {
            while (isActive) {
                // The stored value is divided by 1000 and truncated to Int, so 65_400 gives 65,
                // and passed to updateLeftTime of every booking of every booked order.
                val secondsPassed = (getLastSavedTimeStamp() / 1000).toInt()
                booked.forEach { order -> order.bookings.forEach { it.updateLeftTime(secondsPassed) } }
                delay(1000)
            }
        }
    }

    override fun onCleared() {
        removeSavedTimeStamp()
        super.onCleared()
    }

    private companion object {
        const val BOOKED = "BOOKED"
        const val REFUNDED_FULLY = "REFUNDED_FULLY"
        /**
         * The pattern used to parse each booking's depDate before comparing it with the current
         * time.
         */
        const val SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
