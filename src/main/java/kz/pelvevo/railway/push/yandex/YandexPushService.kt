/*
 * Receives AppMetrica push payloads over Firebase messaging and decides whether to draw the
 * notification itself or to leave it to the library's default handling. processPush unpacks the
 * bundle's yamp payload into a map, then the nested "c" map from it. When that custom map sets
 * custom_push, processNotification builds the notification; otherwise, or on any exception, the
 * superclass handles it. processNotification picks the title and body by device language and
 * creates the notification channel on Android O and later if it is missing. It also attaches a
 * MainActivity intent whose extras depend on the action field. Every notification uses one fixed
 * id, so each new one replaces the previous one.
 */
package kz.pelvevo.railway.push.yandex

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.push.firebase.MetricaMessagingService
import java.util.Locale
import kotlinx.serialization.json.Json
import kz.pelvevo.railway.R
import kz.pelvevo.railway.start.MainActivity

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class YandexPushService : MetricaMessagingService() {

    companion object {
        const val NOTIFICATION_ID = 1004
        const val CHANNEL_ID = "pelvevo"
        const val CHANNEL_NAME = "pelvevo_yandex"

        const val TITLE = "e"
        const val BODY = "g"

        const val YAMP = "yamp"
        const val ACTION = "action"
        const val DEEPLINK_URL = "url"
        const val PROMO_URL = "promo_url"

    }

    /**
     * Returns true when custom_push is present and is "true" in any letter case, the string "1" or
     * the integer 1. For example, "yes" or 0 gives false.
     */
    private fun customPush(data: HashMap<String, Any?>): Boolean {
        return if (data["custom_push"] != null) {
            data["custom_push"].toString().toBoolean() ||
                    data["custom_push"].toString() == "1" ||
                    data["custom_push"] == 1
        } else false
    }


    private fun processNotification(
        context: Context,
        data: HashMap<String, Any?>,
        pushData: HashMap<String, Any?>
    ) {

        // If the "d" entry is missing or is not a map, the cast throws and processPush falls back
        // to the library handling. A missing title or body key gives the text "null".
        var title = (pushData["d"] as HashMap<*, *>)[TITLE].toString()
        var body = (pushData["d"] as HashMap<*, *>)[BODY].toString()

        var titleMap: Map<String, String>? = null
        var bodyMap: Map<String, String>? = null

        // Title and body may be JSON maps of texts keyed by language
        try {
            titleMap = Json.decodeFromString<Map<String, String>?>(title)
        } catch (e: Exception) {
        }

        try {
            bodyMap = Json.decodeFromString<Map<String, String>?>(body)
        } catch (e: Exception) {
        }

        // On a device whose language is kk the kk entry is used, otherwise the ru entry. If the
        // entry is missing, the raw JSON text is kept; for example, {"ru":"A"} on a kk device
        // shows the JSON itself. Plain text fails to parse, leaves the map null and is shown as it
        // is.
        if(titleMap != null) {
            if (titleMap.isNotEmpty()) {
                title = if (Locale.getDefault().language == "kk")
                    titleMap["kk"] ?: title
                else
                    titleMap["ru"] ?: title
            }
        }

        if(bodyMap != null) {
            if (bodyMap.isNotEmpty()) {
                body = if (Locale.getDefault().language == "kk")
                    bodyMap["kk"] ?: body
                else
                    bodyMap["ru"] ?: body
            }
        }

        // A missing action becomes the string "null", which matches no branch below, so the intent
        // opens MainActivity without extras.
        val option = data[ACTION].toString()

        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later require a channel, so the channel is created only when it does
            // not exist yet.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }
        }
        val intent = Intent(context, MainActivity::class.java)

        when (option) {
            "deeplink" -> {
                // If the url value is not a string, the cast throws, and the whole push goes to
                // the library handler.
                intent.putExtra(DEEPLINK_URL, data[DEEPLINK_URL] as String?)
            }
            "open_url" -> {
                intent.putExtra(PROMO_URL, data[PROMO_URL] as String?)
            }
            "open_notification" ->{
                // Only this branch stores the action value itself rather than a URL.
                intent.putExtra(ACTION, option)
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one PendingIntent
        // whose extras the latest push replaces. Newer Android versions require a mutability flag
        // such as FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            context, 0,
            intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setColor(ContextCompat.getColor(context, R.color.accentColor))
            .setContentTitle(title)
            .setContentText(body)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        val notification = builder.build()

        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Identifies AppMetrica messages by the presence of the yamp key in their data.
     */
    fun isRelatedToYandex(remoteMessage: RemoteMessage): Boolean {
        return remoteMessage.data[YAMP] != null
    }

    override fun processPush(context: Context, data: Bundle) {

        try {
            val pushData = YandexJSONProcessor.toMap(data, YAMP)
            // The custom map is the "c" object inside the yamp payload, and only it is checked for
            // the custom_push flag.
            val customData = YandexJSONProcessor.toMap(pushData, "c")

            if (customPush(customData)) {
                processNotification(context = context, data = customData, pushData = pushData)
            } else {
                super.processPush(context, data)
            }
        } catch (e: Exception) {
            super.processPush(context, data)
        }
    }
}
