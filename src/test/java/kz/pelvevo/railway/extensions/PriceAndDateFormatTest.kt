/*
 * Checks price formatting, date parsing and formatting, day and second differences, the
 * booking-window limit, countdown timers and Kazakh month suffixes under a fixed ru-RU locale and
 * GMT+06:00 zone. setUp and tearDown swap the JVM-wide defaults in and back, so results do not
 * depend on the machine.
 */
package kz.pelvevo.railway.extensions

import com.galnemex.extensionkit.differenceInDays
import com.galnemex.extensionkit.equalDDMMYYYY
import com.galnemex.extensionkit.getCamelCaseString
import com.galnemex.extensionkit.getMonthOfYear
import com.galnemex.extensionkit.priceString
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import java.text.ParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.galnemex.extensionkit.getPriceString as kitPriceString

/** Prices and dates as the screens format, parse and compare them (Russian UI, Kazakhstan time). */
class PriceAndDateFormatTest {

    /**
     * The defaults are read when the instance is built, before setUp changes them, so tearDown can
     * put them back.
     */
    private val locale = Locale.getDefault()
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.forLanguageTag("ru-RU"))
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+06:00"))
    }

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        TimeZone.setDefault(zone)
    }

    @Test
    fun pricesAreWholeTengeGroupedByThousands() {
        // The separators and the gap before the tenge sign are no-break spaces, so a price never
        // wraps inside itself.
        assertEquals("12\u00A0345\u00A0₸", 12345.getPriceString())
        assertEquals("0\u00A0₸", kitPriceString(0))
        assertEquals("1\u00A0234\u00A0567\u00A0₸", 1234567.priceString)
        assertEquals("999\u00A0₸", 999.kitPriceString())
    }

    @Test
    fun serverDatesParseAndFormatForTheScreens() {
        val departure = "2024-03-05T14:30:00".toDate("yyyy-MM-dd'T'HH:mm:ss")
        assertEquals("5 марта, 14:30", departure.toString("d MMMM, HH:mm"))
        // March gives 2, so the month number counts from zero.
        assertEquals(2, departure.getMonthOfYear())
        // A date-only pattern reads the date part of a date-time, as the train list does.
        assertEquals("2024-03-05", "2024-03-05T14:30:00".toDate("yyyy-MM-dd").toString("yyyy-MM-dd"))
        // The +05:00 input moves to the GMT+06:00 default zone, so 14:30 becomes 15:30.
        assertEquals(
            "2024-03-05T15:30:00",
            "2024-03-05T14:30:00+05:00".toDateToString("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss")
        )
        assertEquals("14:30", "2024-03-05T14:30:00".toDateToString("yyyy-MM-dd'T'HH:mm:ss", "HH:mm"))
        // A string that does not fit the pattern throws ParseException rather than returning null.
        assertThrows(ParseException::class.java) { "05.03.2024".toDate("yyyy-MM-dd") }
    }

    @Test
    fun dayDifferencesCountCalendarDays() {
        val late = "2024-03-05 23:30".toDate("yyyy-MM-dd HH:mm")
        // Only 40 minutes apart, yet across midnight, so the count is one calendar day, not zero.
        assertEquals(1, late.differenceInDays("2024-03-06 00:10".toDate("yyyy-MM-dd HH:mm")))
        // The argument is earlier, so the sign is negative: from 5 March back to 2 March is -3.
        assertEquals(-3, differenceInDays(late, "2024-03-02 23:59".toDate("yyyy-MM-dd HH:mm")))
        assertTrue(late.equalDDMMYYYY("2024-03-05 00:00".toDate("yyyy-MM-dd HH:mm")))
        // One minute earlier gives -60, so the difference is the argument minus the receiver.
        assertEquals(-60L, late.differenceInSeconds("2024-03-05 23:29".toDate("yyyy-MM-dd HH:mm")))

        val day = 24 * 60 * 60 * 1000L
        // With a limit of 44, a date 44 days ahead is still allowed and 45 days ahead is not.
        assertFalse(Date(System.currentTimeMillis() + 44 * day).isOutOfLimitDate(44))
        assertTrue(Date(System.currentTimeMillis() + 45 * day).isOutOfLimitDate(44))
    }

    @Test
    fun timersAndDurations() {
        // 14 min 59 s = 899 s = 899 000 ms.
        assertEquals(899_000L, "0:14:59".leftTimeInMillis())
        // 15:00 minus 61 s leaves 13:59.
        assertEquals("13:59", "00:15:00".leftTimeMMSS(61))
        // 30 s minus 31 s would go below zero; the result stops at 00:00.
        assertEquals("00:00", "0:00:30".leftTimeMMSS(31))
        // 3 723 004 ms = 1 h, 2 min, 3 s and 4 ms.
        assertEquals("01:02:03.004", millsToHHMMSSsss(3_723_004))
    }

    @Test
    fun namesAndKazakhMonths() {
        assertEquals("Нур-Султан Нурлы Жол", "НУР-СУЛТАН НУРЛЫ ЖОЛ".getCamelCaseString())
        // Month names come out in Kazakh from here on; tearDown restores the saved locale.
        Locale.setDefault(Locale.forLanguageTag("kk-KZ"))
        val refunded = "2024-01-05T10:00:00".toDate("yyyy-MM-dd'T'HH:mm:ss").toString("d MMMM")
        // The suffix depends on the month: қаңтар takes "да", қыркүйек takes "те", сәуір takes
        // "де".
        assertEquals("5 қаңтарда", refunded.addMonthKazPrepositionalSuffix())
        assertEquals("12 қыркүйекте", "12 қыркүйек".addMonthKazPrepositionalSuffix())
        assertEquals("3 сәуірде", "3 сәуір".addMonthKazPrepositionalSuffix())
    }
}
