/*
 * Opens NewTrainsFragment's sheets and follow-on screens for fixed routes two days ahead against a
 * new Backend in each test, and checks what they show. search settles for a fixed 1500 ms and
 * returns the train list, sheet finds the single child dialog of a type, and filter chains
 * openFilter, check and apply, where apply asserts the button's count text before clicking. row
 * picks a train by number, and the top-level numbers helper, shared with NewTrainsFragmentTest,
 * reads the numbers while skipping rows without a trainName view.
 */
package kz.pelvevo.railway.trip.trains

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import java.time.LocalDate
import kz.pelvevo.railway.R
import kz.pelvevo.railway.main.SearchForm
import kz.pelvevo.railway.reviews.TrainReviewsBottomSheet
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.trains.ui.fragment.AlternativeSearchFragment
import kz.pelvevo.railway.trip.trains.ui.fragment.NewFilterFragment
import kz.pelvevo.railway.trip.trains.ui.fragment.NewTrainsFragment
import kz.pelvevo.railway.trip.trains.ui.fragment.RouteFragment
import kz.pelvevo.railway.trip.trains.ui.fragment.SortBottomSheetFragment
import kz.pelvevo.railway.trip.wagons.fragment.WagonsFragment
import kz.pelvevo.railway.trip.wagons.transfers.TransferCarsFragment
import kz.pelvevo.railway.web.WebViewFragment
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

