/*
 * Declares the train-search calls that TrainsRepository makes through MonolithService, each
 * returning a Result. Two search flows sit side by side. One is newSearch with pollingNewSearch,
 * keyed by a String id and an attempt. The other is the platform search with pollingSearch, keyed
 * by a Long id and an index. Nearby dates, calendar prices, saved directions and the search-time
 * log sit alongside them.
 */
package kz.pelvevo.railway.trip.trains.data

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.trip.connection.request.ExchangeParams
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.connection.response.NearbyDateParams
import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse
import kz.pelvevo.railway.trip.connection.response.NeighboringDateDto
import kz.pelvevo.railway.trip.connection.response.PollingResponse
import kz.pelvevo.railway.trip.connection.response.SaveResponse
import kz.pelvevo.railway.trip.search.data.CalendarPricesDto
import kz.pelvevo.railway.trip.trains.data.model.NewSearchResponse
import kz.pelvevo.railway.trip.trains.data.model.SearchResponse
import kz.pelvevo.railway.trip.trains.data.model.SearchTimeRequest

interface ITrainsRepository {
    suspend fun newSearch(params: TrainSearchParams): Result<NewSearchResponse>

    suspend fun pollingNewSearch(id: String, attempt: Int): Result<NewSearchResponse>

    suspend fun loadNearbyDates(id: String): Result<NearbyDateResponse>

    /**
     * roundTrip picks the one-way or the round-trip price set; SearchViewModel keeps each set in
     * its own LiveData.
     */
    suspend fun calendarPrices(stationFrom: String, stationTo: String, roundTrip: Boolean): Result<CalendarPricesDto>

    suspend fun search(params: TrainSearchParams): Result<SearchResponse>

    /**
     * exchangeParams is null for an ordinary search, and TrainsRepository then sends a null price
     * and ticket count.
     */
    suspend fun pollingSearch(id: Long, index: Int, exchangeParams: ExchangeParams?): Result<SearchResponse>

    /**
     * This takes the same NearbyDateParams as loadPlatformNewNearbyDates but answers with a
     * PollingResponse.
     */
    suspend fun getPlatformNearbyDatesPolling(params: NearbyDateParams): Result<PollingResponse>

    suspend fun loadPlatformNewNearbyDates(params: NearbyDateParams): Result<NearbyDateResponse>

    suspend fun saveDirections(stationFrom: String, stationTo: String): Result<SaveResponse>

    suspend fun saveTrainsSearches(directionId: String, departureDate: String): Result<SaveResponse>

    suspend fun loadPlatformNearbyDates(id: String): Result<NeighboringDateDto>

    suspend fun sendSearchTime(request: SearchTimeRequest): Result<Any>

    /** The trains of the search a wait-list subscription was made from, as they are now. */
    suspend fun searchForSubscription(id: String?): Result<SearchResponse>
}
