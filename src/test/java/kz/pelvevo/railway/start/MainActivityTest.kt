/*
 * Exercises MainActivity's fragment stack, its back-press listener chain and its handling of an
 * Intent delivered while it runs. top reads whatever fragment now sits in R.id.container. settle
 * idles the main looper so pending fragment transactions commit before that read.
 */
package kz.pelvevo.railway.start

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import kz.pelvevo.railway.R
import kz.pelvevo.railway.main.MainFragment
import kz.pelvevo.railway.utils.OnBackPressedListener
import kz.pelvevo.railway.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun MainActivity.top() = supportFragmentManager.findFragmentById(R.id.container)

    private fun MainActivity.settle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theStackStartsAtTheSearchFormAndPopsToAnIndexOrTheRoot() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.top() is MainFragment)
        // Three blank fragments are pushed above MainFragment, and the looper settles after each
        // push.
        val screens = List(3) { Fragment() }
        screens.forEach { activity.pushFragment(it); activity.settle() }
        assertEquals(screens[2], activity.top())

        // With MainFragment below the three pushed screens, index 2 leaves the second pushed
        // screen on top.
        activity.popToSpecificFragment(2)
        activity.settle()
        assertEquals(screens[1], activity.top())

        activity.popToRootFragment()
        activity.settle()
        assertTrue(activity.top() is MainFragment)
    }

    @Test
    fun backGoesToTheNewestListenerThenPopsTheStack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val heard = ArrayList<String>()
        val first = object : OnBackPressedListener { override fun onBackPressed() { heard += "first" } }
        val second = object : OnBackPressedListener { override fun onBackPressed() { heard += "second" } }
        activity.addOnBackPressedListener(first)
        activity.addOnBackPressedListener(second)
        // Back goes to the newest listener only. Once that listener is removed, the next back
        // reaches the older one, which gives the order "second", "first".
        activity.onBackPressed()
        activity.removeOnBackPressedListener(second)
        activity.onBackPressed()
        assertEquals(listOf("second", "first"), heard)

        // With no listener left, back pops the stack, and one pushed fragment gives way to
        // MainFragment again.
        activity.removeOnBackPressedListener(first)
        activity.pushFragment(Fragment())
        activity.settle()
        activity.onBackPressed()
        activity.settle()
        assertTrue(activity.top() is MainFragment)
    }

    @Test
    fun anIntentThatReachesTheRunningActivityIsHandledToo() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // newIntent hands the Intent to the running activity. Its promo_url extra makes the
        // activity start WebViewActivity, with the same link as url_goto.
        controller.newIntent(Intent().putExtra("promo_url", "http://127.0.0.1:8089/public_offer"))
        val promo = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, promo.component!!.className)
        assertEquals("http://127.0.0.1:8089/public_offer", promo.getStringExtra("url_goto"))
    }
}
