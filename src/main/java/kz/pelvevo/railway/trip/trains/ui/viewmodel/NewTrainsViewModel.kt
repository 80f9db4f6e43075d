/*
 * Runs a train search through the search use case, turns the response into one TrainSearchState
 * variant and publishes it through LiveData, with a separate loading flag for each request. For a
 * Success or Empty result, it then loads the nearby dates for the same search id and marks the
 * requested date among them. Failures of either request become Error states. setFilteredTrains
 * only republishes lists the caller passes in and makes no request.
 */
package kz.pelvevo.railway.trip.trains.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import java.util.Date

import kotlinx.coroutines.launch

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse
import kz.pelvevo.railway.trip.trains.data.model.NewSearchResponse
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kz.pelvevo.railway.trip.trains.domain.GetNearbyDatesUseCase
import kz.pelvevo.railway.trip.trains.domain.GetTrainsUseCase

class NewTrainsViewModel(
    private val searchTrains: GetTrainsUseCase,
    private val getNearbyDates: GetNearbyDatesUseCase,
) : SuspendableViewModel() {

    /**
     * Read once when the class is loaded, so every instance shares the same value until the
     * process restarts.
     */
    companion object {
        // Remote config flag: 1 enables alternative train search
        private val alternativeSearchIsOn: Boolean =
            RemoteConfigManager().getInt("rw_android_alternative_train_is_on") == 1
    }

    private val _trainSearchState: MutableLiveData<TrainSearchState> = MutableLiveData()
    val trainSearchState: LiveData<TrainSearchState>
        get() = _trainSearchState

    private val _trainsLoading: MutableLiveData<Boolean> = MutableLiveData()
    val trainsLoading: LiveData<Boolean>
        get() = _trainsLoading

    private val _nearbyDatesState: MutableLiveData<NearbyDatesState> = MutableLiveData()
    val nearbyDatesState: LiveData<NearbyDatesState>
        get() = _nearbyDatesState

    private val _nearbyDatesLoading: MutableLiveData<Boolean> = MutableLiveData()
    val nearbyDatesLoading: LiveData<Boolean>
        get() = _nearbyDatesLoading

    fun searchTrains(params: TrainSearchParams) {
        // Set before the coroutine starts, so observers see loading right away.
        _trainsLoading.value = true
        launch {
            searchTrains.invoke(params) { result ->
                result.fold(
                    ::handleTrainsSearch,
                    { handleError(it, params) }
                )
            }
            // Reset only after invoke returns, so the flag covers the whole use-case call.
            _trainsLoading.value = false
        }
    }

    /**
     * Called only from handleTrainsSearch, with the search response id and its parsed departure
     * date.
     */
    private fun searchNearbyDates(id: String, departureDate: Date) {
        _nearbyDatesLoading.value = true
        launch {
            getNearbyDates.invoke(id) { result ->
                result.fold(
                    { handleNearbyDates(it, departureDate) },
                    ::handleNearbyDatesError
                )
            }
            _nearbyDatesLoading.value = false
        }
    }

    fun setFilteredTrains(
        trainSearchResults: List<TrainSearchResult>,
        filteredTrains: List<TrainSearchResult>
    ) {
        // Keeps both the full result list and the filtered subset in one state, so the UI can
        // restore the full list.
        _trainSearchState.value = TrainSearchState.Filtered(trainSearchResults, filteredTrains)
    }

    /**
     * True only if the remote flag is on, parent is non-null and at least one alternative has
     * results. For example, with alternatives holding 0 and 3 trains, the result is true; with 0
     * and 0, it is false.
     */
    private fun showAlterNative(data: NewSearchResponse): Boolean {
        var showAlterNative = false
        val parent = data.parent
        if (alternativeSearchIsOn && parent != null) {
            val alterNativeTrains = parent.alternativeTrains
            if (alterNativeTrains != null && alterNativeTrains.isNotEmpty()) {
                showAlterNative = alterNativeTrains.any { it.trainSearchResults.isNotEmpty() }
            }
        }
        return showAlterNative
    }

    private fun handleNearbyDatesError(error: Exception) {
        _nearbyDatesState.value = NearbyDatesState.Error(error)
    }

    private fun handleNearbyDates(response: NearbyDateResponse, departureDate: Date) {
        response.trainSearches.forEach { nearbyDate ->
            nearbyDate.isSelected = nearbyDate.departureDate == departureDate.toString("yyyy-MM-dd")
        }
        _nearbyDatesState.value = NearbyDatesState.Success(response)
    }

    private fun handleError(exception: Exception, params: TrainSearchParams) {
        // The error keeps a fixed tag and the string form of the params, so the failed search can
        // be told apart.
        _trainSearchState.value = TrainSearchState.Error(
            ErrorDetails("train_searches", params.toString(), exception)
        )
    }

    /**
     * The branches are checked in order: any results give Success, then a fallback direction gives
     * SuggestedSearch, then transfers give Transfer, and otherwise Empty. An empty response with
     * both a fallback and transfers therefore yields SuggestedSearch.
     */
    private fun handleTrainsSearch(response: NewSearchResponse) {
        val showAlterNative = showAlterNative(response)
        val trainSearchResults = response.trainSearchResults
        val state: TrainSearchState
        var isNearbyDates = true
        when {
            trainSearchResults.isNotEmpty() -> state = handleSuccessSearch(response, showAlterNative)
            trainSearchResults.isEmpty() && response.direction.fallbackDirection != null -> {
                isNearbyDates = false
                // The label joins the full name of the origin station with the short name of the
                // destination.
                val toCity = "${response.direction.stationFrom.nameFull} - ${response.direction.stationTo.nameShort}"
                val alterNativeTrainSearch =
                    arrayListOf<TrainSearchResult>()
                // The !! relies on showAlterNative being true only when parent and
                // alternativeTrains are non-null. Results from all non-empty alternatives are
                // merged into one flat list.
                if (showAlterNative) response.parent?.alternativeTrains!!.forEach {
                    if (it.trainSearchResults.isNotEmpty())
                        alterNativeTrainSearch.addAll(it.trainSearchResults)
                }
                state = TrainSearchState.SuggestedSearch(
                    response,
                    showAlterNative,
                    toCity,
                    alterNativeTrainSearch
                )
            }
            trainSearchResults.isEmpty() && response.transferCombinations.isNotEmpty() -> {
                isNearbyDates = false
                state = TrainSearchState.Transfer(response.transferCombinations)
            }
            else -> {
                val toCity = "${response.direction.stationFrom.nameFull} - ${response.direction.stationTo.nameShort}"
                val alterNativeTrainSearch =
                    arrayListOf<TrainSearchResult>()
                if (showAlterNative) response.parent?.alternativeTrains!!.forEach {
                    if (it.trainSearchResults.isNotEmpty())
                        alterNativeTrainSearch.addAll(it.trainSearchResults)
                }
                state = TrainSearchState.Empty(
                    response,
                    showAlterNative,
                    toCity,
                    alterNativeTrainSearch
                )
            }
        }
        _trainSearchState.value = state

        // Nearby dates load only after Success or Empty, and only after the main state has been
        // published.
        if (isNearbyDates) {
            // The date string is parsed with the same pattern that handleNearbyDates uses to match
            // entries.
            searchNearbyDates(response.id, response.departureDate.toDate("yyyy-MM-dd"))
        }
    }

    private fun handleSuccessSearch(data: NewSearchResponse, showAlterNative: Boolean): TrainSearchState.Success {
        // Both endpoint countries must be flagged, and a null country counts as false.
        val isAstanaTimeZone =
            data.direction.stationFrom.country?.isAstanaTimezone == true && data.direction.stationTo.country?.isAstanaTimezone == true
        val isIncludeTalgo = data.trainSearchResults.any { it.trainInfo.name == "Тальго" }
        return TrainSearchState.Success(
            data,
            isAstanaTimeZone,
            isIncludeTalgo,
            showAlterNative
        )
    }
}
