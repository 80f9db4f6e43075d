/*
 * Wires the seats screens. TransfersRepository is built on MonolithService, and GetPlatformPlaces
 * wraps a WagonsRepository over an AviaPlatformService. WagonsViewModel receives both of these,
 * and TransferCarsViewModel receives a GetTransferCars built over TransfersRepository.
 */
package kz.pelvevo.railway.di.trip.wagons

import kz.pelvevo.railway.base.network.AviaPlatformService
import kz.pelvevo.railway.base.network.MonolithService
import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.trip.wagons.data.WagonsRepository
import kz.pelvevo.railway.trip.wagons.data.domain.GetPlatformPlaces
import kz.pelvevo.railway.trip.wagons.transfers.TransferCarsViewModel
import kz.pelvevo.railway.trip.wagons.transfers.data.TransfersRepository
import kz.pelvevo.railway.trip.wagons.transfers.domain.GetTransferCars
import kz.pelvevo.railway.trip.wagons.viewmodel.WagonsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The seats screens: the monolith's wagons of a train and the platform's seat search. */
val wagonsModule = module {
    // This uses the MonolithService singleton that appModule registers.
    factory { TransfersRepository(get<MonolithService>()) }
    factory {
        // This creates a new AviaPlatformService on every request instead of using the single one
        // that bookModule registers.
        GetPlatformPlaces(WagonsRepository(ServiceGenerator.createService(Api.MONOLITH, AviaPlatformService::class.java)))
    }
    viewModel { WagonsViewModel(get<TransfersRepository>(), get<GetPlatformPlaces>()) }
    // GetTransferCars is built inline, so Koin cannot supply it on its own.
    viewModel { TransferCarsViewModel(GetTransferCars(get<TransfersRepository>())) }
}
