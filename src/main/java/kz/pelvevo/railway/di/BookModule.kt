package kz.pelvevo.railway.di

import kz.pelvevo.railway.base.network.AviaPlatformService
import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.trip.booking.viewmodel.BookViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The platform services and the contacts screen's services and public offer. */
val bookModule = module {
    single { ServiceGenerator.createService(Api.MONOLITH, AviaPlatformService::class.java) }
    viewModel { BookViewModel(get()) }
}
