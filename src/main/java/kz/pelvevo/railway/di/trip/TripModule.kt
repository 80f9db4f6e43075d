package kz.pelvevo.railway.di.trip

import kz.pelvevo.railway.di.trainsModule
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The trip being searched and booked, which MainActivity owns and its screens share; and the
 * monolith's trip search (trainsModule).
 */
val tripModule = module {
    includes(trainsModule)
    viewModel { TripViewModel() }
}
