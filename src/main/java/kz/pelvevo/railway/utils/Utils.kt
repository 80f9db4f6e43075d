package kz.pelvevo.railway.utils

import android.content.Context
import androidx.preference.PreferenceManager
import kz.pelvevo.railway.token.TokenServiceConfig

object Utils {
    /** Signed in when the default preferences hold a user token (AuthRepository and TokenValidator save it there). */
    fun isAuthorized(context: Context): Boolean =
        !PreferenceManager.getDefaultSharedPreferences(context).getString(TokenServiceConfig.USER_TOKEN, null).isNullOrBlank()
}
