/*
 * Fetches platform seat places with one start request, then, if that answer lacks a status or the
 * needed wagons, with continue requests paced by the start answer's polling intervals. A found
 * response comes back as Either.Left and any failure as Either.Right. Each continue request reuses
 * the start response's key and the exchange price and ticket count from the search params.
 */
package kz.pelvevo.railway.trip.wagons.data.domain

import com.galnemex.networkkit.data.model.Result
import kotlinx.coroutines.delay
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.trip.wagons.data.IWagonsRepository
import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchParams
import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchPlaceResponse
import java.net.SocketTimeoutException

class GetPlatformPlaces(
    private val repository: IWagonsRepository,
) : GetPlatformPlacesUseCase {

    override suspend fun run(params: PlatformSearchParams): Either<PlatformSearchPlaceResponse, Exception> {
        // A repository error is returned at once, with no polling.
        return when (val result = repository.fetchPlatformWagonStart(params)) {
            is Result.Success -> {
                val data = result.data
                if (data.status.isNotEmpty()) {
                    if (data.forwardSearch.wagons.isNotEmpty()) {
                        // Only a null backwardCarSummaryId counts as no return leg here, so a
                        // blank one still needs backward wagons before returning without polling.
                        if (params.backwardCarSummaryId != null && data.backwardSearch?.wagons?.isNotEmpty() == true) {
                            Either.Left(data)
                        } else if (params.backwardCarSummaryId == null) {
                            Either.Left(data)
                        } else {
                            searchWithPooling(data, params)
                        }
                    } else {
                        searchWithPooling(data, params)
                    }
                } else {
                    searchWithPooling(data, params)
                }
            }

            is Result.Error -> Either.Right(result.exception)
        }
    }

    // Waits for each polling interval and asks for the rest of the places until the needed wagons arrive.
    private suspend fun searchWithPooling(
        data: PlatformSearchPlaceResponse,
        searchParams: PlatformSearchParams,
    ): Either<PlatformSearchPlaceResponse, Exception> {
        // Each pause is waited before its request. For example, intervals 1000 and 2000 give at
        // most two continue calls, after 1000 ms and then 2000 ms. Empty intervals skip straight
        // to the timeout result.
        for (pause in data.polling.intervals) {
            delay(pause.toLong())

            when (val response = fetchContinue(data, searchParams)) {
                is Result.Success -> {
                    val unwrappedData = response.data

                    val hasStatus = unwrappedData.status.isNotEmpty()
                    // An "error" status stops polling, but an empty status keeps it going.
                    val isError = hasStatus && unwrappedData.status == ERROR

                    if (isError) {
                        return Either.Right(SocketTimeoutException())
                    }

                    fun hasEssentialWagons() =
                        unwrappedData.forwardSearch.wagons.isNotEmpty() && (
                                searchParams.backwardCarSummaryId.isNullOrBlank()
                                        || unwrappedData.backwardSearch?.wagons?.isNotEmpty() == true
                                )

                    // Without a status or the needed wagons, polling moves to the next interval.
                    if (hasStatus && hasEssentialWagons()) {
                        return Either.Left(unwrappedData)
                    }
                }

                is Result.Error -> return Either.Right(response.exception)
            }
        }

        // Running out of intervals is reported as a timeout.
        return Either.Right(SocketTimeoutException())
    }

    /**
     * The start response must carry a key, because a null key throws NullPointerException.
     */
    private suspend fun fetchContinue(
        response: PlatformSearchPlaceResponse,
        searchParams: PlatformSearchParams,
    ) = repository.fetchPlatformWagonContinue(
        response.key!!,
        searchParams.exchangeParams?.price,
        searchParams.exchangeParams?.ticketsCount,
    )

    companion object {
        private const val ERROR = "error"
    }
}
