/*
 * Holds the train search state for a trip screen and hands it to observers through LiveData.
 * searchTrains makes one repository request and turns the JSON trains into TrainSegments, one per
 * date for a round trip, each sorted by total travel time. searchNearestTrains builds requests for
 * nearby dates and runs them one after another, with each callback starting the next and
 * nearestRequestCount as the shared cursor into nearestRequests. subscribeToTrain sends its
 * subscriptions in the same sequential way, using subscriptionRequestCount. Tab switches and train
 * selections are posted so observers can show the active segment and one chosen train per date.
 */
package kz.pelvevo.railway.trip.trains.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.Date

import kz.pelvevo.railway.connection.model.Resource
import kz.pelvevo.railway.extension.SingleLiveEvent
import kz.pelvevo.railway.extension.dateWithOffset
import kz.pelvevo.railway.extension.toDate
import kz.pelvevo.railway.trip.connection.TripRepo
import kz.pelvevo.railway.trip.connection.TripService
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.connection.request.TrainSubscriptionParams
import kz.pelvevo.railway.trip.trains.model.SelectedTrain
import kz.pelvevo.railway.trip.trains.model.Train
import kz.pelvevo.railway.trip.trains.model.TrainSegment

class TrainsViewModel : ViewModel() {

    private val tripRepo = TripRepo(TripService.getInstance())
    /**
     * These three fields, with nearestRequestCount as the index of the request in flight, carry
     * the nearest-date search from one callback to the next.
     */
    private var nearestRequests = arrayListOf<TrainSearchParams>()
    private var nearestSegments = arrayListOf<TrainSegment>()
    private var nearestRequestCount = 0
    private var subscriptionRequestCount = 0

    var trainResponse: MutableLiveData<Resource<ArrayList<TrainSegment>>> = MutableLiveData()
    var activeTrainSegment: MutableLiveData<TrainSegment> = MutableLiveData()
    var activeTabPosition: MutableLiveData<Int> = MutableLiveData()
    var errorTrainResponse: MutableLiveData<Resource<ArrayList<TrainSegment>>> = MutableLiveData()
    var activeErrorSegment: MutableLiveData<TrainSegment> = MutableLiveData()
    var subscriptionResult: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    var selectedTrains: SingleLiveEvent<ArrayList<SelectedTrain>> = SingleLiveEvent()

    fun searchTrains(searchRequest: TrainSearchParams) {
        // Only the first call searches: once trainResponse holds any value, whether loading,
        // success or error, later calls do nothing.
        if (trainResponse.value == null) {
            trainResponse.postValue(Resource.loading())

            tripRepo.fetchTrains(searchRequest, { response ->

                val trains = arrayListOf<TrainSegment>()

                if (searchRequest.returnDate != null) {
                    // Round trip: trains are grouped by date, forward first, then backward
                    val trainMap = response.trains!! as JsonObject
                    // The order of these keys decides the search ID each segment gets, so the
                    // first date key is taken as the forward leg.
                    val keys = trainMap.keySet().toList()

                    for (i in keys.indices) {

                        val date = keys[i].toDate("yyyy-MM-dd")
                        val trainList = trainMap[keys[i]] as JsonArray

                        val parsedTrainList = trainList.map {
                            Gson().fromJson(it, Train::class.java)
                        }

                        // Index 0 gets searchForwardID and every later key gets searchBackwardID.
                        val searchId = if (i == 0) response.searchForwardID!! else response.searchBackwardID!!

                        // Trains are ordered by totalTime, with the shortest first.
                        trains.add(TrainSegment(response.sessionID!!, searchId, date, parsedTrainList.sortedBy { it.totalTime }))
                    }
                } else {
                    val departureDate = searchRequest.departureDate
                    // For a one-way trip, trains is a flat array and the segment takes the
                    // requested departure date.
                    val trainList = response.trains!! as JsonArray

                    val parsedTrainList = trainList.map {
                        Gson().fromJson(it, Train::class.java)
                    }

                    trains.add(TrainSegment(response.sessionID!!, response.searchID!!, departureDate, parsedTrainList.sortedBy { it.totalTime }))
                }

                trainResponse.postValue(Resource.success(trains))
            }, { error ->
                trainResponse.postValue(Resource.error(error))
            })
        }
    }

    fun searchNearestTrains(searchRequest: TrainSearchParams) {
        // Each call starts over: a new list, so a posted result is not changed under its observer.
        errorTrainResponse.postValue(Resource.loading())
        nearestRequestCount = 0
        nearestSegments = arrayListOf()

        nearestRequests = createNearestRequests(searchRequest)

        startNearestSearch()
    }


