package kz.pelvevo.railway.trip.trains.domain

import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.trains.data.model.NewSearchResponse

/** A train search run to its end: the finished search on the left, the error on the right. */
interface GetTrainsUseCase {
    suspend fun run(params: TrainSearchParams): Either<NewSearchResponse, Exception>

    suspend operator fun invoke(params: TrainSearchParams, onResult: (Either<NewSearchResponse, Exception>) -> Unit) =
        onResult(run(params))
}
