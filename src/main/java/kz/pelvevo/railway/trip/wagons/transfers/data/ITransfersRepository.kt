/*
 * Fetches one train's cars as a WagonsDto Result; WagonsViewModel calls it once per train and
 * checks isSuccess.
 */
package kz.pelvevo.railway.trip.wagons.transfers.data

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.trip.connection.response.WagonsDto
import kz.pelvevo.railway.trip.wagons.transfers.CarsSearchParams

interface ITransfersRepository {
    suspend fun fetchCars(params: CarsSearchParams): Result<WagonsDto>
}
