package kz.pelvevo.railway.trip.trains.data

import com.galnemex.extensionkit.toString
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository
import kz.pelvevo.railway.base.network.MonolithService
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse
import kz.pelvevo.railway.trip.search.data.CalendarPricesDto
import kz.pelvevo.railway.trip.trains.data.model.NewSearchResponse

/** The train searches of the monolith: the search with polling, its nearby dates, the calendar's prices. */
class TrainsRepository(private val service: MonolithService) : BaseRepository(), ITrainsRepository {

    override suspend fun newSearch(params: TrainSearchParams): Result<NewSearchResponse> = safeApiCall {
        service.newSearch(
            params.routeDepartureCode,
            params.routeArrivalCode,
            params.from.toString("yyyy-MM-dd"),
            params.to?.toString("yyyy-MM-dd"),
        )
    }

    override suspend fun pollingNewSearch(id: String, attempt: Int): Result<NewSearchResponse> =
        safeApiCall { service.pollingNewSearch(id, attempt) }

    override suspend fun loadNearbyDates(id: String): Result<NearbyDateResponse> =
        safeApiCall { service.nearbyDates(id) }

    override suspend fun calendarPrices(stationFrom: String, stationTo: String, roundTrip: Boolean): Result<CalendarPricesDto> =
        safeApiCall { service.calendarPrices(stationFrom, stationTo, roundTrip) }
}
