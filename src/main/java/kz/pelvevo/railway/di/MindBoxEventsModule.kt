/*
 * Registers Koin factory definitions for a repository built from the platform service and four
 * event-sending use cases that each wrap that repository. Every `get` resolves a fresh instance
 * when requested.
 */
package kz.pelvevo.railway.di

import kz.pelvevo.railway.base.network.AviaPlatformService
import kz.pelvevo.railway.manager.events.repository.MindBoxRepositoryImpl
import kz.pelvevo.railway.manager.events.repository.usecases.SendBookingEventUseCaseImpl
import kz.pelvevo.railway.manager.events.repository.usecases.SendLoginEventUseCaseImpl
import kz.pelvevo.railway.manager.events.repository.usecases.SendPlaceSearchEventUseCaseImpl
import kz.pelvevo.railway.manager.events.repository.usecases.SendTrainSearchEventUseCaseImpl
import org.koin.dsl.module

val mindboxModule = module {
    // `AviaPlatformService` is not declared here, so another loaded module must provide it or
    // resolving the repository fails at runtime.
    factory { MindBoxRepositoryImpl(get<AviaPlatformService>()) }

    // Use cases are looked up by concrete type, and because of `factory`, each one receives its
    // own new repository instance.
    factory { SendBookingEventUseCaseImpl(get<MindBoxRepositoryImpl>()) }
    factory { SendLoginEventUseCaseImpl(get<MindBoxRepositoryImpl>()) }
    factory { SendTrainSearchEventUseCaseImpl(get<MindBoxRepositoryImpl>()) }
    factory { SendPlaceSearchEventUseCaseImpl(get<MindBoxRepositoryImpl>()) }
}