    fun switchToSegment(position: Int) {
        // This needs a successful response with more than position segments; otherwise the !! or
        // the index access throws.
        val segment = trainResponse.value!!.data!![position]

        activeTrainSegment.postValue(segment)

        // The position is kept so that currentTabPosition can return it, and it falls back to 0
        // before any switch.
        activeTabPosition.postValue(position)
    }

    fun switchToErrorTabAt(position: Int) {
        val segment = errorTrainResponse.value!!.data!![position]

        activeErrorSegment.postValue(segment)
    }

    fun currentTabPosition(): Int {
        return activeTabPosition.value ?: 0
    }

    private fun startNearestSearch() {
        // Once every request has been tried, the collected segments are posted; if none were
        // found, success is posted without data.
        if (nearestRequestCount == nearestRequests.size) {
            if (nearestSegments.size > 0) {
                errorTrainResponse.postValue(Resource.success(nearestSegments))
            } else {
                errorTrainResponse.postValue(Resource.success())
            }
        } else {
            val searchRequest = nearestRequests[nearestRequestCount]

            tripRepo.fetchTrains(searchRequest, { response ->

                // Stop once two nearest segments have been found
                if (nearestSegments.size != 2) {
                    // The count is read before it is advanced, so it still points at the request
                    // that produced this response.
                    val departureDate = nearestRequests[nearestRequestCount].departureDate
                    val trainList = response.trains!! as JsonArray

                    val parsedTrainList = trainList.map {
                        Gson().fromJson(it, Train::class.java)
                    }

                    nearestSegments.add(TrainSegment(response.sessionID!!, response.searchID!!, departureDate, parsedTrainList.sortedBy { it.totalTime }))

                    nearestRequestCount++

                    startNearestSearch()
                } else {
                    // The check runs only when a response arrives, so one more request is still
                    // sent after the second segment is found. For example, with eight dates, if
                    // the first two succeed, the third is fetched and its trains are discarded
                    // when the two segments are posted.
                    errorTrainResponse.postValue(Resource.success(nearestSegments))
                }

            }, { error ->

                if (error != null) {
                    // An error containing this code ends the whole chain with a plain error. Any
                    // other error, or a null one, skips that date and moves on.
                    if (error.contains("666")) {
                        errorTrainResponse.postValue(Resource.error())
                    } else {
                        nearestRequestCount++
                        startNearestSearch()
                    }
                } else {
                    nearestRequestCount++
                    startNearestSearch()
                }
            })
        }
    }

    private fun createNearestRequests(searchRequest: TrainSearchParams): ArrayList<TrainSearchParams> {
        val requests = arrayListOf<TrainSearchParams>()

        // Dates from one day before to seven days after, skipping the original date and past dates
        for (i in -1..7) {
            if (i != 0) {
                // For a departure on the 10th, this yields the 9th and the 11th through the 17th,
                // so at most eight requests, minus any dates before the current time.
                val newDate = searchRequest.departureDate.dateWithOffset(i)
                if (!newDate.before(Date())) {
                    requests.add(TrainSearchParams(searchRequest.departureStation, searchRequest.arrivalStation, newDate, null))
                }
            }
        }

        return requests
    }

    fun subscribeToTrain(subscriptionParams: ArrayList<TrainSubscriptionParams>) {
        subscriptionResult.postValue(Resource.loading())
        // The cursor is reset so the first send uses index 0. The list must not be empty, or the
        // first send indexes past its end.
        subscriptionRequestCount = 0

        sendSubscription(subscriptionParams)
    }

    private fun sendSubscription(subscriptionParams: ArrayList<TrainSubscriptionParams>) {
        tripRepo.subscribeToTrain(subscriptionParams[subscriptionRequestCount], {
            subscriptionRequestCount++

            if (subscriptionParams.size == subscriptionRequestCount) {
                subscriptionResult.postValue(Resource.success(true))
            } else {
                sendSubscription(subscriptionParams)
            }
        }, { error ->
            subscriptionRequestCount++

            if (subscriptionParams.size == subscriptionRequestCount) {
                // Failures also advance the cursor, so the final result reflects only the last
                // request. An earlier failure followed by a successful last send posts
                // success(true).
                subscriptionResult.postValue(Resource.error(error))
            } else {
                sendSubscription(subscriptionParams)
            }
        })
    }

    fun selectTrain(train: Train, date: Date) {
        val selectedTrain = SelectedTrain(train, date)

        // The existing list is changed in place and posted again, keeping one selection per date.
        // Selecting a second train for the same date replaces the first.
        val list = selectedTrains.value

        if (list != null) {
            // Date equality is exact to the millisecond, so only a selection made with the same
            // Date value is replaced.
            val index = list.indexOfLast { it.date == date }

            if (index != -1) {
                list[index] = selectedTrain
            } else {
                list.add(selectedTrain)
            }

            selectedTrains.postValue(list)
        } else {
            selectedTrains.postValue(arrayListOf(selectedTrain))
        }
    }
}
