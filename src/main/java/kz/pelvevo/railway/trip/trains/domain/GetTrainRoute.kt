/*
 * Loads a train route and turns the repository's answer into Either, with the route in Left or an
 * exception in Right.
 */
package kz.pelvevo.railway.trip.trains.domain

import com.galnemex.networkkit.data.model.Result

import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.model.Monolith200Error
import kz.pelvevo.railway.trip.connection.request.RouteParams
import kz.pelvevo.railway.trip.trains.data.IRouteRepository
import kz.pelvevo.railway.trip.trains.data.model.RouteResponse

class GetTrainRoute(private val repository: IRouteRepository) : TrainRouteUseCase {
    override suspend fun run(params: RouteParams): Either<RouteResponse, Exception> {
        return when (val response = repository.getTrainRoute(params)) {
            is Result.Success -> {
                // A successful transport result can still carry a failure flag; then the body's
                // text is wrapped in Monolith200Error instead of returning the result.
                if (response.data.isSuccess){
                    // The result is expected to be non-null whenever isSuccess is true; a null
                    // here throws NullPointerException.
                    return Either.Left(response.data.result!!)
                } else {
                    return Either.Right(Monolith200Error(response.data.text))
                }
            }
            is Result.Error -> {
                Either.Right(response.exception)
            }
        }
    }
}
