/*
 * Robolectric tests of how push messages become notifications and what those notifications open.
 * Messages are built as RemoteMessage data and handed straight to onMessageReceived of
 * YandexPushService or FirebasePushService. The posted notification is then read from the shadow
 * NotificationManager by its id. The PendingIntent's saved intent shows the activity a tap would
 * open. When that is MainActivity, it is run with the intent to see the activity it starts next.
 */
package kz.pelvevo.railway.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import java.util.Locale
import kz.pelvevo.railway.FirebasePushService
import kz.pelvevo.railway.connection.PreloadingActivity
import kz.pelvevo.railway.push.yandex.YandexPushService
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.web.WebViewActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Messages as the push host hands them to the app's services, and what the notifications then open. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    /**
     * The page served by the local backend, used as the promo and web target.
     */
    private val offer = "http://127.0.0.1:8089/public_offer"
    /**
     * A getter, so each use fetches the manager from the current application.
     */
    private val manager get() = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)

    private fun shown(id: Int): Notification? = shadowOf(manager).getNotification(id)

    /**
     * The shadow of the content PendingIntent holds the Intent a tap would start.
     */
    private fun opened(id: Int): Intent = shadowOf(shown(id)!!.contentIntent).savedIntent

    private fun title(id: Int) = shown(id)!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()

    /**
     * The "yamp" value is JSON: "d" holds the title under "e" and the text under "g", and "c"
     * holds the custom payload string.
     */
    private fun yandex(custom: String, title: String = "Поезд") = message(
        "yamp" to JSONObject().put("d", JSONObject().put("e", title).put("g", "Появились места")).put("c", custom).toString()
    )

    private fun deliverToYandex(message: RemoteMessage) =
        Robolectric.buildService(YandexPushService::class.java).create().get().onMessageReceived(message)

    /** The first activity MainActivity starts when it opens with [intent]. */
    private fun startedByMain(intent: Intent): Intent =
        shadowOf(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()).nextStartedActivity

    @Test
    fun aYandexPushOpensTheSearchLinkOrThePromoPageThroughMainActivity() {
        val link = "https://tickets.example/railways/search/2700000-2708955-2027-01-10"
        // A deeplink action marked custom_push true; its URL has to reach PreloadingActivity as
        // data.
        deliverToYandex(yandex("""{"custom_push":true,"action":"deeplink","url":"$link"}"""))
        assertEquals("Поезд", title(YandexPushService.NOTIFICATION_ID))
        val deepLink = opened(YandexPushService.NOTIFICATION_ID)
        assertEquals(MainActivity::class.java.name, deepLink.component!!.className)
        val search = startedByMain(deepLink)
        assertEquals(PreloadingActivity::class.java.name, search.component!!.className)
        assertEquals(link, search.dataString)

        // custom_push given as the string "1" is also treated as custom.
        deliverToYandex(yandex("""{"custom_push":"1","action":"open_url","promo_url":"$offer"}"""))
        val promo = startedByMain(opened(YandexPushService.NOTIFICATION_ID))
        assertEquals(WebViewActivity::class.java.name, promo.component!!.className)
        assertEquals(offer, promo.getStringExtra("url_goto"))
    }

    @Test
    fun aFirebasePushWithAUrlOpensTheWebPageAndOneWithoutOpensTheApp() {
        val service = Robolectric.buildService(FirebasePushService::class.java).create().get()
        service.onMessageReceived(message("title" to "Акция", "body" to "Скидки на поезда", "url" to offer))
        // 1001 is the id under which the Firebase service posts its notification, so each message
        // replaces the previous one.
        assertEquals("Акция", title(1001))
        val web = opened(1001)
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(offer, web.getStringExtra("url_goto"))

        service.onMessageReceived(message("title" to "Новости", "body" to "Новое расписание"))
        // Without a URL, the same notification id now opens MainActivity instead of the web page.
        assertEquals(MainActivity::class.java.name, opened(1001).component!!.className)
    }

    @Test
    fun theTitleFollowsTheDeviceLanguageAndPushesNotMarkedCustomAreLeftToTheSdk() {
        val titles = """{"ru":"Поезд","kk":"Пойыз"}"""
        // The title is a JSON map by language; under the default test locale the "ru" entry is
        // used.
        deliverToYandex(yandex("""{"custom_push":1}""", titles))
        assertEquals("Поезд", title(YandexPushService.NOTIFICATION_ID))
        val locale = Locale.getDefault()
        try {
            // The locale is restored in finally, so a failed assert does not change the language
            // for later tests.
            Locale.setDefault(Locale("kk"))
            deliverToYandex(yandex("""{"custom_push":1}""", titles))
            assertEquals("Пойыз", title(YandexPushService.NOTIFICATION_ID))
        } finally {
            Locale.setDefault(locale)
        }
        deliverToYandex(yandex("""{"custom_push":1}""", """{"en":"Train"}"""))
        // With no entry for the device language, the raw JSON string itself becomes the title.
        assertEquals("""{"en":"Train"}""", title(YandexPushService.NOTIFICATION_ID))

        // After cancelAll, any notification found below would have to come from one of these four
        // messages.
        manager.cancelAll()
        deliverToYandex(yandex("""{"custom_push":false,"action":"deeplink"}"""))
        deliverToYandex(yandex("""{"action":"deeplink"}"""))
        deliverToYandex(message("title" to "Без yamp"))
        // Custom_push false, custom_push missing, no "yamp" at all, and a "yamp" without "d": none
        // of these posts a notification.
        deliverToYandex(message("yamp" to """{"c":{"custom_push":true}}"""))
        assertNull(shown(YandexPushService.NOTIFICATION_ID))
    }
}
