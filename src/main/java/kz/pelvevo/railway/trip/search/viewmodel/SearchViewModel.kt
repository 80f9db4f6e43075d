package kz.pelvevo.railway.trip.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel
import kotlinx.coroutines.launch
import kz.pelvevo.railway.trip.search.data.CalendarPricesDto
import kz.pelvevo.railway.trip.trains.data.ITrainsRepository

/**
 * The search form's state that its calendar shares: the lowest prices per day of the chosen route,
 * one way and there and back. A failed request leaves the prices already loaded.
 */
class SearchViewModel(private val repository: ITrainsRepository) : SuspendableViewModel() {

    private val _calendarPricesOW = MutableLiveData<CalendarPricesDto?>()
    val calendarPricesOW: LiveData<CalendarPricesDto?> = _calendarPricesOW

    private val _calendarPricesRT = MutableLiveData<CalendarPricesDto?>()
    val calendarPricesRT: LiveData<CalendarPricesDto?> = _calendarPricesRT

    fun loadCalendarPrices(stationFrom: String, stationTo: String, isRoundTrip: Boolean) {
        launch {
            val prices = if (isRoundTrip) _calendarPricesRT else _calendarPricesOW
            when (val response = repository.calendarPrices(stationFrom, stationTo, isRoundTrip)) {
                is Result.Success -> prices.value = response.data
                is Result.Error -> Unit
            }
        }
    }
}
