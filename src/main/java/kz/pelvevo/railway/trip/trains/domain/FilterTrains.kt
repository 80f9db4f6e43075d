package kz.pelvevo.railway.trip.trains.domain

import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult

/** Filters [trains] as it stands at each call, so a list refilled by a new search is filtered anew. */
class FilterTrains(private val trains: List<TrainSearchResult>) : FilterTrainsUseCase {
    override fun invoke(filters: List<(TrainSearchResult) -> Boolean>) =
        trains.filter { train -> filters.all { it(train) } }
}