/** The train list's sheets and screens, opened from NewTrainsFragment in MainActivity, showing what the backend computed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class TrainListSheetsTest {

    private lateinit var activity: MainActivity
    /**
     * JUnit makes a new instance for each test, so each test computes its own date.
     */
    private val day = LocalDate.now().plusDays(2)

    @Before
    fun start() {
        Backend.start(Backend.DEFAULT_PORT)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() = Backend.stop()

    @Test
    fun filtersByDepartureTimeAndWagonTypeNarrowTheListAndAnEmptyResultLeavesItEmpty() {
        val list = search("АСТАНА 1", "КАРАГАНДА-ПАССАЖИРСКАЯ")
        // The list's default order.
        assertEquals(listOf("705Ц", "703Х", "701Т"), numbers(list))

        // The morning band keeps one of the three trains, 701Т.
        filter(R.id.departureTimeLayout, R.id.morning, "Показать 1 из 3")
        assertEquals(listOf("701Т"), numbers(list))

        filter(R.id.platzkartSeat, expected = "Показать 2 из 3")
        // Neither of the two trains left is 701Т, so the morning band from the previous pass no
        // longer narrows the list.
        assertEquals(listOf("703Х", "705Ц"), numbers(list))

        val sheet = openFilter()
        check(sheet, R.id.platzkartSeat)
        check(sheet, R.id.departureTimeLayout, R.id.morning)
        // Both filters together match none of the three trains.
        apply(sheet, "Показать 0 из 3")
        assertEquals(emptyList<String>(), numbers(list))
        // The filter button stays visible so the empty result can be changed.
        assertTrue(trains().requireView().findViewById<View>(R.id.filter).isShown)
    }

    @Test
    fun aBandUnderDepartureTimeKeepsTheTrainsThatLeaveInIt() {
        val list = search("АСТАНА 1", "КАРАГАНДА-ПАССАЖИРСКАЯ")
        // 705Ц leaves at 22:10 and arrives at 03:10
        filter(R.id.departureTimeLayout, R.id.evening, "Показать 1 из 3")
        assertEquals(listOf("705Ц"), numbers(list))
    }

    @Test
    fun sortByPriceReordersTheList() {
        val list = search("АСТАНА 1", "КАРАГАНДА-ПАССАЖИРСКАЯ")
        trains().requireView().findViewById<View>(R.id.sortTextView).performClick()
        SearchForm.idle()
        val sheet = sheet<SortBottomSheetFragment>()
        // The sheet's root view is the RadioGroup itself, whose first option is checked by
        // default.
        val options = sheet.requireView() as RadioGroup
        assertTrue((options.getChildAt(0) as RadioButton).isChecked)
        // The option is found by its text, not by its position.
        options.children.first { (it as RadioButton).text == "По цене" }.performClick()
        SearchForm.idle()

        // Ordered by price.
        assertEquals(listOf("703Х", "705Ц", "701Т"), numbers(list))
        // the rows are reused: the unrated train shows no rating
        assertFalse(row(list, "705Ц").findViewById<View>(R.id.trainRate).isShown)
        assertEquals("По цене", trains().requireView().findViewById<TextView>(R.id.sortTextView).text.toString())
        // Choosing an option dismisses the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theRouteShowsTheStopsOfTheChosenTrain() {
        val list = search("АСТАНА 1", "КАРАГАНДА-ПАССАЖИРСКАЯ")
        row(list, "703Х").findViewById<View>(R.id.route).performClick()
        // A fixed wait for the route to load from the backend.
        SearchForm.settle(1000)

        val route = sheet<RouteFragment>().requireView()
        assertEquals("№ 703Х", route.findViewById<TextView>(R.id.train_name).text.toString())
        assertEquals(
            listOf("—  13:30  АСТАНА 1", "17:30  —  КАРАГАНДА-ПАССАЖИРСКАЯ"),
            route.findViewById<RecyclerView>(R.id.generalRecyclerView).children.map { (it as TextView).text.toString() }.toList(),
        )
    }

    @Test
    fun theReviewsShowTheBackendsReviewsOfTheTrain() {
        val list = search("АСТАНА 1", "КАРАГАНДА-ПАССАЖИРСКАЯ")
        val rate = row(list, "703Х").findViewById<TextView>(R.id.trainRate)
        // The row shows the rating as a whole number, while the sheet below shows "3,0" with the
        // Russian decimal comma.
        assertEquals("3", rate.text.toString())
        assertFalse(row(list, "705Ц").findViewById<View>(R.id.trainRate).isShown)
        rate.performClick()
        SearchForm.settle(1000)

        val sheet = sheet<TrainReviewsBottomSheet>().requireView()
        assertEquals("3,0", sheet.findViewById<TextView>(R.id.ratingNumber).text.toString())
        assertEquals("на основе 2 отзывов", sheet.findViewById<TextView>(R.id.baseOnText).text.toString())
        // Each author is the first word of the author line.
        assertEquals(listOf("Ольга", "Марат"), authors(sheet))
        assertEquals("Вагон 02", sheet.findViewById<RecyclerView>(R.id.reviews_recycler).getChildAt(0)
            .findViewById<TextView>(R.id.wagonNumber).text.toString())

        // The negative button leaves only Ольга's review.
        sheet.findViewById<View>(R.id.negative).performClick()
        SearchForm.idle()
        assertEquals(listOf("Ольга"), authors(sheet))
    }

    @Test
    fun aRouteWithoutADirectTrainOffersTheTransferAndItsChoiceOpensTheSeatsOfBothTrains() {
        search("КАРАГАНДА-ПАССАЖИРСКАЯ", "ПАВЛОДАР")
        val view = trains().requireView()
        // With no direct train the plain list is hidden and the transfers take its place.
        assertFalse(view.findViewById<View>(R.id.trainList).isShown)
        val combinations = view.findViewById<RecyclerView>(R.id.transfersRecycler)
        assertEquals(1, combinations.childCount)
        val combination = combinations.getChildAt(0)
        assertEquals("001Т", combination.findViewById<View>(R.id.firstPart).findViewById<TextView>(R.id.trainName).text.toString())
        assertEquals("013Ц", combination.findViewById<View>(R.id.secondPart).findViewById<TextView>(R.id.trainName).text.toString())
        // The transfer station appears in the combination's info text.
        assertTrue(combination.findViewById<TextView>(R.id.transferPointInfo).text.contains("АСТАНА НУРЛЫ ЖОЛ"))

        combination.findViewById<View>(R.id.ticketsBtn).performClick()
        SearchForm.idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is TransferCarsFragment)
        // The view model holds both trains, in leg order, and marks the search as a transfer.
        assertEquals(listOf("001Т", "013Ц"), activity.tripViewModel.selectedTrains.map { it.train.number })
        assertTrue(activity.tripViewModel.transferSearch)
    }

    @Test
    fun aRouteWithoutTrainsOffersTheTrainsOfTheCitysOtherStation() {
        // No train runs from АСТАНА 1, so the alternatives button is shown.
        search("АСТАНА 1", "ПАВЛОДАР")
        val button = trains().requireView().findViewById<View>(R.id.alternativeTrainsButton)
        assertTrue(button.isShown)
        button.performClick()
        SearchForm.idle()

        val alternatives = sheet<AlternativeSearchFragment>().requireView().findViewById<RecyclerView>(R.id.alternative_trains)
        // The alternative comes from the city's other station.
        assertEquals(listOf("013Ц"), numbers(alternatives))
    }

    @Test
    fun anAlternativeTrainLeadsToItsSeatsFromItsStation() {
        search("АСТАНА 1", "ПАВЛОДАР")
        trains().requireView().findViewById<View>(R.id.alternativeTrainsButton).performClick()
        SearchForm.idle()
        val alternatives = sheet<AlternativeSearchFragment>().requireView().findViewById<RecyclerView>(R.id.alternative_trains)
        row(alternatives, "013Ц").findViewById<View>(R.id.selectButton).performClick()
        SearchForm.idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is WagonsFragment)
        assertEquals(listOf("013Ц"), activity.tripViewModel.selectedTrains.map { it.train.number })
        // Choosing it switches the departure station to the alternative's station.
        assertEquals("АСТАНА НУРЛЫ ЖОЛ", activity.tripViewModel.departureStation!!.nameFull)
    }

    @Test
    fun withoutTheFlightsAppTheAviaLinkOpensInTheAppsWebView() {
        search("АСТАНА 1", "КАРАГАНДА-ПАССАЖИРСКАЯ")
        trains().requireView().findViewById<View>(R.id.search_avia_button).performClick()
        SearchForm.idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is WebViewFragment)
        // The web view is titled Авиабилеты.
        assertEquals("Авиабилеты", activity.supportActionBar!!.title.toString())
    }

    private fun search(from: String, to: String): RecyclerView {
        SearchForm.pickStation(activity, R.id.from_layout, from)
        SearchForm.pickStation(activity, R.id.to_layout, to)
        SearchForm.pickDate(activity, day)
        SearchForm.search(activity)
        // A fixed wait rather than a condition; a slower backend answer would leave the list
        // unfilled.
        SearchForm.settle(1500)
        return trains().requireView().findViewById(R.id.trainList)
    }

    private fun trains() = activity.supportFragmentManager.findFragmentById(R.id.container) as NewTrainsFragment

    /**
     * reified lets filterIsInstance keep T at run time; single() fails unless exactly one such
     * sheet is a child of the trains fragment.
     */
    private inline fun <reified T : DialogFragment> sheet(): T =
        trains().childFragmentManager.fragments.filterIsInstance<T>().single()

    /** Opens the filter sheet, checks the box (inside group when given) and applies, expecting the apply button's text. */
    private fun filter(group: Int, box: Int = 0, expected: String) {
        val sheet = openFilter()
        check(sheet, group, box)
        apply(sheet, expected)
    }

    private fun openFilter(): NewFilterFragment {
        trains().requireView().findViewById<View>(R.id.filter).performClick()
        SearchForm.idle()
        return sheet()
    }

    private fun check(sheet: NewFilterFragment, group: Int, box: Int = 0) {
        val parent = sheet.requireView().findViewById<View>(group)
        (if (box == 0) parent else parent.findViewById(box)).let { (it as CompoundButton).isChecked = true }
        SearchForm.idle()
    }

    private fun apply(sheet: NewFilterFragment, expected: String) {
        val apply = sheet.requireView().findViewById<TextView>(R.id.applyFilter)
        // The count text is checked before the click, while the sheet is still showing.
        assertEquals(expected, apply.text.toString())
        apply.performClick()
        SearchForm.idle()
    }

    private fun row(list: RecyclerView, number: String) =
        list.children.first { it.findViewById<TextView>(R.id.trainName)?.text?.startsWith(number) == true }

    private fun authors(sheet: View) = sheet.findViewById<RecyclerView>(R.id.reviews_recycler).children
        .map { it.findViewById<TextView>(R.id.authorInfo).text.toString().substringBefore(' ') }.toList()
}

/** The trains' numbers, without the row that offers the alternative trains (the train list tests of this package share it). */
internal fun numbers(list: RecyclerView) =
    list.children.mapNotNull { it.findViewById<TextView>(R.id.trainName)?.text?.toString()?.trim()?.substringBefore(" ") }.toList()
