/*
 * Declares for Koin how to create the trains view model from injected dependencies.
 */
package kz.pelvevo.railway.di

import kz.pelvevo.railway.trip.trains.data.ITrainsRepository
import kz.pelvevo.railway.trip.trains.data.TrainsRepository
import kz.pelvevo.railway.trip.trains.ui.viewmodel.TrainsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val trainsModule: Module = module {
    viewModel {
        // Looked up by concrete class, so TrainsRepository itself must be declared in Koin.
        TrainsViewModel(get<TrainsRepository>() as ITrainsRepository, get())
    }
}
