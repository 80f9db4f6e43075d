/*
 * Checks that DeepLinkingActivity, opened with a VIEW Intent for a web link, is already finishing
 * after setup and has started MainActivity, read from its shadow's next started Intent.
 */
package kz.pelvevo.railway.start

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkingActivityTest {

    @Test
    fun aLinkToTheAppClosesTheTrampolineAndOpensMainActivity() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://tickets.example/railways"))
        val trampoline = Robolectric.buildActivity(DeepLinkingActivity::class.java, link).setup().get()
        assertTrue(trampoline.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(trampoline).nextStartedActivity.component!!.className)
    }
}
