/*
 * Wires the wait list. One WaitListService is created for the MONOLITH API, and WaitListRepository
 * is bound to a new WaitListRepositoryImpl on each request. Four use-case factories and two view
 * models follow, and Koin resolves each of their arguments by type.
 */
package kz.pelvevo.railway.di

import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.subscriptions.repository.WaitListRepository
import kz.pelvevo.railway.subscriptions.repository.WaitListRepositoryImpl
import kz.pelvevo.railway.subscriptions.repository.WaitListService
import kz.pelvevo.railway.subscriptions.ui.viewModels.SubscriptionsViewModel
import kz.pelvevo.railway.subscriptions.usecases.DeleteSubscriptionUseCase
import kz.pelvevo.railway.subscriptions.usecases.GetSubscriptionTrainsUseCase
import kz.pelvevo.railway.subscriptions.usecases.GetSubscriptionsUseCase
import kz.pelvevo.railway.trip.trains.data.TrainsRepository
import kz.pelvevo.railway.subscriptions.usecases.SubscribeToTrainFreeSeats
import kz.pelvevo.railway.trip.trains.ui.viewmodel.WaitListFormViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The wait list: subscribing, my subscriptions, deleting one, the trains to renew one with. */
val subscriptionsModule = module {
    // Because this is a single, the service is built on first request and then reused by every
    // repository created below.
    single { ServiceGenerator.createService(Api.MONOLITH, WaitListService::class.java) }
    factory<WaitListRepository> { WaitListRepositoryImpl(get(), get()) }
    factory { SubscribeToTrainFreeSeats(get()) }
    factory { GetSubscriptionsUseCase(get()) }
    factory { DeleteSubscriptionUseCase(get()) }
    // This use case asks for TrainsRepository by that exact type. No module in this file defines
    // it, so the module that does must be loaded as well.
    factory { GetSubscriptionTrainsUseCase(get<TrainsRepository>()) }
    viewModel { WaitListFormViewModel(get(), get()) }
    viewModel { SubscriptionsViewModel(get(), get(), get()) }
}
