/*
 * Keeps the device's push setup current. Whenever the instance ID token is refreshed, the service
 * subscribes to the production-wide and Android topics. It then saves the new token in default
 * shared preferences under FIREBASE_TOKEN, where other code can read it.
 */
package kz.pelvevo.railway.push

import android.preference.PreferenceManager

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseIDService : FirebaseInstanceIdService() {

    companion object {

        val FIREBASE_TOKEN = "firebase_token"
        val TOPIC_PRODUCTION = "railways-all"
        val TOPIC_TEST = "railways-all-test"
        val TOPIC_ANDROID = "railways-android"
        val TOPIC_ANDROID_TEST = "railways-android-test"

        fun subscribeToTopics() {
            FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_PRODUCTION)
            FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_ANDROID)
        }
    }

    override fun onTokenRefresh() {
        val refreshedToken = FirebaseInstanceId.getInstance().token

        subscribeToTopics()

        sendToken(refreshedToken)
    }

    private fun sendToken(token: String?) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = sharedPreferences.edit()
        // The token may be null; putString with null acts like removing the key.
        editor.putString(FIREBASE_TOKEN, token)
        // apply writes to disk in the background, so onTokenRefresh returns without waiting for
        // the write.
        editor.apply()
    }
}
