package kz.pelvevo.railway.di

import kz.pelvevo.railway.di.trip.newSearchModule
import kz.pelvevo.railway.di.trip.trains.filterModule
import kz.pelvevo.railway.trip.search.viewmodel.SearchViewModel
import kz.pelvevo.railway.trip.trains.data.TrainsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The search: the form's calendar prices, the train list's search (newSearchModule) and its filter. */
val searchModule = module {
    includes(newSearchModule, filterModule)
    viewModel { SearchViewModel(get<TrainsRepository>()) }
}
