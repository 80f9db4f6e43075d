/*
 * Checks HoursPeriod.contains against ISO date-time strings: a band's last hour counts through its
 * last minutes, while the hour after the band falls outside.
 */
package kz.pelvevo.railway.trip.trains

import kz.pelvevo.railway.trip.trains.data.model.HoursPeriod
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The filter sheet's time bands (4–11, 12–17, 18–23, 0–3) take in their last hour. */
class FiltersTest {

    @Test
    fun aTimeBandTakesInItsLastHour() {
        assertTrue(HoursPeriod(18, 23).contains("2024-12-25T23:05:00"))
        assertTrue(HoursPeriod(0, 3).contains("2024-12-25T03:59:00"))
        assertFalse(HoursPeriod(4, 11).contains("2024-12-25T12:00:00"))
    }
}
