package kz.pelvevo.railway.trip.trains.data

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.connection.response.NearbyDateResponse
import kz.pelvevo.railway.trip.search.data.CalendarPricesDto
import kz.pelvevo.railway.trip.trains.data.model.NewSearchResponse

interface ITrainsRepository {
    suspend fun newSearch(params: TrainSearchParams): Result<NewSearchResponse>

    suspend fun pollingNewSearch(id: String, attempt: Int): Result<NewSearchResponse>

    suspend fun loadNearbyDates(id: String): Result<NearbyDateResponse>

    suspend fun calendarPrices(stationFrom: String, stationTo: String, roundTrip: Boolean): Result<CalendarPricesDto>
}
