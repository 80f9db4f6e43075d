/*
 * Wires start-of-sales subscriptions. ISubscriptionRepository gets a new SubscriptionRepository on
 * each request, and SubscriptionViewModel takes two dependencies resolved by type.
 */
package kz.pelvevo.railway.di

import kz.pelvevo.railway.startSales.data.ISubscriptionRepository
import kz.pelvevo.railway.startSales.data.SubscriptionRepository
import kz.pelvevo.railway.startSales.viewModel.SubscriptionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Start-of-sales subscriptions (through the monolith service of appModule). */
val subscriptionModule = module {
    factory<ISubscriptionRepository> { SubscriptionRepository(get(), get()) }
    viewModel { SubscriptionViewModel(get(), get()) }
}
