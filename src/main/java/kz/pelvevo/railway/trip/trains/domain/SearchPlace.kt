/*
 * Starts a place search for the given string. If the first reply is incomplete, it polls the
 * continuation using that reply's key. A reply counts as done only with a non-empty status and at
 * least one car. Repository errors pass through unchanged on the Right of Either.
 */
package kz.pelvevo.railway.trip.trains.domain

import com.galnemex.networkkit.data.model.Result
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.trip.wagons.data.IWagonsRepository
import kz.pelvevo.railway.trip.wagons.data.model.SearchPlaceResponse

class SearchPlace(private val repository: IWagonsRepository) : SearchPlaceUseCase {

    override suspend fun run(params: String): Either<SearchPlaceResponse, Exception> =
        when (val response = repository.fetchWagonStart(params)) {
            is Result.Success -> {
                // No status or no cars yet: keep polling for the result
                if (response.data.status.isEmpty() || response.data.cars.isEmpty()) {
                    searchWithPooling(response.data)
                } else Either.Left(response.data)
            }
            is Result.Error -> {
                Either.Right(response.exception)
            }
        }

    // Polls after each interval; an "error" status or running out of intervals counts as a timeout
    private suspend fun searchWithPooling(data: SearchPlaceResponse): Either<SearchPlaceResponse, Exception> {
        data.polling.intervals.forEach {
            delay(it.toLong())
            // The key comes from the first reply only and is forced non-null. Every poll reuses
            // it, and keys in later replies are ignored.
            when (val response = repository.fetchWagonContinue(data.key!!)) {
                is Result.Success -> {
                    // The error check runs before the cars check, so an "error" reply that lists
                    // cars still fails.
                    if (response.data.status.isNotEmpty() && response.data.status == ERROR) {
                        return Either.Right(SocketTimeoutException())
                    }

                    // A non-error status with no cars keeps polling, as does an empty status.
                    if (response.data.status.isNotEmpty()) {
                        if (response.data.cars.isNotEmpty()) return Either.Left(response.data)
                    }
                }
                is Result.Error -> {
                    return Either.Right(response.exception)
                }
            }
        }

        // With an empty interval list no continuation is requested, and this timeout is returned
        // right after the first reply.
        return Either.Right(SocketTimeoutException())
    }

    companion object {
        /**
         * Matched with ==, so only this exact lowercase string counts as an error.
         */
        private const val ERROR = "error"
    }
}
