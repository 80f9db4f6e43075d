/*
 * Contract for sending a push token to the server and for keeping the latest token in local
 * storage.
 */
package kz.pelvevo.railway.push.repository

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.push.FcmTokenModel

interface PushTokenRepository {

    suspend fun sendPushToken(fcmTokenModel: FcmTokenModel): Result<Any>

    fun savePushToken(pushToken: String)

    fun getSavedPushToken(): String

}
