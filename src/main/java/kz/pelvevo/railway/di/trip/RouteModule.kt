/*
 * Wires train routes: IRouteRepository and TrainRouteUseCase are factories, and GetTrainRoute
 * receives the repository through get().
 */
package kz.pelvevo.railway.di.trip

import kz.pelvevo.railway.trip.trains.data.IRouteRepository
import kz.pelvevo.railway.trip.trains.data.RouteRepository
import kz.pelvevo.railway.trip.trains.data.RouteService
import kz.pelvevo.railway.trip.trains.domain.GetTrainRoute
import kz.pelvevo.railway.trip.trains.domain.TrainRouteUseCase
import org.koin.dsl.module

/** A train's route, which the route sheet shows. */
val routeModule = module {
    // Because this is a factory, RouteService.createService() runs again on every request, so each
    // repository gets a new service.
    factory<IRouteRepository> { RouteRepository(RouteService.createService()) }
    factory<TrainRouteUseCase> { GetTrainRoute(get()) }
}
