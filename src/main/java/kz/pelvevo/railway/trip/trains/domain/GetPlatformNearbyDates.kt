/*
 * Fetches nearby travel dates in two requests: the repository first returns a polling plan, then,
 * after waiting on that plan's intervals, the dates are loaded. Results come back as Either, with
 * the response in Left and any exception in Right.
 */
package kz.pelvevo.railway.trip.trains.domain

import com.galnemex.networkkit.data.model.Result

import java.net.SocketTimeoutException

import kotlinx.coroutines.delay

import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.trip.connection.response.NearbyDateParams
import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse
import kz.pelvevo.railway.trip.connection.response.Pooling
import kz.pelvevo.railway.trip.trains.data.ITrainsRepository

class GetPlatformNearbyDates(
    private val repository: ITrainsRepository
) : GetPlatformNearbyDatesUseCase {

    /**
     * A failed polling request is returned as Right at once, with no delay and no second request.
     */
    override suspend fun run(params: NearbyDateParams): Either<NearbyDateResponse, Exception> {
        return when (val pollingResult = repository.getPlatformNearbyDatesPolling(params)) {
            is Result.Success -> {
                loadNearbyDate(params = params, polling = pollingResult.data.polling)
            }
            is Result.Error -> {
                Either.Right(pollingResult.exception)
            }
        }
    }

    // Waits for the first polling interval, then returns whatever the repository answers;
    // without any interval the request is treated as timed out.
    private suspend fun loadNearbyDate(
        params: NearbyDateParams,
        polling: Pooling
    ): Either<NearbyDateResponse, Exception> {
        polling.intervals.let { polyIntervals ->
            for (interval in polyIntervals) {
                // delay takes milliseconds, so an interval of 500 waits half a second before the
                // load request.
                delay(interval)
                when (val response = repository.loadPlatformNewNearbyDates(params)) {
                    is Result.Success -> {
                        return  Either.Left(response.data)
                    }
                    is Result.Error -> {
                        return Either.Right(response.exception)
                    }
                }
            }
            // Reached only when intervals is empty, because every pass of the loop returns.
            return Either.Right(SocketTimeoutException())
        }
    }
}
