/*
 * Binds the two platform use-case interfaces, for train search and nearby dates, to their
 * implementations as factories. Both ask for TrainsRepository by exact type, which this module
 * does not define.
 */
package kz.pelvevo.railway.di

import kz.pelvevo.railway.trip.trains.data.TrainsRepository
import kz.pelvevo.railway.trip.trains.domain.GetPlatformNearbyDates
import kz.pelvevo.railway.trip.trains.domain.GetPlatformNearbyDatesUseCase
import kz.pelvevo.railway.trip.trains.domain.GetTrainsPlatform
import kz.pelvevo.railway.trip.trains.domain.GetTrainsPlatformUseCase
import org.koin.dsl.module

/** The platform's train search and nearby days. */
val platformTrainModule = module {
    factory<GetTrainsPlatformUseCase> { GetTrainsPlatform(get<TrainsRepository>()) }
    factory<GetPlatformNearbyDatesUseCase> { GetPlatformNearbyDates(get<TrainsRepository>()) }
}
