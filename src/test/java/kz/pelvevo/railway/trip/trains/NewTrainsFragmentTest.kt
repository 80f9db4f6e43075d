/*
 * Runs route searches through SearchForm on MainActivity against a local Backend started and
 * stopped around each test, then reads NewTrainsFragment's train rows, its strip of nearby dates
 * and its error view. search waits until the strip has rows and returns the train list, rows turns
 * each row into strings, and trains casts the container's fragment, so it fails whenever another
 * screen is shown. The tests cover switching to a nearby day, keeping that day after the seats
 * screen, an alternative train from another station, and a day without trains.
 */
package kz.pelvevo.railway.trip.trains

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.galnemex.extensionkit.getPriceString
import com.galnemex.extensionkit.toString
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kz.pelvevo.railway.R
import kz.pelvevo.railway.main.SearchForm
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.trains.ui.fragment.AlternativeSearchFragment
import kz.pelvevo.railway.trip.trains.ui.fragment.NewTrainsFragment
import kz.pelvevo.railway.trip.trains.ui.views.NeighboringDatesView
import kz.pelvevo.railway.trip.trains.ui.views.TrainErrorView
import kz.pelvevo.railway.trip.wagons.fragment.WagonsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search form's search opens the current train list, filled from the backend's new search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class NewTrainsFragmentTest {

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Backend.start(Backend.DEFAULT_PORT)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() = Backend.stop()

    @Test
    fun theTrainsOfTheRouteAndDayAreListedAndANearbyDaySearchesAgain() {
        // At least four days ahead and on a Wednesday; nextOrSame keeps the day if it is already
        // Wednesday, so the date is 4 to 10 days away.
        val wednesday = LocalDate.now().plusDays(4).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY))
        val list = search("АЛМАТЫ 1", "СЕМЕЙ", wednesday)

        assertEquals("Алматы 1 — Семей", activity.supportActionBar!!.title.toString())
        // Formatted by the extension kit, so the expectation follows the app's price format.
        val coupe = 21850.getPriceString()
        val plac = 13300.getPriceString()
        // most free seats first, the list's default order
        assertEquals(
            listOf(
                listOf("301Ц", "23:25", "18:25", "Купе $coupe", "Плац $plac"),
                listOf("067Ц", "16:40", "11:40", "Купе $coupe", "Плац $plac"),
            ),
            rows(list),
        )

        val days = nearbyDays()
        // The strip holds seven days.
        assertEquals(7, days.size)
        // Index 4 is the day after the searched Wednesday, as the date check below confirms.
        val thursday = days[4]
        // The day shows the lower, platzkart, price behind "от".
        assertEquals("от $plac", thursday.findViewById<TextView>(R.id.price).text.toString())
        thursday.performClick()
        // Waits for the list to shrink to the new day's single train.
        SearchForm.settleUntil { rows(list).size == 1 }
        // The view model now holds the clicked day, converted by SearchForm.date for comparison.
        assertEquals(SearchForm.date(wednesday.plusDays(1)), activity.tripViewModel.departureDate)
        assertEquals(listOf(listOf("067Ц", "16:40", "11:40", "Купе $coupe", "Плац $plac")), rows(list))
    }

    @Test
    fun aNearbyDayStaysListedAfterTheReturnFromItsSeats() {
        val wednesday = LocalDate.now().plusDays(4).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY))
        val list = search("АЛМАТЫ 1", "СЕМЕЙ", wednesday)
        nearbyDays()[4].performClick()
        SearchForm.settleUntil { rows(list).size == 1 }
        // The only row's select button opens the seats for the nearby day's train.
        list.getChildAt(0).findViewById<View>(R.id.selectButton).performClick()
        SearchForm.settleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is WagonsFragment }

        activity.onBackPressed()
        // the list searches again
        SearchForm.settle(1500)
        // The fragment is looked up again, since the list searched again after the back press.
        assertEquals(listOf("067Ц"), rows(trains().requireView().findViewById(R.id.trainList)).map { it[0] })
        // The subtitle shows the nearby day, formatted "d MMMM", not the originally searched
        // Wednesday.
        assertEquals(SearchForm.date(wednesday.plusDays(1)).toString("d MMMM"), activity.supportActionBar!!.subtitle.toString())
    }

    @Test
    fun backFromAnAlternativeTrainsSeatsANearbyDaySearchesTheSearchedRoute() {
        // Алматы 2's one train to Семей, 301Ц, runs on Wednesdays and Sundays; 067Ц leaves Алматы 1 every day
        val tuesday = LocalDate.now().plusDays(4).with(TemporalAdjusters.nextOrSame(DayOfWeek.TUESDAY))
        // Tuesday, so Алматы 2's only train does not run and the alternatives button is offered.
        search("АЛМАТЫ 2", "СЕМЕЙ", tuesday)
        trains().requireView().findViewById<View>(R.id.alternativeTrainsButton).performClick()
        SearchForm.idle()
        // single() fails unless exactly one alternatives sheet is open.
        val alternatives = trains().childFragmentManager.fragments.filterIsInstance<AlternativeSearchFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.alternative_trains)
        assertEquals(listOf("067Ц"), numbers(alternatives))
        // The first car type of the first alternative row opens that train's seats.
        alternatives.getChildAt(0).findViewById<ViewGroup>(R.id.wagonTypeLayout).getChildAt(0)
            .findViewById<View>(R.id.container).performClick()
        SearchForm.settleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is WagonsFragment }
        // Picking the alternative switched the departure station to АЛМАТЫ 1.
        assertEquals("АЛМАТЫ 1", activity.tripViewModel.departureStation!!.nameFull)

        activity.onBackPressed()
        SearchForm.settle(1500)
        // Index 4 is the day after Tuesday, a Wednesday, when 301Ц runs.
        nearbyDays()[4].performClick()
        val list = trains().requireView().findViewById<RecyclerView>(R.id.trainList)
        SearchForm.settleUntil { numbers(list).isNotEmpty() }
        // The title is back on the searched station, not the alternative's.
        assertEquals("Алматы 2 — Семей", activity.supportActionBar!!.title.toString())
        assertEquals(listOf("301Ц"), numbers(list))
    }

    @Test
    fun aDayWithoutTrainsShowsTheErrorViewWithTheNearbyDays() {
        // At least a day ahead and on a Thursday.
        val thursday = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.THURSDAY))
        val list = search("АЛМАТЫ 2", "ШЫМКЕНТ", thursday)

        // The empty list is hidden in favour of the error view.
        assertFalse(list.isShown)
        val error = trains().requireView().findViewById<TrainErrorView>(R.id.trainErrorView)
        assertTrue(error.isShown)
        assertEquals(
            activity.getString(
                R.string.search_option_notrain_error,
                SearchForm.date(thursday).let { java.text.SimpleDateFormat("d MMMM, EEEE").format(it) },
                "Алматы 2",
                "Шымкент",
            ),
            error.findViewById<TextView>(R.id.errorText).text.toString(),
        )
        // Some nearby day still shows a price, so the strip offers a way out.
        assertTrue(nearbyDays().any { it.findViewById<TextView>(R.id.price).text.startsWith("от ") })
    }

    private fun search(from: String, to: String, day: LocalDate): RecyclerView {
        SearchForm.pickStation(activity, R.id.from_layout, from)
        SearchForm.pickStation(activity, R.id.to_layout, to)
        SearchForm.pickDate(activity, day)
        SearchForm.search(activity)
        // the search's answer, then the nearby days
        SearchForm.settleUntil { nearbyDays().isNotEmpty() }
        // The list found here is read again by later rows() calls as it changes.
        return trains().requireView().findViewById(R.id.trainList)
    }

    private fun trains() = activity.supportFragmentManager.findFragmentById(R.id.container) as NewTrainsFragment

    private fun nearbyDays(): List<View> {
        // The strip's days are the children of its inner RecyclerView.
        val strip = trains().requireView().findViewById<NeighboringDatesView>(R.id.neighboringDates)
        return strip.findViewById<RecyclerView>(R.id.recyclerView).children.toList()
    }

    /** Number, departure, arrival, then each car type with its price, as each train row shows them. */
    private fun rows(list: RecyclerView): List<List<String>> = list.children.map { row ->
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        // Each car type becomes one string of type and price, e.g. "Купе" followed by the
        // formatted 21850.
        val cars = row.findViewById<android.view.ViewGroup>(R.id.wagonTypeLayout).children.map { car ->
            car.findViewById<TextView>(R.id.wagonType).text.toString() + " " + car.findViewById<TextView>(R.id.seatCost).text
        }
        // The train name is trimmed so padding does not break comparisons.
        listOf(text(R.id.trainName).trim(), text(R.id.departureTime), text(R.id.arrivalTime)) + cars
    }.toList()
}
