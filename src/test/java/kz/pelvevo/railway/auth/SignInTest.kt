/*
 * Runs sign-in end to end against a local Backend, which is started on its default port before
 * each test and stopped after it. The drawer's account item opens the sign-in dialog, a valid
 * phone leads to OTPFragment, and the code the backend recorded for that phone completes sign-in.
 * The tests check the token and phone saved in default shared preferences and that both screens
 * close. They also check that a short number and a wrong code are refused, and that a resend sent
 * too soon shows an alert.
 */
package kz.pelvevo.railway.auth

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.iterator
import androidx.preference.PreferenceManager
import backend.Backend
import com.google.android.material.navigation.NavigationView
import kz.pelvevo.railway.R
import kz.pelvevo.railway.auth.ui.fragment.OTPFragment
import kz.pelvevo.railway.auth.ui.fragment.SignInDialogFragment
import kz.pelvevo.railway.booking.BookingChain.await
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.token.TokenServiceConfig
import kz.pelvevo.railway.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign-in from the drawer of the running app: phone, the code the backend sent, the token. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * The tests type both "8 701 123 45 67" and "+7 701 123 45 67", and both are expected to reach
     * the backend as this number.
     */
    private val phone = "77011234567"
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Backend.start(Backend.DEFAULT_PORT)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() = Backend.stop()

    /**
     * Runs the pending main-looper tasks, so fragment transactions and click handlers finish
     * before the next check.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Both screens are looked up by a tag equal to their class name, so these return null once the
     * fragment is removed.
     */
    private fun signIn() = activity.supportFragmentManager.findFragmentByTag(SignInDialogFragment::class.java.name)

    private fun otp() = activity.supportFragmentManager.findFragmentByTag(OTPFragment::class.java.name) as OTPFragment?

    private fun alert() = ShadowDialog.getLatestDialog() as? AlertDialog

    /** The drawer's sign-in item, the phone as typed, "continue". */
    private fun enterPhone(typed: String) {
        val menu = activity.findViewById<NavigationView>(R.id.navView).menu as MenuBuilder
        // The sign-in item is found by its title and triggered through the menu, as a drawer tap
        // would be.
        menu.performItemAction(menu.iterator().asSequence().first { it.title == activity.getString(R.string.account_title) }, 0)
        settle()
        val view = signIn()!!.requireView()
        view.findViewById<EditText>(R.id.signInPhone).setText(typed)
        view.findViewById<TextView>(R.id.signInButton).performClick()
        settle()
    }

    private fun enterCode(code: String) = otp()!!.requireView().findViewById<EditText>(R.id.pinEditText).setText(code)

    @Test
    fun theCodeTheBackendSentSignsInAndSavesTheToken() {
        enterPhone("8 701 123 45 67")
        // The code is sent asynchronously; await idles the main looper until the backend holds one
        // for this phone, for at most 5 s.
        await { Backend.auth().sentCode(phone) != null }
        enterCode(Backend.auth().sentCode(phone))
        await { Utils.isAuthorized(activity) }

        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // The saved token must be one the backend issued for this same phone.
        assertEquals(phone, Backend.auth().phoneOf(prefs.getString(TokenServiceConfig.USER_TOKEN, null)))
        assertEquals(phone, prefs.getString(TokenServiceConfig.USER_PHONE, null))
        settle()
        assertNull(otp())
        assertNull(signIn())
    }

    @Test
    fun aShortNumberAWrongCodeAndAnEarlyResendAreRefusedAndTheRightCodeStillSignsIn() {
        enterPhone("701 123")
        // "701 123" is too short, so the field shows invalid_phone and no OTP screen opens.
        assertEquals(activity.getString(R.string.invalid_phone), signIn()!!.requireView().findViewById<EditText>(R.id.signInPhone).error)
        assertNull(otp())

        signIn()!!.requireView().findViewById<EditText>(R.id.signInPhone).setText("+7 701 123 45 67")
        signIn()!!.requireView().findViewById<TextView>(R.id.signInButton).performClick()
        settle()
        await { Backend.auth().sentCode(phone) != null }
        val code = Backend.auth().sentCode(phone)
        // Chooses a code sure to be wrong: "1111" if the real code is "0000", otherwise "0000".
        enterCode(if (code == "0000") "1111" else "0000")
        await { alert() != null }
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // After the wrong-code alert is dismissed, the PIN field is cleared and the user is still
        // signed out.
        assertEquals("", otp()!!.requireView().findViewById<EditText>(R.id.pinEditText).text.toString())
        assertFalse(Utils.isAuthorized(activity))

        otp()!!.requireView().findViewById<TextView>(R.id.resendButton).performClick()
        // A resend right after the first send is refused with an alert. The sent code stays the
        // same, so the first code still signs in afterwards.
        await { alert()?.isShowing == true }
        val limit = alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(limit, limit.startsWith("Слишком много попыток. Повторите через"))
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(code, Backend.auth().sentCode(phone))

        enterCode(code)
        await { Utils.isAuthorized(activity) }
        assertTrue(Utils.isAuthorized(activity))
    }
}
