/*
 * Koin definitions for train filtering: the caller supplies the search results as a parameter, and
 * the view model hands that same list on to a newly built FilterTrains.
 */
package kz.pelvevo.railway.di.trip.trains

import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kz.pelvevo.railway.trip.trains.domain.FilterTrains
import kz.pelvevo.railway.trip.trains.ui.viewmodel.NewFilterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val filterModule = module {
    viewModel { params ->
        val trains: List<TrainSearchResult> = params.component1()
        NewFilterViewModel(trains, get<FilterTrains> { parametersOf(trains) })
    }

    factory { params ->
        val trains: List<TrainSearchResult> = params.component1()
        FilterTrains(trains)
    }
}
