package kz.pelvevo.railway.di.trip

import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.trip.trains.data.ITrainSubscribeRepository
import kz.pelvevo.railway.trip.trains.data.TrainSubscribeRepository
import kz.pelvevo.railway.trip.trains.data.TrainSubscribeService
import kz.pelvevo.railway.trip.trains.domain.TrainSubscribe
import kz.pelvevo.railway.trip.trains.domain.TrainSubscribeUseCase
import kz.pelvevo.railway.trip.trains.ui.viewmodel.TrainSubscribeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Free seats of a sold-out train: the subscription at the server. */
val seatsSubscribeModule = module {
    single { ServiceGenerator.createService(Api.MONOLITH, TrainSubscribeService::class.java) }
    factory<ITrainSubscribeRepository> { TrainSubscribeRepository(get()) }
}

/** Free seats of a sold-out train: the use case and the screen's view model. */
val trainSubscribeModule = module {
    factory<TrainSubscribeUseCase> { TrainSubscribe(get()) }
    viewModel { TrainSubscribeViewModel(get(), get()) }
}
