package kz.pelvevo.railway.di.trip

import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The trip being searched and booked; MainActivity owns it, its screens share it. */
val tripModule = module {
    viewModel { TripViewModel() }
}
