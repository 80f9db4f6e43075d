/*
 * Registers three app-wide Koin singletons: the MONOLITH-backed MonolithService, one Gson, and the
 * default SharedPreferences of Koin's Android context. Each one is created on first request and
 * then reused.
 */
package kz.pelvevo.railway.di

import android.preference.PreferenceManager
import com.google.gson.Gson
import kz.pelvevo.railway.base.network.MonolithService
import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What every area shares: the monolith's service, Gson, the default preferences. */
val appModule = module {
    single { ServiceGenerator.createService(Api.MONOLITH, MonolithService::class.java) }
    single { Gson() }
    single { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
}
