package kz.pelvevo.railway.trip.wagons.data

import com.galnemex.networkkit.data.repository.BaseRepository
import kz.pelvevo.railway.base.network.AviaPlatformService
import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchParams

class WagonsRepository(private val service: AviaPlatformService) : BaseRepository(), IWagonsRepository {

    override suspend fun fetchPlatformWagonStart(params: PlatformSearchParams) =
        safeApiCall {
            with(params) {
                service.searchPlaces(departureCode, arrivalCode, trainNumber, departureDateTime, carType, backwardCarSummaryId)
            }
        }

    override suspend fun fetchPlatformWagonContinue(key: String, exchangePrice: Int?, ticketsCount: Int?) =
        safeApiCall { service.continuePlacesSearch(key, exchangePrice, ticketsCount) }
}
