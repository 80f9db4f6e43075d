/*
 * Loads the days around a search through the repository by the search's id and recasts the network
 * result as an Either, which the use case's invoke passes on to its callback.
 */
package kz.pelvevo.railway.trip.trains.domain

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse
import kz.pelvevo.railway.trip.trains.data.ITrainsRepository

class GetNearbyDates(private val repository: ITrainsRepository) : GetNearbyDatesUseCase {

    /**
     * Success puts the response on the left and Error puts its exception on the right, the same
     * sides GetNearbyDatesUseCase declares.
     */
    override suspend fun run(id: String): Either<NearbyDateResponse, Exception> =
        when (val response = repository.loadNearbyDates(id)) {
            is Result.Success -> Either.Left(response.data)
            is Result.Error -> Either.Right(response.exception)
        }
}
