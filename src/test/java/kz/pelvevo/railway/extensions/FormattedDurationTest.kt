/*
 * Checks how formattedDuration on the test application turns the server's duration strings into
 * Russian day, hour and minute text, null included.
 */
package kz.pelvevo.railway.extensions

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormattedDurationTest {

    @Test
    fun serverDurationsReadAsDaysHoursMinutes() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("1 д 2 ч 5 мин", context.formattedDuration("1 02:05:00"))
        // Hours past a day roll into days: 27 = 24 + 3, so "27:30:00" reads as 1 day, 3 hours and
        // 30 minutes.
        assertEquals("1 д 3 ч 30 мин", context.formattedDuration("27:30:00"))
        assertEquals("5 ч", context.formattedDuration("05:00:00"))
        assertEquals("0 ч 45 мин", context.formattedDuration("00:45"))
        assertEquals("", context.formattedDuration(null))
    }

    @Test
    fun theBackendsDayFormOfATransferOverADayReadsAsDays() {
        assertEquals("1 д 4 ч 10 мин", RuntimeEnvironment.getApplication().formattedDuration("1.04:10"))
    }
}
