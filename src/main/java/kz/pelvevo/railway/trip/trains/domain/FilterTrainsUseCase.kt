package kz.pelvevo.railway.trip.trains.domain

import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult

/** The trains that pass every one of the filters given. */
interface FilterTrainsUseCase {
    operator fun invoke(filters: List<(TrainSearchResult) -> Boolean>): List<TrainSearchResult>
}
