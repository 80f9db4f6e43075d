/*
 * Keeps two nullable strings in a private SharedPreferences file, read and written on every
 * property access. Writes use apply, so the next read sees the new value at once while the disk
 * write happens later.
 */
package kz.pelvevo.railway.trip.utils

import android.app.Activity
import android.content.Context

/** The ids of the current search session, kept in the activity's preferences by the search screens. */
class SessionManager(activity: Activity) {

    private val preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    var sessionID: String?
        get() = preferences.getString(SESSION_ID, null)
        set(value) = preferences.edit().putString(SESSION_ID, value).apply()

    var searchID: String?
        get() = preferences.getString(SEARCH_ID, null)
        set(value) = preferences.edit().putString(SEARCH_ID, value).apply()

    /**
     * The property getter already has the JVM name getSessionID, so this function is renamed to
     * avoid a clash. Java callers reach it as sessionId.
     */
    @JvmName("sessionId")
    fun getSessionID(): String? = sessionID

    companion object {
        private const val PREFERENCES = "session"
        private const val SESSION_ID = "session_id"
        private const val SEARCH_ID = "search_id"
    }
}
