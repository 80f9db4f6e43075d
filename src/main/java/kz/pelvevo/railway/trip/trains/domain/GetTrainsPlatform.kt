/*
 * Runs a train search through the repository. If the first reply has no status yet, it keeps
 * polling the same search until a reply carries one. The response comes back on the Left of Either
 * and any failure on the Right. A repository error at any step ends the call at once.
 */
package kz.pelvevo.railway.trip.trains.domain

import com.galnemex.networkkit.data.model.Result
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.trip.connection.request.ExchangeParams
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.trains.data.ITrainsRepository
import kz.pelvevo.railway.trip.trains.data.model.SearchResponse

class GetTrainsPlatform(private val repository: ITrainsRepository): GetTrainsPlatformUseCase {

    override suspend fun run(params: TrainSearchParams): Either<SearchResponse, Exception> {
        val result = repository.search(params)
        return when (result) {
            is Result.Success -> {
                // An empty status means the search is still running on the server
                if (result.data.status.isNullOrEmpty()) {
                    // Polling reuses the exchange params from the request, and the id and
                    // intervals from this first reply.
                    searchWithPooling(params.exchange, result.data)
                } else Either.Left(result.data)
            }
            is Result.Error -> {
                return Either.Right(result.exception)
            }
        }
    }

    // Polls the search after each interval until a status arrives; times out when the intervals run out
    private suspend fun searchWithPooling(exchangeParams: ExchangeParams?,
                                          data: SearchResponse
    ): Either<SearchResponse, Exception> {
        // Post-increment sends 0 with the first poll, 1 with the second, and so on, so the server
        // sees the attempt number.
        var index = 0
        // Each interval goes to delay as milliseconds, so intervals [1000, 2000] wait about 3 s at
        // most, plus request time. An empty list skips polling and times out immediately.
        data.polling.intervals.forEach { interval ->
            delay(interval.toLong())
            val result = repository.pollingSearch(data.id, index++, exchangeParams)
            when (result) {
                is Result.Success -> {
                    // A successful reply whose status is still empty falls through to the next
                    // interval.
                    if (!result.data.status.isNullOrEmpty()) return Either.Left(result.data)
                }
                is Result.Error -> {
                    return Either.Right(result.exception)
                }
            }
        }

        return Either.Right(SocketTimeoutException())
    }
}
