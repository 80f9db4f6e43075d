package kz.pelvevo.railway.auth.domain.repository

import android.content.SharedPreferences
import kz.pelvevo.railway.token.TokenServiceConfig

/** The signed-in user's token as AuthRepository saved it; null when nobody is signed in. */
class LocalTokenRepository(private val preferences: SharedPreferences) {
    val consumerToken: String?
        get() = preferences.getString(TokenServiceConfig.USER_TOKEN, null)
}
