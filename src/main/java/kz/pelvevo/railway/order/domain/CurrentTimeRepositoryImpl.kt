/*
 * Keeps one wall-clock time stamp in SharedPreferences under a fixed key; reading it returns
 * milliseconds elapsed since the save.
 */
package kz.pelvevo.railway.order.domain

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.Date

class CurrentTimeRepositoryImpl(
    private val preference: SharedPreferences
) : CurrentTimeRepository {

    companion object {
        private const val CURRENT_TIME = "current_time"
    }

    override fun saveCurrentTimeStamp() {
        preference.edit {
            putLong(CURRENT_TIME, Date().time)
        }
    }

    override fun getLastSavedCurrentTimeStamp(): Long {
        // With nothing saved, the default is the current time, so the result is about 0; saved
        // 1000 and now 4000 gives 3000.
        return Date().time - preference.getLong(CURRENT_TIME, Date().time)
    }

    override fun removeSavedTimeStamp() {
        preference.edit {
            remove(CURRENT_TIME)
        }
    }
}
