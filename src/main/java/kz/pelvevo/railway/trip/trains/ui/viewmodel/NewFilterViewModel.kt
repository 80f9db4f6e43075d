/*
 * Keeps a train search list filtered and sorted for the screen. Each filter method adds or removes
 * one criterion in the shared Filters object, then calls filter(). filter() passes the generated
 * filters to the use case and publishes the result through changedTrains. It then reorders that
 * result by the stored sort type, so observers get the unsorted list first and the sorted one
 * right after. The constructor list only seeds the first value.
 */
package kz.pelvevo.railway.trip.trains.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kz.pelvevo.railway.trip.trains.data.model.Filters
import kz.pelvevo.railway.trip.trains.data.model.HoursPeriod
import kz.pelvevo.railway.trip.trains.data.model.PriceRange
import kz.pelvevo.railway.trip.trains.data.model.SortType
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kz.pelvevo.railway.trip.trains.domain.FilterTrainsUseCase

class NewFilterViewModel(private val trains: List<TrainSearchResult>, private val filterTrains: FilterTrainsUseCase) :
    SuspendableViewModel() {

    /**
     * Reused by every filter() call; only the lower-seat and Talgo methods change it, and they
     * reset it to NONE unless a sort type is passed.
     */
    private var sortType: SortType = SortType.NONE

    private val filters = Filters()

    private val _changedTrains = MutableLiveData<List<TrainSearchResult>>()
    val changedTrains: LiveData<List<TrainSearchResult>> = _changedTrains

    init {
        // Shows the unfiltered list until the first filter call.
        _changedTrains.value = trains
    }

    fun filterWagonTypes(type: String, toAdd: Boolean) {
        if (toAdd) {
            filters.wagonTypes.add(type)
        } else {
            filters.wagonTypes.remove(type)
        }
        filter()
    }

    fun filterDepartureTimes(period: HoursPeriod, toAdd: Boolean) {
        if (toAdd) {
            filters.departurePeriods.add(period)
        } else {
            filters.departurePeriods.remove(period)
        }
        filter()
    }

    fun filterArrivalTimes(period: HoursPeriod, toAdd: Boolean) {
        if (toAdd) {
            filters.arrivalPeriods.add(period)
        } else {
            filters.arrivalPeriods.remove(period)
        }
        filter()
    }

    fun filterPrices(range: PriceRange, toAdd: Boolean) {
        if (toAdd) {
            filters.prices.add(range)
        } else {
            filters.prices.remove(range)
        }
        filter()
    }

    fun filterLowerSeats(needLower: Boolean, sortType: SortType = SortType.NONE) {
        filters.onlyLowerSeats = needLower
        this.sortType = sortType
        filter()
    }

    fun filterTalgo(needTalgo: Boolean, sortType: SortType = SortType.NONE) {
        this.sortType = sortType
        filters.onlyTalgo = needTalgo
        filter()
    }

    fun filter() {
        // The new result replaces the shown list and is ordered by the stored sort type.
        val result = filterTrains(filters.generateFilters())
        _changedTrains.value = result
        sort(sortType, result)

    }

    /**
     * Sorts without filtering; by default it reorders whatever list is currently shown, or an
     * empty list if none was set.
     */
    fun sort(
        sortType: SortType,
        trainsToSort: List<TrainSearchResult> = changedTrains.value ?: emptyList()
    ) {
        // NONE and any other unmatched type re-publish the current value unchanged, which right
        // after filter() is the unsorted result.
        _changedTrains.value = when (sortType) {
            SortType.SORT_BY_PRICE -> {
                // ordered by the cheapest car of each train
                trainsToSort.sortedBy { train ->
                    train.carSummaries.minByOrNull { it.price }!!.price
                }
            }
            // Most free seats across all cars comes first; cars with 3 and 5 free seats give that
            // train a total of 8.
            SortType.SORT_BY_PLACES -> trainsToSort.sortedByDescending { train ->
                train.carSummaries.sumOf { it.freeSeatsTotalCount }
            }
            SortType.SORT_BY_DURATION -> trainsToSort.sortedBy { it.tripDuration }
            SortType.SORT_BY_RATING -> trainsToSort.sortedByDescending { it.trainInfo.rating }
            // Compares the raw strings character by character, not parsed times.
            SortType.SORT_BY_DEPARTURE_TIME -> trainsToSort.sortedBy { it.departureDateTimeStr }
            SortType.SORT_BY_ARRIVAL_TIME -> trainsToSort.sortedBy { it.arrivalDateTimeStr }
            else -> changedTrains.value
        }
    }

}
