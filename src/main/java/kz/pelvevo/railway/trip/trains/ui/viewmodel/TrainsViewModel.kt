/*
 * Holds the screen state for a train search: the main search, a search over nearby departure
 * dates, the trains the user picked, seat subscriptions, a push-token upload and the platform's
 * nearby-dates lookup. Each network call runs in a coroutine on TripRepo or ITrainsRepository and
 * publishes a ResourceN or Result through LiveData. The nearby-date search and the subscription
 * requests are chains: each response starts the next request, using counters kept in fields. The
 * main and nearby-date searches do nothing while their LiveData still holds a value, so callers
 * clear them with makeMainDataNull before searching again.
 */
package kz.pelvevo.railway.trip.trains.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.galnemex.extensionkit.SingleLiveEvent
import com.galnemex.extensionkit.addDay
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import java.util.Date

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.base.model.Monolith200Error
import kz.pelvevo.railway.base.network.MonolithService
import kz.pelvevo.railway.connection.model.MonolithResponseStatus
import kz.pelvevo.railway.connection.model.ResourceN
import kz.pelvevo.railway.extensions.millsToHHMMSSsss
import kz.pelvevo.railway.trip.connection.TripRepo
import kz.pelvevo.railway.trip.connection.TripService
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.connection.request.TrainSubscriptionParams
import kz.pelvevo.railway.trip.connection.response.NeighboringDateDto
import kz.pelvevo.railway.trip.connection.response.SaveResponse
import kz.pelvevo.railway.trip.connection.response.TrainsDto
import kz.pelvevo.railway.trip.trains.data.ITrainsRepository
import kz.pelvevo.railway.trip.trains.data.model.SearchTimeRequest
import kz.pelvevo.railway.trip.trains.data.model.SelectedTrain
import kz.pelvevo.railway.trip.trains.data.model.Train
import kz.pelvevo.railway.trip.trains.data.model.TrainSegment

