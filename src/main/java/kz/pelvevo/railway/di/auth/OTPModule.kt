/*
 * Declares for Koin the one-time-password view model, built with a caller-supplied phone number,
 * and the auth repository it resolves.
 */
package kz.pelvevo.railway.di.auth

import android.content.SharedPreferences
import kz.pelvevo.railway.auth.data.network.AuthRepository
import kz.pelvevo.railway.auth.data.network.AuthService
import kz.pelvevo.railway.auth.data.network.IAuthRepository
import kz.pelvevo.railway.auth.ui.viewmodel.OTPViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val otpModule = module {
    viewModel { (phone: String) ->
        OTPViewModel(
            get<AuthRepository>() as IAuthRepository,
            phone
        )
    }

    // A factory builds a new AuthRepository on every lookup, including the one requested by the
    // view model above.
    factory {
        val service = get<AuthService>()
        val pref = get<SharedPreferences>()
        // The qualifier selects a second preference store, separate from the unqualified one.
        val userPref = get<SharedPreferences>(named("default_preferences"))
        AuthRepository(service, pref, userPref)
    }
}

/** The name di/Modules.kt lists the sign-in module under. */
val signInModule = otpModule
