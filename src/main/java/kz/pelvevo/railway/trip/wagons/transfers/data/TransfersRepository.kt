/*
 * Fetches a train's wagons from the network service, passing station codes, departure date-time
 * and train number from the search params in that order.
 */
package kz.pelvevo.railway.trip.wagons.transfers.data

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

import kz.pelvevo.railway.base.network.MonolithService
import kz.pelvevo.railway.trip.connection.response.WagonsDto
import kz.pelvevo.railway.trip.wagons.transfers.CarsSearchParams

class TransfersRepository(private val service: MonolithService) : BaseRepository(), ITransfersRepository {
    override suspend fun fetchCars(params: CarsSearchParams): Result<WagonsDto> {
        // The service call runs inside safeApiCall and its Result is returned unchanged.
        return safeApiCall {
            service.searchWagonsForNewSearch(
                params.stationFrom.code,
                params.stationTo.code,
                params.departureDateTime,
                params.trainNum
            )
        }
    }
}
