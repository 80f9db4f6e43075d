/*
 * Wires the orders screen. OrderViewModel takes four constructor arguments, each resolved by type.
 * The repository, the time repository and the three timestamp use cases are factories, so Koin
 * builds a new one on every request.
 */
package kz.pelvevo.railway.di

import kz.pelvevo.railway.order.connection.OrderRepository
import kz.pelvevo.railway.order.domain.CurrentTimeRepository
import kz.pelvevo.railway.order.domain.CurrentTimeRepositoryImpl
import kz.pelvevo.railway.order.domain.usecase.GetLastSavedTimeStamp
import kz.pelvevo.railway.order.domain.usecase.RemoveSavedTimeStamp
import kz.pelvevo.railway.order.domain.usecase.SaveCurrentTimeStamp
import kz.pelvevo.railway.order.viewModel.OrderViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** My orders; the time of the list's last refresh is kept in the default preferences (tokenModule). */
val ordersModule = module {
    factory { OrderRepository(get()) }
    // This is registered only under the CurrentTimeRepository interface, so a request for
    // CurrentTimeRepositoryImpl itself finds no definition here.
    factory<CurrentTimeRepository> { CurrentTimeRepositoryImpl(get()) }
    factory { SaveCurrentTimeStamp(get()) }
    factory { GetLastSavedTimeStamp(get()) }
    factory { RemoveSavedTimeStamp(get()) }
    viewModel { OrderViewModel(get(), get(), get(), get()) }
}
