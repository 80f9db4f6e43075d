/*
 * Forwards each ITrainsRepository call to MonolithService, one request per call, wrapped in
 * safeApiCall so callers get a Result instead of the raw answer. Beyond forwarding, the only work
 * is unpacking params objects and formatting Dates as yyyy-MM-dd. Nothing is kept between calls.
 * To poll a running search, call pollingNewSearch or pollingSearch again with the next attempt or
 * index.
 */
package kz.pelvevo.railway.trip.trains.data

import com.galnemex.extensionkit.toString
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository
import kz.pelvevo.railway.base.network.MonolithService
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

/**
 * The train searches: the search with polling, its nearby dates, the calendar's prices, the platform's search and
 * nearby days, and the search-time log.
 */
class TrainsRepository(private val service: MonolithService) : BaseRepository(), ITrainsRepository {

    override suspend fun newSearch(params: TrainSearchParams): Result<NewSearchResponse> = safeApiCall {
        // from is always formatted. When to is null, the safe call skips formatting and null is
        // sent in its place.
        service.newSearch(
            params.routeDepartureCode,
            params.routeArrivalCode,
            params.from.toString("yyyy-MM-dd"),
            params.to?.toString("yyyy-MM-dd"),
        )
    }

    /**
     * One poll of a running newSearch by its id. attempt is forwarded as given, with no counting
     * here.
     */
    override suspend fun pollingNewSearch(id: String, attempt: Int): Result<NewSearchResponse> =
        safeApiCall { service.pollingNewSearch(id, attempt) }

    override suspend fun loadNearbyDates(id: String): Result<NearbyDateResponse> =
        safeApiCall { service.nearbyDates(id) }

    override suspend fun calendarPrices(stationFrom: String, stationTo: String, roundTrip: Boolean): Result<CalendarPricesDto> =
        safeApiCall { service.calendarPrices(stationFrom, stationTo, roundTrip) }

    /**
     * Unlike newSearch, only the departure day goes out; TrainSearchParams.to is not sent.
     */
    override suspend fun search(params: TrainSearchParams): Result<SearchResponse> = safeApiCall {
        service.search(params.routeDepartureCode, params.routeArrivalCode, params.from.toString("yyyy-MM-dd"))
    }

    /**
     * Unpacks exchangeParams into price and ticketsCount; both go as null when there is no
     * exchange.
     */
    override suspend fun pollingSearch(id: Long, index: Int, exchangeParams: ExchangeParams?): Result<SearchResponse> =
        safeApiCall { service.pollingSearch(id, index, exchangeParams?.price, exchangeParams?.ticketsCount) }

    /**
     * Sends the same three fields as loadPlatformNewNearbyDates, but to startNearbyDates, which
     * answers with a PollingResponse.
     */
    override suspend fun getPlatformNearbyDatesPolling(params: NearbyDateParams): Result<PollingResponse> =
        safeApiCall { service.startNearbyDates(params.stationFrom, params.stationTo, params.departureDate) }

    override suspend fun loadPlatformNewNearbyDates(params: NearbyDateParams): Result<NearbyDateResponse> =
        safeApiCall { service.loadNearbyDates(params.stationFrom, params.stationTo, params.departureDate) }

    override suspend fun saveDirections(stationFrom: String, stationTo: String): Result<SaveResponse> =
        safeApiCall { service.saveDirections(stationFrom, stationTo) }

    override suspend fun saveTrainsSearches(directionId: String, departureDate: String): Result<SaveResponse> =
        safeApiCall { service.saveTrainsSearches(directionId, departureDate) }

    override suspend fun loadPlatformNearbyDates(id: String): Result<NeighboringDateDto> =
        safeApiCall { service.neighboringDates(id) }

    /**
     * Sends the SearchTimeRequest as it is; the Result's Any payload has no typed content to read.
     */
    override suspend fun sendSearchTime(request: SearchTimeRequest): Result<Any> = safeApiCall { service.sendSearchTime(request) }

    /**
     * id may be null and is passed on unchanged.
     */
    override suspend fun searchForSubscription(id: String?): Result<SearchResponse> =
        safeApiCall { service.searchForSubscription(id) }
}
