package kz.pelvevo.railway.di.token

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kz.pelvevo.railway.auth.domain.repository.LocalTokenRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The user's preferences: AuthRepository saves the token in the unqualified ones and the phone in "default_preferences";
 * both are the default preferences, where Utils.isAuthorized and ContactsViewModel read them.
 */
val tokenModule = module {
    single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
    single<SharedPreferences>(named("default_preferences")) { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
    factory { LocalTokenRepository(get()) }
}
