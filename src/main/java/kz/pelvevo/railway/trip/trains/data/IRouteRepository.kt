/*
 * Fetches a train's stops by RouteParams; RouteRepository implements it with one GET request.
 */
package kz.pelvevo.railway.trip.trains.data

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.trip.connection.request.RouteParams
import kz.pelvevo.railway.trip.trains.data.model.RouteDto

interface IRouteRepository {
    suspend fun getTrainRoute(params: RouteParams): Result<RouteDto>
}
