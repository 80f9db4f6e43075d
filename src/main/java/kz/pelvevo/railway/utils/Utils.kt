package kz.pelvevo.railway.utils

import android.content.Context
import androidx.preference.PreferenceManager

object Utils {
    /** Key of the signed-in user's token in the default preferences. */
    private const val USER_TOKEN = "user_token"

    fun isAuthorized(context: Context): Boolean =
        !PreferenceManager.getDefaultSharedPreferences(context).getString(USER_TOKEN, null).isNullOrBlank()
}
