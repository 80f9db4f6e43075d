/*
 * Wires the contacts screen's view model. IBookShopOrderUseCase is bound to a new
 * BookShopOrderUseCase on each request, and ContactsViewModel pulls in the shop booking, both
 * preferences bindings, the booking event use case and the three push-token use cases.
 */
package kz.pelvevo.railway.di.trip

import kz.pelvevo.railway.manager.events.repository.usecases.SendBookingEventUseCaseImpl
import kz.pelvevo.railway.trip.booking.data.usecase.BookShopOrderUseCase
import kz.pelvevo.railway.trip.booking.data.usecase.IBookShopOrderUseCase
import kz.pelvevo.railway.trip.booking.viewmodel.ContactsViewModel
import org.koin.core.qualifier.named
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The contacts screen's view model: the shop booking, the booking event, the push token. */
val contactsModule = module {
    factory<IBookShopOrderUseCase> { BookShopOrderUseCase(get()) }
    viewModel {
        // authSharedPreferences needs the SharedPreferences qualified as "default_preferences",
        // while sharedPreferences takes the unqualified one. sendBookingEventUseCase asks for the
        // concrete SendBookingEventUseCaseImpl type, so that class itself must be registered.
        ContactsViewModel(
            bookShopOrderUseCase = get(),
            sharedPreferences = get(),
            authSharedPreferences = get(named("default_preferences")),
            sendBookingEventUseCase = get<SendBookingEventUseCaseImpl>(),
            getSavedPushTokenUseCase = get(),
            sendPushTokenUseCase = get(),
            savePushTokenUseCase = get(),
        )
    }
}
