/*
 * Tests how the app's push token is stored and registered with the local backend.
 * FirebaseIDService saves a refreshed token into preferences, and use cases taken from the global
 * Koin context read it back. SendPushTokenUseCase then registers it with a phone and app instance,
 * and the backend's PushTokens registry is checked. The backend starts before each test;
 * afterwards it is stopped and the Firebase token cleared.
 */
package kz.pelvevo.railway.push

import androidx.preference.PreferenceManager
import backend.Backend
import backend.PushTokens
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.runBlocking
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.push.repository.useCases.IGetSavedPushTokenUseCase
import kz.pelvevo.railway.push.repository.useCases.SavePushTokenUseCase
import kz.pelvevo.railway.push.repository.useCases.SendPushTokenUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    /**
     * A getter, so the current global Koin context is read on each use.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        Backend.start(Backend.DEFAULT_PORT)
    }

    @After
    fun stop() {
        Backend.stop()
        FirebaseInstanceId.getInstance().token = null
    }

    @Test
    fun aRefreshedTokenIsStoredAndRegisteredWithThePhoneAndAppInstance() = runBlocking {
        FirebaseInstanceId.getInstance().token = "fcm-token-1"
        // The service takes the token set just above and stores it under "firebase_token".
        Robolectric.buildService(FirebaseIDService::class.java).create().get().onTokenRefresh()
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        assertEquals("fcm-token-1", prefs.getString("firebase_token", null))

        val token = koin.get<IGetSavedPushTokenUseCase>()()
        val sent = koin.get<SendPushTokenUseCase>().run(FcmTokenModel(token, "77011234567", "instance-1"))
        // Left goes with a stored registration here, while the unreachable-backend case below
        // returns Right with a value.
        assertTrue(sent is Either.Left)
        assertEquals(PushTokens.Registration("77011234567", "instance-1"), Backend.pushTokens().get("fcm-token-1"))
    }

    @Test
    fun aBlankAppInstanceIsLeftOutAndAnUnreachableBackendIsAnError() = runBlocking {
        // The token is saved through the use case directly, without the Firebase service.
        koin.get<SavePushTokenUseCase>()("fcm-token-2")
        val send = koin.get<SendPushTokenUseCase>()
        val token = koin.get<IGetSavedPushTokenUseCase>()()

        assertTrue(send.run(FcmTokenModel(token, "77017654321", " ")) is Either.Left)
        // The blank instance " " is registered as null rather than as a space.
        assertEquals(PushTokens.Registration("77017654321", null), Backend.pushTokens().get("fcm-token-2"))

        // Stopping the backend mid-test makes the same send fail, and the failure comes back as
        // Right carrying a non-null value.
        Backend.stop()
        val failed = send.run(FcmTokenModel(token, "77017654321", null))
        assertTrue(failed is Either.Right && failed.value != null)
    }
}
