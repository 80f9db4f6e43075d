package kz.pelvevo.railway.di

import kz.pelvevo.railway.base.network.MonolithService
import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.startSales.data.ISubscriptionRepository
import kz.pelvevo.railway.startSales.data.SubscriptionRepository
import kz.pelvevo.railway.startSales.viewModel.SubscriptionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Start-of-sales subscriptions (through the monolith). */
val subscriptionModule = module {
    single { ServiceGenerator.createService(Api.MONOLITH, MonolithService::class.java) }
    factory<ISubscriptionRepository> { SubscriptionRepository(get(), get()) }
    viewModel { SubscriptionViewModel(get(), get()) }
}
