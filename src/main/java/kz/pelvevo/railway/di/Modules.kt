/*
 * Collects the application's Koin modules into one list so they can be loaded together. Modules
 * without an import, such as `appModule` or `ordersModule`, resolve from this same package. A
 * definition in one module can depend on a type declared in another, as `mindboxModule` does with
 * the platform service.
 */
package kz.pelvevo.railway.di

import kz.pelvevo.railway.auth.di.authorizationModule
import kz.pelvevo.railway.di.auth.signInModule
import kz.pelvevo.railway.di.help.helpModule
import kz.pelvevo.railway.di.notifications.platformNotificationsModule
import kz.pelvevo.railway.di.passenger.passengersModule
import kz.pelvevo.railway.di.payment.paymentModule
import kz.pelvevo.railway.di.payment.promoCodeModule
import kz.pelvevo.railway.di.review.trainReviewModule
import kz.pelvevo.railway.di.token.tokenModule
import kz.pelvevo.railway.di.trip.contactsModule
import kz.pelvevo.railway.di.trip.routeModule
import kz.pelvevo.railway.di.trip.seatsSubscribeModule
import kz.pelvevo.railway.di.trip.trainSubscribeModule
import kz.pelvevo.railway.di.trip.tripModule
import kz.pelvevo.railway.di.trip.trains.alternativeSearchModule
import kz.pelvevo.railway.di.trip.trains.priceChartModule
import kz.pelvevo.railway.di.trip.wagons.wagonsModule
import org.koin.core.module.Module

/**
 * Koin resolves dependencies when an instance is requested, not when modules load, so list
 * position does not change dependency resolution. Every module whose definitions are needed must
 * still appear here.
 */
val modules = listOf<Module>(
    appModule,
    paymentModule,
    promoCodeModule,
    ordersModule,
    pushTokenModule,
    subscriptionModule,
    stationsModule,
    refundModule,
    searchModule,
    tokenModule,
    wagonsModule,
    trainSubscribeModule,
    routeModule,
    tripModule,
    trainReviewModule,
    passengersModule,
    authorizationModule,
    bookModule,
    contactsModule,
    alternativeSearchModule,
    signInModule,
    accountModule,
    helpModule,
    seatsSubscribeModule,
    platformTrainModule,
    priceChartModule,
    platformNotificationsModule,
    subscriptionsModule,
    mindboxModule,
)
