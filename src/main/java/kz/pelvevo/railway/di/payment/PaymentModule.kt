/*
 * Registers booking and payment. The MONOLITH PaymentService and the shop payment service are
 * built by ServiceGenerator. The payment, platform booking and shop repositories are singletons,
 * and every use case is a factory rebuilt on each request. PaymentViewModel receives twelve named
 * arguments resolved by type, including a RahmetInfo that records whether the package in
 * RAHMET_PACKAGE is installed. promoCodeModule registers ApplyPromoCode in a separate module.
 */
package kz.pelvevo.railway.di.payment

import cashback.rahmet.data.entity.RahmetInfo
import cashback.rahmet.domain.usecase.StartRahmet
import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.trip.payment.data.IPaymentRepository
import kz.pelvevo.railway.trip.payment.data.IPlatformBookingRepository
import kz.pelvevo.railway.trip.payment.data.PaymentRepository
import kz.pelvevo.railway.trip.payment.data.PaymentService
import kz.pelvevo.railway.trip.payment.data.PlatformBookingRepository
import kz.pelvevo.railway.trip.payment.domain.ApplyPromoCode
import kz.pelvevo.railway.trip.payment.domain.BookTransferUseCase
import kz.pelvevo.railway.trip.payment.domain.GetOrderPayments
import kz.pelvevo.railway.trip.payment.domain.PaymentStatus
import kz.pelvevo.railway.trip.payment.domain.PlatformBook
import kz.pelvevo.railway.trip.payment.domain.SendBookAnalytic
import kz.pelvevo.railway.trip.payment.domain.SurchargePaymentBillUseCase
import kz.pelvevo.railway.trip.payment.viewmodel.PaymentViewModel
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import payment.data.repository.ShopPaymentRepository
import payment.data.repository.ShopPaymentService
import payment.domain.usecase.FetchHtmlInternetAcquiring
import payment.domain.usecase.FetchOrderPaymentRW
import payment.domain.usecase.PaymentInternetAcquiringStart
import payment.domain.usecase.StartElectronicTransaction

/** Booking (monolith, platform WebSocket, transfers) and payment of the booked order. */
val paymentModule = module {
    single { ServiceGenerator.createService(Api.MONOLITH, PaymentService::class.java) }
    // This is bound to the interface, so consumers must ask for IPaymentRepository and not
    // PaymentRepository.
    single<IPaymentRepository> { PaymentRepository(get(), get()) }
    single<IPlatformBookingRepository> {
        // This repository gets its own new OkHttpClient, with its own connection pool and
        // dispatcher, and connects to the PLATFORM_BOOKING_SOCKET endpoint.
        PlatformBookingRepository(Api.PLATFORM_BOOKING_SOCKET, OkHttpClient(), get(), get())
    }
    // The shop service is created inline and never registered, so ShopPaymentRepository is the
    // only holder of it.
    single { ShopPaymentRepository(ServiceGenerator.createService(Api.MONOLITH, ShopPaymentService::class.java)) }
    factory { BookTransferUseCase(get()) }
    factory { PlatformBook(get()) }
    factory { PaymentStatus(get()) }
    factory { GetOrderPayments(get()) }
    factory { SendBookAnalytic(get()) }
    factory { SurchargePaymentBillUseCase(get()) }
    // The explicit type argument ties these four use cases to the single ShopPaymentRepository
    // defined above.
    factory { FetchOrderPaymentRW(get<ShopPaymentRepository>()) }
    factory { FetchHtmlInternetAcquiring(get<ShopPaymentRepository>()) }
    factory { PaymentInternetAcquiringStart(get<ShopPaymentRepository>()) }
    factory { StartElectronicTransaction(get<ShopPaymentRepository>()) }
    // This is built from the MONOLITH API value directly, not through a Koin lookup.
    factory { StartRahmet(Api.MONOLITH) }
    // Because this is a factory, the installed check runs again on every request, so it reflects
    // apps installed or removed since the last request.
    factory { RahmetInfo(rahmetAppInstalled = isInstalled(androidContext().packageManager, RAHMET_PACKAGE)) }
    viewModel {
        // The named arguments keep the twelve get() calls matched to the right parameters. Each
        // call still resolves by its parameter's type, so sharedPreferences receives the
        // unqualified SharedPreferences definition.
        PaymentViewModel(
            repository = get(),
            bookTransfer = get(),
            platformBook = get(),
            platformPaymentStatus = get(),
            getOrderPayments = get(),
            fetchOrderPayment = get(),
            htmlInternetAcquiring = get(),
            startRahmet = get(),
            sendAnalytic = get(),
            rahmetInfo = get(),
            sharedPreferences = get(),
            tokenRepository = get()
        )
    }
}

/** Promo codes for a booked order. */
val promoCodeModule = module {
    factory { ApplyPromoCode(get()) }
}

private const val RAHMET_PACKAGE = "kz.rahmet.app"

/**
 * getPackageInfo throws when the package is not installed. runCatching turns that case, and any
 * other exception, into false. Flags 0 requests no extra package details.
 */
private fun isInstalled(packageManager: android.content.pm.PackageManager, name: String) =
    runCatching { packageManager.getPackageInfo(name, 0) }.isSuccess
