package kz.pelvevo.railway.trip.wagons.data

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.trip.wagons.data.model.SearchPlaceResponse

/** The places search of a train: started with its parameters, then asked again by its key. */
interface IWagonsRepository {
    suspend fun fetchWagonStart(params: String): Result<SearchPlaceResponse>

    suspend fun fetchWagonContinue(key: String): Result<SearchPlaceResponse>
}
