package kz.pelvevo.railway.manager

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends analytics events: names from [Event] to Firebase Analytics, page names to AppsFlyer. */
object EventManager {

    /** Does nothing without a [context] (a detached screen). */
    fun logEvent(context: Context?, idEvent: String, params: Bundle? = null) {
        context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(idEvent, params)
    }

    @JvmName("logEventData")
    fun logEvent(context: Context?, idEvent: String, eventData: Bundle) = logEvent(context, idEvent, params = eventData)

    fun logAppsFlyerEvent(context: Context, eventName: String) {
        AppsFlyerLib.getInstance().trackEvent(context, eventName, null)
    }
}
