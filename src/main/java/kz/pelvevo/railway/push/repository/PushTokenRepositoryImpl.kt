/*
 * Sends the push token through PushService inside the base repository's safeApiCall, so the call
 * returns a Result instead of throwing. It also stores and reads the token as a string in
 * SharedPreferences under one key. Saving and reading share that single preference entry.
 */
package kz.pelvevo.railway.push.repository

import android.content.SharedPreferences
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository
import kz.pelvevo.railway.push.FcmTokenModel
import kz.pelvevo.railway.push.PushService

class PushTokenRepositoryImpl(
    private val pushService: PushService,
    private val defaultPreferences: SharedPreferences
) : BaseRepository(), PushTokenRepository {

    companion object {
        const val PUSH_TOKEN_STRING = "firebase_token"
    }

    override suspend fun sendPushToken(fcmTokenModel: FcmTokenModel) = safeApiCall({
            fcmTokenModel.appInstanceId?.let {
                // A non-blank app instance id is sent as a third argument. A blank or null id
                // falls back to the two-argument call.
                if (it.isNotBlank()) pushService.sendPush(
                    fcmTokenModel.pushToken,
                    fcmTokenModel.phoneNumber,
                    it
                ) else pushService.sendPush(fcmTokenModel.pushToken, fcmTokenModel.phoneNumber)
            } ?: kotlin.run {
                pushService.sendPush(fcmTokenModel.pushToken, fcmTokenModel.phoneNumber)
            }
        })


    override fun savePushToken(pushToken: String) {
        // apply() updates the in-memory preferences at once but writes to disk asynchronously.
        defaultPreferences.edit().putString(PUSH_TOKEN_STRING, pushToken).apply()
    }

    override fun getSavedPushToken(): String {
        // Returns an empty string when no token has been saved.
        return defaultPreferences.getString(PUSH_TOKEN_STRING, "") ?: ""
    }
}
