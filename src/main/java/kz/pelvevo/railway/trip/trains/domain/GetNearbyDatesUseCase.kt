package kz.pelvevo.railway.trip.trains.domain

import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse

/** The days around a search, by the search's id. */
interface GetNearbyDatesUseCase {
    suspend fun run(id: String): Either<NearbyDateResponse, Exception>

    suspend operator fun invoke(id: String, onResult: (Either<NearbyDateResponse, Exception>) -> Unit) =
        onResult(run(id))
}
