/*
 * Runs MainActivity under Robolectric with Russian resources against a local Backend and walks the
 * booking flow from search through the cars screen to PassengersFragment. Most tests reach the
 * cars through openSeats, which fills the search form and waits for WagonsFragment to lay out more
 * than its header row. The transfer and refusal tests instead set tripViewModel.selectedTrains
 * themselves and push the fragment directly. Assertions read views by id inside RecyclerView rows,
 * find bottom sheets among childFragmentManager's fragments, and read the latest toast or dialog
 * through Robolectric shadows. Wherever work is asynchronous, the tests wait with
 * SearchForm.settleUntil or idle.
 */
package kz.pelvevo.railway.trip.wagons

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.galnemex.extensionkit.getPriceString
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kz.pelvevo.railway.R
import kz.pelvevo.railway.main.SearchForm
import kz.pelvevo.railway.reviews.CarReviewsBottomSheet
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.booking.BookingTrip
import kz.pelvevo.railway.trip.booking.fragment.PassengersFragment
import kz.pelvevo.railway.trip.trains.ui.fragment.TrainAmenitiesBottomSheetFragment
import kz.pelvevo.railway.trip.trains.ui.views.RedesignedTrainView
import kz.pelvevo.railway.trip.trains.data.model.SelectedTrain
import kz.pelvevo.railway.trip.trains.data.model.StationPoint
import kz.pelvevo.railway.trip.trains.data.model.Train
import kz.pelvevo.railway.trip.wagons.transfers.CarsSearchParams
import kz.pelvevo.railway.trip.wagons.transfers.TransferCarsFragment
import kz.pelvevo.railway.trip.wagons.transfers.TransferPlacesFragment
import kz.pelvevo.railway.trip.wagons.fragment.WagonsFragment
import kz.pelvevo.railway.trip.wagons.views.WagonTypeViewNew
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** From the train list to the seats of a train, its car types, reviews and amenities, and on to the passengers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class WagonsFragmentTest {

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Backend.start(Backend.DEFAULT_PORT)
        // setup() takes the activity through create, start and resume, so fragments can be pushed
        // and found at once.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() = Backend.stop()

    @Test
    fun aTrainOpensItsCarsAndTwoSeatsSideBySideGoToThePassengers() {
        // 017Х on a Monday: its lux car 01 has seats 3 and 4 taken
        openSeats { it.selectButton.performClick() }
        val wagons = rows()
        // The header's first child holds the train title. Its middle part varies with the date, so
        // only its start and end are checked.
        val header = wagons().requireView().findViewById<ViewGroup>(R.id.wagonHeaderView).getChildAt(0) as TextView
        assertTrue(header.text.toString(), header.text.startsWith("Поезд 017Х, АЛМАТЫ 2 — ШЫМКЕНТ,") && header.text.endsWith(" в 07:30"))
        // The expected lux price is the car's fare plus the service fee, formatted the way the app
        // shows prices.
        val lux = (27600 + BookingTrip.SERVICE_FEE).getPriceString()
        // Row 0 of the list is the price header, and cars start at row 1.
        assertEquals(activity.getString(R.string.wagon_price, lux), text(wagons[0], R.id.wagon_price))
        assertEquals("Вагон 1", text(wagons[1], R.id.wagonNumber))
        assertEquals("Верхних: 0, нижних: 16", text(wagons[1], R.id.upper_and_bottom_seats))

        val seats = seats(wagons[1])
        // performClick returns false when no click listener runs, which shows that a taken seat
        // ignores taps.
        assertFalse(seats.getValue(3).performClick())
        seats.getValue(2).performClick()
        // 3 and 4 are taken, so 5 is next to 2; 7 is not, 6 is free between them
        seats.getValue(5).performClick()
        seats.getValue(7).performClick()
        assertEquals("Выберите места рядом друг с другом", ShadowToast.getTextOfLatestToast())
        // Of seats 1 to 7, only 2 and 5 end up selected: the taken 3 and the refused 7 stay
        // unselected.
        assertEquals(listOf(false, true, false, false, true, false, false), (1..7).map { seats.getValue(it).isSelected })

        wagons[1].findViewById<View>(R.id.confirmButton).performClick()
        SearchForm.settleUntil { top() is PassengersFragment }
        assertTrue(top() is PassengersFragment)
        // The confirmed choice lands in the activity's shared tripViewModel, and single() asserts
        // that one car was chosen.
        val chosen = activity.tripViewModel.selectedWagonPlaces.single()
        assertEquals("01", chosen.wagon.number)
        assertEquals(listOf(2, 5), chosen.selectedSeats.map { it.place })
        // The first value of getTotalPrice holds the sum: two seats at 27600 plus the fee each.
        assertEquals(2 * (27600 + BookingTrip.SERVICE_FEE), activity.tripViewModel.getTotalPrice().first)

        // back on the seats, the car stays open for another choice
        activity.onBackPressed()
        // After back navigation the rows are read again instead of reusing the earlier views.
        SearchForm.settleUntil { top() is WagonsFragment && rows().size > 1 }
        assertTrue(seats(rows()[1]).getValue(1).isShown)
    }

    @Test
    fun theCarTypeChosenInTheListShowsItsCarsReviewsAndAmenities() {
        // Taps the second car type of the first train instead of its select button, which opens
        // the cars filtered to that type.
        openSeats { train -> train.findViewById<ViewGroup>(R.id.wagonTypeLayout).getChildAt(1).findViewById<View>(R.id.container).performClick() }
        val types = wagons().requireView().findViewById<ViewGroup>(R.id.wagonHeaderView)
            .let { header -> (header.getChildAt(1) as ViewGroup).children.map { it as WagonTypeViewNew }.toList() }
        // The type views sit in the header's second child, and only the one tapped in the list is
        // checked.
        assertEquals(listOf(false, true, false), types.map { it.isChecked() })
        assertEquals(listOf("Вагон 2", "Вагон 3"), rows().filter { it.findViewById<View>(R.id.wagonNumber) != null }
            .map { text(it, R.id.wagonNumber) })
        // car 2 has lower seats 1, 13, 15 and upper 2, 14 taken
        assertEquals("Верхних: 16, нижних: 15", text(rows()[1], R.id.upper_and_bottom_seats))

        types[1].wagonTypeBinding.reviews.performClick()
        // idle lets the bottom sheet's transaction run before the child fragments are searched.
        SearchForm.idle()
        val reviews = wagons().childFragmentManager.fragments.filterIsInstance<CarReviewsBottomSheet>().single()
        val list = reviews.requireView().findViewById<RecyclerView>(R.id.reviews_recycler)
        // Reviews arrive asynchronously, so the test waits until the list has rows.
        SearchForm.settleUntil { list.childCount > 0 }
        assertEquals(
            listOf("Чисто и тихо, проводник помог с багажом.", "Купе удобное, но кондиционер работал слабо."),
            list.children.map { text(it, R.id.reviewText) }.toList(),
        )
        reviews.dismiss()

        rows()[0].findViewById<View>(R.id.amenitiesButton).performClick()
        SearchForm.idle()
        val amenities = wagons().childFragmentManager.fragments.filterIsInstance<TrainAmenitiesBottomSheetFragment>().single()
        assertEquals(
            listOf("В вагоне", "Кондиционер", "Биотуалет", "В купе", "Розетка"),
            amenities.requireView().findViewById<RecyclerView>(R.id.amenities_list).children
                .map { (it as ViewGroup).getChildAt(0) as TextView }.map { it.text.toString() }.toList(),
        )
    }

    @Test
    fun aTransferShowsBothLegsCarsAndGoesOnWithAsManySeatsOnEach() {
        // The first leg leaves the day after tomorrow at 19:10 and the second leaves the next day
        // at 21:00, both given as ISO local date-times.
        val day = LocalDate.now().plusDays(2)
        val almaty = StationPoint("2700000", "Алматы 2", "АЛМАТЫ 2")
        val astana = StationPoint("2708955", "Астана Нурлы Жол", "АСТАНА НУРЛЫ ЖОЛ")
        val pavlodar = StationPoint("2708700", "Павлодар", "ПАВЛОДАР")
        // selectedTrains is set directly, one entry per leg, with the same train numbers and dates
        // as the search params below.
        activity.tripViewModel.selectedTrains = arrayListOf(
            SelectedTrain(Train(number = "001Т"), SearchForm.date(day), ""),
            SelectedTrain(Train(number = "013Ц"), SearchForm.date(day.plusDays(1)), ""),
        )
        activity.pushFragment(
            TransferCarsFragment.newInstance(
                CarsSearchParams("001Т", almaty, astana, "${day}T19:10:00"),
                CarsSearchParams("013Ц", astana, pavlodar, "${day.plusDays(1)}T21:00:00"),
            )
        )
        SearchForm.idle()
        val transfer = top() as TransferCarsFragment
        // Waits until both leg pages show a car list with more than its header row.
        SearchForm.settleUntil {
            transfer.childFragmentManager.fragments.count { it.view?.findViewById<RecyclerView>(R.id.wagonList)?.childCount ?: 0 > 1 } == 2
        }
        // Pages are keyed by the header text before its first comma. For example, Поезд 017Х,
        // АЛМАТЫ 2 — … gives Поезд 017Х, so here the keys are Поезд 001Т and Поезд 013Ц.
        val pages = transfer.childFragmentManager.fragments.filterIsInstance<TransferPlacesFragment>().associateBy {
            (it.requireView().findViewById<ViewGroup>(R.id.wagonHeaderView).getChildAt(0) as TextView).text.split(",")[0]
        }
        // Reads the rows anew on each call rather than keeping a list.
        fun cars(leg: String) = pages.getValue("Поезд $leg").requireView().findViewById<RecyclerView>(R.id.wagonList).children.toList()
        assertEquals("Вагон 1", text(cars("001Т")[1], R.id.wagonNumber))
        assertEquals("Вагон 1", text(cars("013Ц")[1], R.id.wagonNumber))
        val viewPager = transfer.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)

        seats(cars("001Т")[1]).let { it.getValue(3).performClick(); it.getValue(4).performClick() }
        cars("001Т")[1].findViewById<View>(R.id.confirmButton).performClick()
        SearchForm.idle()
        // Confirming the first leg moves the pager to the second leg's page.
        assertEquals(1, viewPager.currentItem)
        seats(cars("013Ц")[1]).getValue(3).performClick()
        cars("013Ц")[1].findViewById<View>(R.id.confirmButton).performClick()
        SearchForm.idle()
        // With two seats on the first leg against one on the second, the confirm is refused with a
        // dialog and no navigation happens.
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Выберите места в обоих поездах", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.dismiss()

        seats(cars("013Ц")[1]).getValue(4).performClick()
        cars("013Ц")[1].findViewById<View>(R.id.confirmButton).performClick()
        SearchForm.settleUntil { top() is PassengersFragment }
        assertTrue(top() is PassengersFragment)
        // Both legs end with car 01, seats 3 and 4, listed in leg order.
        assertEquals(
            listOf("01" to listOf(3, 4), "01" to listOf(3, 4)),
            activity.tripViewModel.selectedWagonPlaces.map { it.wagon.number to it.selectedSeats.map { seat -> seat.place } },
        )
    }

    @Test
    fun aTrainThatDoesNotRunThatDayShowsTheBackendsRefusalAndGoesBack() {
        // 121Т runs on Tuesdays and Fridays only
        val wednesday = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY))
        // The view model is set up by hand before generateWagonSearchParams builds the params for
        // the pushed fragment.
        activity.tripViewModel.departureDate = SearchForm.date(wednesday)
        activity.tripViewModel.selectedTrains = arrayListOf(
            SelectedTrain(Train(number = "121Т", departureCode = "2704800", arrivalCode = "2704900"), SearchForm.date(wednesday), "Купе")
        )
        activity.pushFragment(WagonsFragment.newInstance(activity.tripViewModel.generateWagonSearchParams("", true)))
        SearchForm.settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Поезд 121Т на выбранную дату не найден", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button closes the dialog, and the cars screen is then expected to leave the
        // top of the container.
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        SearchForm.settleUntil { top() !is WagonsFragment }
    }

    /** Searches Алматы 2 — Шымкент for the next Monday (017Х alone) and picks the train with [pick]. */
    private fun openSeats(pick: (RedesignedTrainView) -> Unit) {
        val monday = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY))
        SearchForm.pickStation(activity, R.id.from_layout, "АЛМАТЫ 2")
        SearchForm.pickStation(activity, R.id.to_layout, "ШЫМКЕНТ")
        SearchForm.pickDate(activity, monday)
        SearchForm.search(activity)
        // top() here is the train list screen that the search opened.
        val trains = top()!!.requireView().findViewById<RecyclerView>(R.id.trainList)
        SearchForm.settleUntil { trains.childCount > 0 }
        pick(trains.getChildAt(0) as RedesignedTrainView)
        // More than one row means the price header plus at least one car.
        SearchForm.settleUntil { top() is WagonsFragment && rows().size > 1 }
    }

    /**
     * The fragment shown in the activity's container, or null if there is none.
     */
    private fun top() = activity.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Throws ClassCastException when another fragment is on top, so callers wait for
     * WagonsFragment first.
     */
    private fun wagons() = top() as WagonsFragment

    /**
     * Only the rows the RecyclerView has laid out are returned, with index 0 being the price
     * header.
     */
    private fun rows() = wagons().requireView().findViewById<RecyclerView>(R.id.wagonList).children.toList()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Seat views are keyed by seat number, and getValue throws for a number the car does not show.
     */
    private fun seats(car: View) = BookingTrip.seatViews(car)
}
