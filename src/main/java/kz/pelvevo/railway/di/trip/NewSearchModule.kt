/*
 * Koin definitions for the train search screen: the view model is built from two use cases, each
 * wrapping a TrainsRepository.
 */
package kz.pelvevo.railway.di.trip

import kz.pelvevo.railway.trip.trains.data.TrainsRepository
import kz.pelvevo.railway.trip.trains.domain.GetNearbyDates
import kz.pelvevo.railway.trip.trains.domain.GetTrains
import kz.pelvevo.railway.trip.trains.ui.viewmodel.NewTrainsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val newSearchModule = module {
    viewModel {
        NewTrainsViewModel(get<GetTrains>(), get<GetNearbyDates>())
    }

    factory {
        GetTrains(get<TrainsRepository>())
    }

    factory {
        GetNearbyDates(get<TrainsRepository>())
    }

    // As a factory, every get builds a fresh repository, so the two use cases never share one
    // instance.
    factory {
        TrainsRepository(get())
    }
}
