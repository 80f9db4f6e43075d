/*
 * Runs a train search that may finish at once or may need polling. The first response is returned
 * directly when it already has a non-empty status. Otherwise its id and polling intervals drive
 * repeated poll calls, each sent after a delay, until a poll carries a status or a split items
 * status. Left holds the search response and Right any exception, including a timeout when polling
 * runs out.
 */
package kz.pelvevo.railway.trip.trains.domain

import com.galnemex.networkkit.data.model.Result

import java.net.SocketTimeoutException

import kotlinx.coroutines.delay

import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.trains.data.ITrainsRepository
import kz.pelvevo.railway.trip.trains.data.model.NewSearchResponse

class GetTrains(private val repository: ITrainsRepository) : GetTrainsUseCase {

    override suspend fun run(params: TrainSearchParams): Either<NewSearchResponse, Exception> {
        return when (val response = repository.newSearch(params)) {
            is Result.Success -> {
                response.data.status.let {
                    if (it.isNullOrEmpty()){
                        // A null or empty status means the results are not ready, so the initial
                        // response's id and intervals start polling.
                        searchWithPooling(response.data)
                    } else {
                        Either.Left(response.data)
                    }
                }
            }
            is Result.Error -> {
                Either.Right(response.exception)
            }
        }
    }

    // Polls the search until it reports a status or a split items status;
    // running out of intervals is treated as a timeout.
    private suspend fun searchWithPooling(data: NewSearchResponse): Either<NewSearchResponse, Exception> {
        var attempt = 0
        data.polling.intervals.let { polyIntervals ->
            for (polling in polyIntervals) {
                // Each interval is waited before its own poll, so intervals [500, 1000] send the
                // first poll after 500 ms and the second after a further 1000 ms.
                delay(polling)
                // attempt starts at 0 and grows by one with each poll sent.
                when (val response = repository.pollingNewSearch(id = data.id, attempt++)) {
                    is Result.Success -> {
                       response.data.status.let {
                           when {
                               // Either non-empty field ends polling; when both are null or empty,
                               // the loop moves on to the next interval.
                               !it.isNullOrEmpty() || !response.data.splitItemsStatus.isNullOrEmpty() -> {
                                    return Either.Left(response.data)
                               }
                               else -> Unit
                           }
                       }
                    }
                    is Result.Error -> {
                        // A failed poll stops polling at once instead of trying the next interval.
                        return Either.Right(response.exception)
                    }
                }
            }
            // Reached when every interval passed without a ready response, or at once when
            // intervals is empty.
            return  Either.Right(SocketTimeoutException())
        }
    }
}
