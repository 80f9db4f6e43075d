/*
 * Runs a train's places search over AviaPlatformService and wraps each outcome through safeApiCall
 * into the Result the interface declares. The plain start and continue calls reshape the
 * platform's answer into SearchPlaceResponse and keep only the forward search's wagons. The
 * platform calls return that answer unchanged.
 */
package kz.pelvevo.railway.trip.wagons.data

import com.galnemex.networkkit.data.repository.BaseRepository
import kz.pelvevo.railway.base.network.AviaPlatformService
import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchParams
import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchPlaceResponse
import kz.pelvevo.railway.trip.wagons.data.model.SearchPlaceResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class WagonsRepository(private val service: AviaPlatformService) : BaseRepository(), IWagonsRepository {

    /** [params]: the search's fields, form-encoded; the answer's wagons are its cars. */
    override suspend fun fetchWagonStart(params: String) = safeApiCall {
        // The form-encoded string goes as the whole request body.
        service.searchPlaces(params.toRequestBody("application/x-www-form-urlencoded".toMediaType())).toSearchPlace()
    }

    /**
     * A plain continue sends null for both the exchange price and the ticket count.
     */
    override suspend fun fetchWagonContinue(key: String) =
        safeApiCall { service.continuePlacesSearch(key, null, null).toSearchPlace() }

    override suspend fun fetchPlatformWagonStart(params: PlatformSearchParams) =
        safeApiCall {
            with(params) {
                // The search's fields are passed by position, so their order must match the
                // service method's parameters.
                service.searchPlaces(departureCode, arrivalCode, trainNumber, departureDateTime, carType, backwardCarSummaryId)
            }
        }

    override suspend fun fetchPlatformWagonContinue(key: String, exchangePrice: Int?, ticketsCount: Int?) =
        safeApiCall { service.continuePlacesSearch(key, exchangePrice, ticketsCount) }

    /**
     * The backward search is dropped; status, polling and key carry over as they are.
     */
    private fun PlatformSearchPlaceResponse.toSearchPlace() = SearchPlaceResponse(status, forwardSearch.wagons, polling, key)
}
