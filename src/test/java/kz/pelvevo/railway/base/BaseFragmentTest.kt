/*
 * Hosts a BaseFragment subclass in a FragmentActivity that records navigation calls. It checks
 * that the fragment uses its binding's root as its view, sends navigation through the host as
 * NavigationListener, shows the alert each kind of error calls for, and that every handleError
 * form ends in the overridable five-argument one. ScreenFragment records the event message, the
 * error details and whether an okAction was given, then calls super so the alert still shows.
 */
package kz.pelvevo.railway.base

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.IOException
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.base.model.PlatformError
import kz.pelvevo.railway.databinding.FragmentFaqBinding
import kz.pelvevo.railway.utils.NavigationListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    class HostActivity : FragmentActivity(), NavigationListener {
        val calls = mutableListOf<String>()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the views and dialogs built for this
            // activity use AppTheme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        /**
         * Each override records a short token instead of navigating, so a test reads the order of
         * calls from calls.
         */
        override fun pushFragment(fragment: Fragment) { calls += "push" }
        override fun popFragment() { calls += "pop" }
        override fun presentFragment(fragment: Fragment) { calls += "present" }
        override fun popToSpecificFragment(index: Int) { calls += "popTo$index" }
        override fun popToRootFragment() { calls += "popToRoot" }
    }

    /** Records what reaches the overridable handleError, as PaymentFragment's override does. */
    class ScreenFragment : BaseFragment<FragmentFaqBinding>(FragmentFaqBinding::inflate) {
        val handled = mutableListOf<Triple<String?, ErrorDetails?, Boolean>>()
        override fun handleError(
            exception: Exception, eventMessage: String?, params: Bundle?, errorDetails: ErrorDetails?, okAction: (() -> Unit)?
        ) {
            handled += Triple(eventMessage, errorDetails, okAction != null)
            super.handleError(exception, eventMessage, params, errorDetails, okAction)
        }
    }

    /**
     * A new activity and fragment are built for each test instance. commitNow attaches the
     * fragment at once, so its view and binding exist before any test method runs.
     */
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val fragment = ScreenFragment().also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    private fun alertMessage() = (ShadowDialog.getLatestDialog() as AlertDialog)
        .findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun pressOk() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun screenShowsItsBindingAndNavigatesThroughTheHost() {
        assertSame(fragment.binding.root, fragment.view)
        assertSame(activity, fragment.navigationListener)
        fragment.popFragment()
        // Both popFragment and a call through getNavigationListener reach the host, recorded as
        // "pop" then "popTo1".
        fragment.getNavigationListener()?.popToSpecificFragment(1)
        assertEquals(listOf("pop", "popTo1"), activity.calls)
    }

    @Test
    fun handleErrorShowsTheAlertTheErrorCallsFor() {
        // An IOException maps to error_internet, a PlatformError shows its own message, and any
        // other exception maps to error_general.
        fragment.handleError(IOException("timeout"))
        assertEquals(activity.getString(R.string.error_internet), alertMessage())

        fragment.handleError(PlatformError("Промокод не найден"))
        assertEquals("Промокод не найден", alertMessage())

        var closed = false
        // The trailing lambda is the okAction; pressing the positive button runs it, which sets
        // closed.
        fragment.handleError(IllegalStateException("HTTP 500")) { closed = true }
        assertEquals(activity.getString(R.string.error_general), alertMessage())
        pressOk()
        assertEquals(true, closed)
    }

    @Test
    fun everyHandleErrorFormEndsInTheOverridableOne() {
        val details = ErrorDetails("api/search_trains", "{}", IOException())
        with(fragment) {
            // Four different overloads: named errorRequest, details, the event name and data with
            // networkErrorDetails, and the extension on the exception. The expected triples show
            // the first two pass the details and an okAction, the event form passes its name and
            // details without one, and the extension passes neither.
            handleError(exception = details.exception, errorRequest = details) { }
            handleError(details.exception, details = details) { }
            handleError(details.exception, eventName = "SubscribeError", eventData = Bundle(), networkErrorDetails = details)
            details.exception.handleError()
        }
        assertEquals(
            listOf(
                Triple(null, details, true),
                Triple(null, details, true),
                Triple("SubscribeError", details, false),
                Triple(null, null, false)
            ),
            fragment.handled
        )
    }
}
