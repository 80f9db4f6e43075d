package kz.pelvevo.railway.token

import android.content.Context
import androidx.preference.PreferenceManager

/** Keeps the signed-in user's phone and tokens in the default preferences, where `Utils.isAuthorized` reads the token. */
class TokenValidator(context: Context) {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun saveData(phone: String, token: String?, refreshToken: String?) {
        preferences.edit()
            .putString(TokenServiceConfig.USER_PHONE, phone)
            .putString(TokenServiceConfig.USER_TOKEN, token)
            .putString(TokenServiceConfig.REFRESH_TOKEN, refreshToken)
            .apply()
    }
}
