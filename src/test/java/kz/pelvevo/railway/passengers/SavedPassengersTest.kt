/*
 * Robolectric test of the saved-passengers screen opened from the navigation drawer. One passenger
 * is added through the editor, then edited, then deleted, and after each step the list's names and
 * the empty placeholder are checked. Each test drops the held PassengerDatabase instance and
 * starts the backend before MainActivity is built. Afterwards it closes and drops the database
 * again and stops the backend. SearchForm.settle and idle let pending main-thread work run before
 * each check.
 */
package kz.pelvevo.railway.passengers

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.iterator
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import kz.pelvevo.railway.R
import kz.pelvevo.railway.main.SearchForm
import kz.pelvevo.railway.passengers.db.PassengerDatabase
import kz.pelvevo.railway.passengers.fragment.PassengerEditFragment
import kz.pelvevo.railway.passengers.fragment.SavedPassengersFragment
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.booking.BookingTrip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The drawer's "Пассажиры": the saved passengers of the Room table, added, edited and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class SavedPassengersTest {

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // the database of an earlier test's application (the payment screen saves its passengers) is not this one's
        PassengerDatabase.destroyInstance()
        Backend.start(Backend.DEFAULT_PORT)
        // Building the activity in setup means each test begins on MainActivity with the drawer
        // available.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        // The open database is closed before the instance is dropped; this pairs with the
        // destroyInstance call in start.
        PassengerDatabase.getInstance(activity)?.close()
        PassengerDatabase.destroyInstance()
        Backend.stop()
    }

    @Test
    fun theDrawersPassengersAreAddedEditedAndDeleted() {
        val menu = activity.findViewById<NavigationView>(R.id.navView).menu as MenuBuilder
        // The drawer item is found by its shown title, the same way the order list tests do it.
        menu.performItemAction(menu.iterator().asSequence().first { it.title == activity.getString(R.string.passengers) }, 0)
        SearchForm.settle(300)
        assertTrue(top() is SavedPassengersFragment)
        // The placeholder is shown while the table has no passengers.
        assertTrue(activity.findViewById<View>(R.id.placeholder).isShown)

        activity.findViewById<View>(R.id.addButton).performClick()
        SearchForm.idle()
        assertTrue(top() is PassengerEditFragment)
        val form = activity.findViewById<View>(R.id.passengerView)
        BookingTrip.fill(form as kz.pelvevo.railway.passengers.view.PassengerView, "Ахметов", "Серик", "01-06-1985", "N1234567", "900315300010")
        // the editor's form asks the gender too
        activity.findViewById<View>(R.id.male).performClick()
        activity.findViewById<View>(R.id.saveButton).performClick()
        SearchForm.settle(500)
        assertTrue(top() is SavedPassengersFragment)
        assertEquals(listOf("Ахметов Серик Петрович"), names())

        // Tapping a row opens a bottom sheet with the edit and delete buttons, which options
        // finds.
        row(0).performClick()
        options().findViewById<View>(R.id.edit_button).performClick()
        SearchForm.settle(300)
        val edit = activity.findViewById<View>(R.id.passengerView)
        // The editor opens filled with the saved record, so the document number typed when adding
        // it is shown again.
        assertEquals("N1234567", BookingTrip.text(edit, R.id.documentNumberField))
        BookingTrip.type(edit, R.id.firstnameField, "Берик")
        activity.findViewById<View>(R.id.saveButton).performClick()
        SearchForm.settle(500)
        assertEquals(listOf("Ахметов Берик Петрович"), names())

        row(0).performClick()
        options().findViewById<View>(R.id.delete_button).performClick()
        SearchForm.settle(500)
        assertEquals(emptyList<String>(), names())
        assertTrue(activity.findViewById<View>(R.id.placeholder).isShown)
    }

    private fun top() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun list() = activity.findViewById<RecyclerView>(R.id.passengerList)

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, and the !!
     * then fails the test.
     */
    private fun row(position: Int) = list().findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Every adapter item is read, so an empty table gives an empty list, as the delete step
     * expects.
     */
    private fun names() = (0 until list().adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.passenger_name).text.toString() }

    private fun options(): View {
        // Idling first lets the bottom sheet show. Its root view is then reached through a view
        // known to be inside it, and the edit and delete buttons are looked up there.
        SearchForm.idle()
        return (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.passenger_name)!!.rootView
    }
}
