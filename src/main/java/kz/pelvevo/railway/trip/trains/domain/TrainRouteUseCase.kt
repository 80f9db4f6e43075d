/*
 * Declares the use case that turns route parameters into a train's route response.
 */
package kz.pelvevo.railway.trip.trains.domain

import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.trip.connection.request.RouteParams
import kz.pelvevo.railway.trip.trains.data.model.RouteResponse

interface TrainRouteUseCase : UseCase<RouteResponse, RouteParams>