class TrainsViewModel(
    private val trainsRepo: ITrainsRepository,
    monolithService: MonolithService
) : SuspendableViewModel() {

    /**
     * Built here from TripService.instance and the injected MonolithService rather than injected
     * whole.
     */
    private var tripRepo: TripRepo = TripRepo(
        TripService.instance,
        monolithService
    )

    companion object {
        private const val KTZH_NOT_AVAILABLE_CODE = "666"
        // Used as a strict lower bound, so one-way results get the fastest and cheapest flags only
        // from three trains up.
        private const val MIN_TRAIN_COUNT_TO_LABEL = 2
    }

    /**
     * State of the nearby-date chain: the requests to run, the index of the next one, and the
     * segments collected so far.
     */
    private var nearestRequests = arrayListOf<TrainSearchParams>()
    private var nearestRequestCount = 0
    private var nearestSegments = arrayListOf<TrainSegment>()
    /**
     * Index of the next entry to send in the subscribeToTrain chain.
     */
    private var subscriptionRequestCount = 0

    /**
     * Builds one-way searches for the day before and the seven days after the requested date. For
     * example, a search for today drops yesterday and yields seven requests; a date a week ahead
     * yields all eight.
     */
    private fun createNearestRequests(searchRequest: TrainSearchParams): ArrayList<TrainSearchParams> {
        val requests: ArrayList<TrainSearchParams> = arrayListOf()
        for (i in -1 until 8) {
            if (i != 0) {
                val date = searchRequest.departureDate.addDay(i)
                // Compared against the current moment, so a date earlier than now is skipped
                // rather than searched.
                if (date.before(Date())) continue
                requests.add(
                    TrainSearchParams(
                        searchRequest.departureStationCode,
                        arrivalStationCode = searchRequest.arrivalStationCode,
                        departureDate = date,
                        returnDate = null
                    )
                )
            }
        }
        return requests
    }

    /**
     * Null means idle; searchTrains refuses to start while this holds loading, success or error.
     */
    private val _trainResponse = MutableLiveData<ResourceN<List<TrainSegment>>>()
    val trainResponse: LiveData<ResourceN<List<TrainSegment>>> = _trainResponse

    var activeTrainSegment: MutableLiveData<TrainSegment> = MutableLiveData()
    var activeTabPosition: MutableLiveData<Int> = MutableLiveData()

    /**
     * Results of the nearby-date search, despite the name; null here lets searchNearestTrains
     * reset its counters.
     */
    private val _errorTrainResponse = MutableLiveData<ResourceN<ArrayList<TrainSegment>>>()
    val errorTrainResponse: LiveData<ResourceN<ArrayList<TrainSegment>>> = _errorTrainResponse
    var activeErrorSegment: MutableLiveData<TrainSegment> = MutableLiveData()

    private val _subscriptionResult = MutableLiveData<ResourceN<Boolean>>()
    val subscriptionResult: LiveData<ResourceN<Boolean>> = _subscriptionResult

    /**
     * Picks made by selectTrain, holding at most one train per date.
     */
    var selectedTrains: SingleLiveEvent<ArrayList<SelectedTrain>> = SingleLiveEvent()
    var neighboringDateResponse: MutableLiveData<Result<NeighboringDateDto>> = MutableLiveData()

    private val _sendPushTokenData = MutableLiveData<ResourceN<Void>>()
    val sendPushTokenData: LiveData<ResourceN<Void>> = _sendPushTokenData

    /**
     * True while platformNearbyDates is running and false once it ends, on either path.
     */
    var loadingLD: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Prices each train by its cheapest wagon with free seats, treating a missing cost or no such
     * wagon as Int.MAX_VALUE. For example, wagons at 5000 with 0 seats and 7000 give 7000, which
     * loses to a train priced 6000. If every train prices at Int.MAX_VALUE, the first one is
     * returned.
     */
    private fun findCheapest(trains: List<Train>): Train? {
        return trains.minByOrNull { train ->
            train.wagons?.filter { it.freeSeatsCount != 0 }?.minOfOrNull { it.cost ?: Int.MAX_VALUE }
                ?: Int.MAX_VALUE
        }
    }

    /**
     * When two segments are already held, the segments are published and the chain ends before the
     * new response is parsed. Otherwise the response is stored under the date of the request at
     * the current index.
     */
    private fun handleNearestSearchResponse(response: TrainsDto) {
        // Two collected nearest segments are published right away
        if (nearestSegments.size == 2) {
            _errorTrainResponse.value = ResourceN.success(nearestSegments)
            return
        }

        val departureDate = nearestRequests[nearestRequestCount].departureDate
        // Unlike the main search, nearby-date trains are sorted by total travel time.
        val trains = (response.result!!.trains!! as JsonArray)
            .map { Gson().fromJson(it, Train::class.java) }
            .sortedBy { it.totalTime }
        nearestSegments.add(
            TrainSegment(
                response.result.sessionId!!,
                response.result.searchID!!,
                departureDate,
                trains,
                response.result.isAstanaTime,
                direction = response.direction
            )
        )
        // Moves to the next date and starts its request, which continues the chain.
        ++nearestRequestCount
        startNearestSearch()
    }

    /**
     * Turns a successful search into segments and publishes them as one success.
     */
    private fun handleTrainResponse(response: TrainsDto, searchRequest: TrainSearchParams) {
        val trainSegments = mutableListOf<TrainSegment>()
        // A round trip comes back as an object keyed by date strings; a one-way trip comes back as
        // a plain array.
        if (searchRequest.returnDate != null) {
            val trainsMap = (response.result!!.trains!! as JsonObject)
            trainsMap.keySet()
                .toList()
                .forEachIndexed { index, dateStr ->
                    val date = dateStr.toDate("yyyy-MM-dd")
                    val trainsJson = trainsMap[dateStr] as JsonArray
                    val trains = trainsJson.map { Gson().fromJson(it, Train::class.java) }
                    // The first date key gets the forward search ID and every later key gets the
                    // backward one, so this depends on the key order in the response.
                    val searchID = if (index == 0)
                        response.result.searchForwardID!!
                    else
                        response.result.searchBackwardID!!
                    val trainSegment = TrainSegment(
                        response.result.sessionId!!,
                        searchID,
                        date,
                        trains,
                        response.result.isAstanaTime,
                        direction = response.direction,
                        tripDirection = response.result.tripDirection
                    )
                    trainSegments.add(trainSegment)
                }
        } else {
            response.result!!.let {
                val departureDate = searchRequest.departureDate
                val trainSegment = TrainSegment(
                    it.sessionId!!,
                    it.searchID!!,
                    departureDate,
                    (it.trains!! as JsonArray).map { json -> Gson().fromJson(json, Train::class.java) }
                        .toMutableList().apply {
                            // Labels are set only when there are 3 or more trains. The list keeps
                            // the order received; the train with the shortest total time is marked fastest.
                            if (size > MIN_TRAIN_COUNT_TO_LABEL) {
                                // A train with no total time ranks last here, and on a tie the
                                // first one in the list wins.
                                minByOrNull { train -> train.totalTime ?: Long.MAX_VALUE }?.isFastest = true
                                findCheapest(this)?.isCheapest = true
                            }
                        },
                    it.isAstanaTime,
                    direction = response.direction,
                    tripDirection = it.tripDirection
                )
                trainSegments.add(trainSegment)
            }
        }
        // A one-way search always yields one segment; a round trip yields one per date key.
        _trainResponse.value = ResourceN.success(trainSegments)
    }

    /**
     * Waits for the interval at the given index, then makes one request. It throws if intervals
     * has no entry at that index.
     */
    internal suspend fun nearbyDatesCall(
        id: String,
        counter: Int,
        departureDate: Date,
        intervals: List<Long>
    ) {
        var counterLocal = counter
        delay(intervals[counterLocal])
        val response = trainsRepo.loadPlatformNearbyDates(id)
        val successData = (response as? Result.Success)?.data
        // On success, flags the neighbouring date whose yyyy-MM-dd string equals the requested
        // departure date.
        successData?.neighboringDates?.forEach { neighboringDate ->
            neighboringDate.isSelected =
                (neighboringDate.departureDate == departureDate.toString("yyyy-MM-dd"))
        }
        // Posts the response whether it succeeded or failed, so observers must check its type.
        neighboringDateResponse.postValue(response)
    }

    /**
     * Sends the request at the current index. Once the index reaches the end, it publishes the
     * collected segments, or an empty success if none were collected.
     */
    private fun startNearestSearch() {
        if (nearestRequestCount == nearestRequests.size) {
            if (nearestSegments.isNotEmpty()) {
                _errorTrainResponse.value = ResourceN.success(nearestSegments)
            } else {
                _errorTrainResponse.value = ResourceN.success()
            }
        } else {
            launch {
                when (val response = tripRepo.fetchTrains(nearestRequests[nearestRequestCount])) {
                    is Result.Success -> {
                        if (response.data.status == MonolithResponseStatus.SUCCESS.value()) {
                            handleNearestSearchResponse(response.data)
                        } else {
                            // A failed status whose text contains the not-available code stops the
                            // whole chain with an error. A null text throws here.
                            if (response.data.text!!.contains(KTZH_NOT_AVAILABLE_CODE)) {
                                _errorTrainResponse.value = ResourceN.error()
                            } else {
                                // Any other failed status, like a transport error below, skips
                                // that date and goes on to the next.
                                ++nearestRequestCount
                                startNearestSearch()
                            }
                        }
                    }
                    is Result.Error -> {
                        ++nearestRequestCount
                        startNearestSearch()
                    }
                }
            }
        }
    }

    /**
     * Clears the search results and picks. Without this, later calls to searchTrains and
     * searchNearestTrains would keep their old state.
     */
    fun makeMainDataNull() {
        selectedTrains.value = null
        _trainResponse.value = null
        _errorTrainResponse.value = null
        neighboringDateResponse.value = null
    }

    fun searchNearestTrains(searchRequest: TrainSearchParams) {
        // A new chain resets its state only when no earlier result is held; otherwise the index
        // and collected segments carry over into the new request list.
        if (errorTrainResponse.value == null) {
            _errorTrainResponse.value = ResourceN.loading()
            nearestRequestCount = 0
            nearestSegments.clear()
        }
        nearestRequests = createNearestRequests(searchRequest)
        startNearestSearch()
    }

    /**
     * The timer covers the request and the publishing of its result, and is logged only when
     * needToLog is set.
     */
    fun searchTrains(searchRequest: TrainSearchParams, needToLog: Boolean) {
        // Ignored while an earlier result or a loading state is still present.
        if (trainResponse.value != null) return
        val startTime = System.currentTimeMillis()
        var status = "success"

        _trainResponse.value = ResourceN.loading()
        launch {
            when (val response = tripRepo.fetchTrains(searchRequest)) {
                is Result.Success -> {
                    if (response.data.status == MonolithResponseStatus.SUCCESS.value()) {
                        handleTrainResponse(response.data, searchRequest)
                    } else {
                        _trainResponse.value = ResourceN.error(
                            ErrorDetails(
                                "api/search_trains",
                                searchRequest.toString(),
                                Monolith200Error(response.data.text)
                            )
                        )
                        status = "error"
                    }
                }
                is Result.Error -> {
                    _trainResponse.value = ResourceN.error(
                        ErrorDetails(
                            "api/search_trains",
                            searchRequest.toString(),
                            response.exception
                        )
                    )
                    status = "error"
                }
            }

            // status holds "error" if either failure branch ran.
            if (needToLog) {
                val searchTime = System.currentTimeMillis() - startTime
                logSearchTime(searchTime, status, searchRequest)
            }
        }
    }

    /**
     * Keeps one pick per date: a pick for a date already present replaces the last entry with that
     * date, and a new date is appended. For example, an outbound and a return pick sit side by
     * side.
     */
    fun selectTrain(train: Train, date: Date, wagonType: String? = null) {
        val selectedTrain = SelectedTrain(train, date, wagonType)
        selectedTrains.value?.let { trainsList ->
            val indexOfSelectedTrain = trainsList.indexOfLast { it.date == date }

            if (indexOfSelectedTrain != -1) {
                trainsList[indexOfSelectedTrain] = selectedTrain
            } else {
                trainsList.add(selectedTrain)
            }

            // Posts the same list after changing it in place, so observers receive the changed
            // instance.
            selectedTrains.postValue(trainsList)
        } ?: run {
            val trainList: ArrayList<SelectedTrain> = arrayListOf()
            trainList.add(selectedTrain)

            selectedTrains.postValue(trainList)
        }
    }

    /**
     * Does nothing when the token is null. It also clears the subscription result before the
     * upload.
     */
    fun sendPushToken(token: String?, phone: String?) {
        token ?: return
        _subscriptionResult.value = null
        // Keeps only digits and '+', so "+7 (701) 123-45-67" becomes "+77011234567".
        val cleanedPhone = getPhone(phone)
        launch {
            when (val response = tripRepo.sendPushNew(token, cleanedPhone)) {
                is Result.Success -> _sendPushTokenData.value = ResourceN.success()
                is Result.Error -> _sendPushTokenData.value = ResourceN.error(
                    ErrorDetails("yandex_appmetrica/create", cleanedPhone ?: "", response.exception)
                )
            }
        }
    }

    /**
     * Each call sends the entry at the counter and then calls itself for the next one. A failed
     * entry does not stop the chain; only the outcome of the last entry is published. An empty
     * list throws at index 0.
     */
    fun subscribeToTrain(subscriptionParams: List<TrainSubscriptionParams>) {
        // Requests run one after another, one per params entry. The counter is reset unless a
        // run is still loading (the calls that continue it).
        if (_subscriptionResult.value?.status != ResourceN.NetworkStatus.LOADING) {
            _subscriptionResult.postValue(ResourceN.loading())
            subscriptionRequestCount = 0
        }


        launch {
            // The counter is incremented before the request, so after the last entry it equals the
            // list size.
            val params = subscriptionParams[subscriptionRequestCount++]

            when (val response = tripRepo.subscribeToTrain(params)) {
                is Result.Success -> {
                    if (subscriptionParams.size == subscriptionRequestCount) {
                        _subscriptionResult.value = ResourceN.success(true)
                        // Cleared right after success is set, so the success reaches observers
                        // once and a later subscribeToTrain call starts with a reset counter.
                        _subscriptionResult.value = null
                    } else {
                        subscribeToTrain(subscriptionParams)
                    }
                }
                is Result.Error -> {
                    if (subscriptionParams.size == subscriptionRequestCount) {
                        _subscriptionResult.value =
                            ResourceN.error(
                                ErrorDetails(
                                    "api/subscribe_to_places",
                                    subscriptionParams.toString(),
                                    response.exception
                                )
                            )
                    } else {
                        subscribeToTrain(subscriptionParams)
                    }
                }
            }
        }
    }

    /**
     * Throws if the nearby-date result has no data or the position is out of range.
     */
    fun switchToErrorTabAt(position: Int) {
        val trainSegment = errorTrainResponse.value!!.data!![position]
        activeErrorSegment.postValue(trainSegment)
    }

    /**
     * Sets the segment and its tab index together, so currentTabPosition matches the shown
     * segment.
     */
    fun switchToSegment(position: Int) {
        activeTrainSegment.value = trainResponse.value!!.data!![position]
        activeTabPosition.value = position
    }

    private fun getPhone(number: String?) = number?.replace("[^0-9+]+".toRegex(), "")

    /**
     * Runs without waiting for the result and ignores it; the date is sent as yyyy-MM-dd and the
     * duration as formatted by millsToHHMMSSsss.
     */
    private fun logSearchTime(time: Long, status: String, params: TrainSearchParams) = launch {
        trainsRepo.sendSearchTime(
            SearchTimeRequest(
                fromStationCode = params.departureStationCode,
                toStationCode = params.arrivalStationCode,
                departDate = params.departureDate.toString("yyyy-MM-dd"),
                status = status,
                searchDuration = millsToHHMMSSsss(time)
            )
        )
    }

    /**
     * Gives 0 until switchToSegment has set a tab.
     */
    fun currentTabPosition(): Int {
        return activeTabPosition.value ?: 0
    }

    /**
     * Runs only for one-way searches, in three steps. It saves the direction, saves a search under
     * the returned id, then polls nearby dates once using that search's intervals. An error at
     * either save step is posted to neighboringDateResponse and ends the run.
     */
    fun platformNearbyDates(searchRequest: TrainSearchParams) = launch(main) {
        if (searchRequest.returnDate != null) return@launch
        loadingLD.postValue(true)
        // Both save calls run on the io dispatcher, and their results return to the main
        // dispatcher.
        val response: Result<SaveResponse> = withContext(io) {
            trainsRepo.saveDirections(
                searchRequest.departureStationCode,
                searchRequest.arrivalStationCode
            )
        }

        when (response) {
            is Result.Error -> {
                neighboringDateResponse.postValue(response)
                loadingLD.postValue(false)
                return@launch
            }

            else -> Unit
        }

        // The cast cannot fail, because the error branch above has already returned.
        val successData = (response as Result.Success).data

        val trainsSearches: Result<SaveResponse> = withContext(io) {
            trainsRepo.saveTrainsSearches(
                successData.id.toString(),
                searchRequest.departureDate.toString("yyyy-MM-dd")
            )
        }

        when (trainsSearches) {
            is Result.Error -> {
                neighboringDateResponse.postValue(trainsSearches)
                loadingLD.postValue(false)
                return@launch
            }

            else -> Unit
        }
        val successDataSearches = (trainsSearches as Result.Success).data

        // A counter of 0 means the single poll waits for the first interval before asking.
        var counter = 0
        nearbyDatesCall(
            successDataSearches.id.toString(),
            counter,
            searchRequest.departureDate,
            successDataSearches.pooling.intervals
        )
        // Runs only after the poll has posted its response.
        loadingLD.postValue(false)
    }

}
