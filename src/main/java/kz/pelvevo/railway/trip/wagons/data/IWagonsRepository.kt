package kz.pelvevo.railway.trip.wagons.data

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchParams
import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchPlaceResponse

interface IWagonsRepository {
    suspend fun fetchPlatformWagonStart(params: PlatformSearchParams): Result<PlatformSearchPlaceResponse>

    suspend fun fetchPlatformWagonContinue(
        key: String,
        exchangePrice: Int?,
        ticketsCount: Int?
    ): Result<PlatformSearchPlaceResponse>
}
