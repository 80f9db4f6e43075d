package kz.pelvevo.railway.di.passenger

import kz.pelvevo.railway.passengers.db.PassengerDatabase
import kz.pelvevo.railway.passengers.viewmodel.SavedPassengersViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The saved passengers: their Room table and the view model of their screens. */
val passengersModule = module {
    single { PassengerDatabase.getInstance(androidContext())!!.passengerDao() }
    viewModel { SavedPassengersViewModel(get()) }
}
