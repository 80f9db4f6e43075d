/*
 * Wires push-token handling. One PushService is created for the MONOLITH API, and one
 * PushTokenRepositoryImpl is bound to its interface. Three use cases are rebuilt as factories on
 * every request.
 */
package kz.pelvevo.railway.di

import androidx.preference.PreferenceManager
import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.push.PushService
import kz.pelvevo.railway.push.repository.PushTokenRepository
import kz.pelvevo.railway.push.repository.PushTokenRepositoryImpl
import kz.pelvevo.railway.push.repository.useCases.GetSavedPushTokenUseCase
import kz.pelvevo.railway.push.repository.useCases.IGetSavedPushTokenUseCase
import kz.pelvevo.railway.push.repository.useCases.SavePushTokenUseCase
import kz.pelvevo.railway.push.repository.useCases.SendPushTokenUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The push token: kept in the default preferences, registered at the monolith. */
val pushTokenModule = module {
    single { ServiceGenerator.createService(Api.MONOLITH, PushService::class.java) }
    // This is a single, so every consumer in the container shares one repository instance and the
    // preferences it holds.
    single<PushTokenRepository> {
        // The default preferences are fetched here directly instead of through get(), so this
        // repository does not depend on which SharedPreferences definitions are loaded.
        PushTokenRepositoryImpl(get(), PreferenceManager.getDefaultSharedPreferences(androidContext()))
    }
    factory<IGetSavedPushTokenUseCase> { GetSavedPushTokenUseCase(get()) }
    factory { SavePushTokenUseCase(get()) }
    factory { SendPushTokenUseCase(get()) }
}
