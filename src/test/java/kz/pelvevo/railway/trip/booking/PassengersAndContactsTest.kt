/*
 * Robolectric tests, with Russian resources, of the passengers and contacts screens that
 * BookingTrip.pickSeats reaches against a local Backend. The tests cover form validation alerts,
 * the bill total with and without insurance, a saved passenger from PassengerDatabase, the seat
 * options carried into the booking parameters, and the language of the public offer sheet. start
 * and stop reset the database singleton and the backend around each test. Private helpers read the
 * top fragment, the bill's total label and the latest alert.
 */
package kz.pelvevo.railway.trip.booking

import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.core.view.isVisible
import backend.Backend
import com.galnemex.extensionkit.priceString
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kz.pelvevo.railway.R
import kz.pelvevo.railway.main.SearchForm
import kz.pelvevo.railway.passengers.db.PassengerDatabase
import kz.pelvevo.railway.passengers.model.Passenger
import kz.pelvevo.railway.passengers.model.SelectedPassenger
import kz.pelvevo.railway.trip.booking.fragment.PublicOfferFragment
import kz.pelvevo.railway.trip.payment.fragment.PaymentFragment
import android.text.Spanned
import android.text.style.ClickableSpan
import java.util.Locale
import kz.pelvevo.railway.passengers.model.Tariff
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.booking.fragment.ContactsFragmentNew
import kz.pelvevo.railway.trip.booking.fragment.PassengersFragment
import kz.pelvevo.railway.trip.booking.fragment.SavedPassengersBookFragment
import kz.pelvevo.railway.trip.booking.views.BillViewNew
import kz.pelvevo.railway.trip.booking.views.ServiceView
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

/** Picked seats lead through one passenger form each to the contacts, whose bill the backend prices. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class PassengersAndContactsTest {

    private lateinit var activity: MainActivity
    /**
     * A birthday five years back in the form's dd-MM-yyyy pattern, used wherever a form must hold
     * a child's birthday.
     */
    private val childBirthday = LocalDate.now().minusYears(5).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))

    @Before
    fun start() {
        // the database of an earlier test's application (the payment screen saves its passengers) is not this one's
        PassengerDatabase.destroyInstance()
        // Started before the activity is built, so the app's first requests find the backend.
        Backend.start(Backend.DEFAULT_PORT)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        // Closed before the singleton is dropped, so the next test's getInstance opens a new
        // database.
        PassengerDatabase.getInstance(activity)?.close()
        PassengerDatabase.destroyInstance()
        Backend.stop()
    }

    @Test
    fun twoPassengersOneAChildReachTheContactsWhoseBillTheChosenInsuranceChanges() {
        // Places 7 and 8 of car 2, which give two passenger forms.
        BookingTrip.pickSeats(activity, 7, 8)
        val forms = BookingTrip.forms(activity)
        assertEquals(2, forms.size)
        BookingTrip.fill(forms[0], "Иванов", "Иван", "15-03-1990", "043219876", "900315300010")
        BookingTrip.fill(forms[1], "Иванова", "Алия", childBirthday, "IV1234567", "180501500011", child = true)
        activity.findViewById<TextView>(R.id.continueButton).performClick()
        SearchForm.settle(1500)

        assertTrue(top() is ContactsFragmentNew)
        val passengers = activity.tripViewModel.selectedPassengers.map { it.passenger }
        assertEquals(listOf("Иванов" to Tariff.ADULT, "Иванова" to Tariff.CHILD), passengers.map { it.lastname to it.tariff })
        // each fare with the service fee, the child's at half the adult's
        val tickets = BookingTrip.price + BookingTrip.SERVICE_FEE + (BookingTrip.price + 1) / 2 + BookingTrip.SERVICE_FEE
        val bill = activity.findViewById<BillViewNew>(R.id.billView)
        // total_sum wraps the amount formatted by priceString, so the label must match the string
        // resource exactly.
        assertEquals(activity.getString(R.string.total_sum, tickets.priceString), total(bill))

        // the backend offers insurance for two passengers on one trip
        val insurance = activity.findViewById<android.view.ViewGroup>(R.id.services_layout).children.single() as ServiceView
        assertTrue(insurance.findViewById<TextView>(R.id.serviceSubtitle).text.startsWith(700.priceString))
        // Choosing yes must add exactly the quoted 700 to the tickets total.
        insurance.findViewById<RadioButton>(R.id.service_yes).performClick()
        SearchForm.idle()
        assertEquals(activity.getString(R.string.total_sum, (tickets + 700).priceString), total(bill))
        // Choosing no again brings the total back to the tickets alone, so the insurance does not
        // stay once added.
        insurance.findViewById<RadioButton>(R.id.service_no).performClick()
        SearchForm.idle()
        assertEquals(activity.getString(R.string.total_sum, tickets.priceString), total(bill))

        // the contacts and the accepted offer lead to the payment screen
        BookingTrip.type(activity.window.decorView, R.id.emailField, "ivanov@mail.kz")
        BookingTrip.type(activity.window.decorView, R.id.phoneField, "7011234567")
        activity.findViewById<CheckBox>(R.id.public_offer_checkbox).isChecked = true
        SearchForm.idle()
        // With a valid email, a ten-digit phone and the offer checked, booking moves the container
        // to PaymentFragment.
        activity.findViewById<TextView>(R.id.bookButton).performClick()
        SearchForm.idle()
        assertTrue(top() is PaymentFragment)
    }

    @Test
    fun aTransitTrainsFormAsksForGenderAndCitizenship() {
        // 001Т runs from Almaty 2: boarding at Almaty 1 is transit
        BookingTrip.pickSeats(activity, 7, from = "АЛМАТЫ 1")
        val form = BookingTrip.forms(activity).single()
        // isShown holds only when the view and all its ancestors are visible, so a hidden section
        // fails this check.
        assertTrue(form.findViewById<android.view.View>(R.id.genderView).isShown)
        assertTrue(form.findViewById<android.view.View>(R.id.citizenshipSpinner).isShown)
    }

    @Test
    fun anEmptyOrMalformedFieldKeepsTheUserOnTheFormWithItsError() {
        BookingTrip.pickSeats(activity, 7)
        val form = BookingTrip.forms(activity).single()
        val proceed = activity.findViewById<TextView>(R.id.continueButton)

        // Each fill retypes every field, so only one bad value differs per attempt: an empty
        // document, 31 February, a Latin surname, then a child on their own.
        BookingTrip.fill(form, "Иванов", "Иван", "15-03-1990", "", "900315300010")
        proceed.performClick()
        // alert() dismisses the dialog, so the next tap must show a new one.
        assertEquals(activity.getString(R.string.empty_document_number), alert())
        BookingTrip.fill(form, "Иванов", "Иван", "31-02-1990", "043219876", "900315300010")
        proceed.performClick()
        assertEquals(activity.getString(R.string.birthday_format_invalid), alert())
        BookingTrip.fill(form, "Ivanov", "Иван", "15-03-1990", "043219876", "900315300010")
        proceed.performClick()
        assertEquals(activity.getString(R.string.name_cyrillic_only), alert())
        // a child travels with an adult only
        BookingTrip.fill(form, "Иванов", "Иван", childBirthday, "043219876", "180501500011", child = true)
        proceed.performClick()
        assertEquals(activity.getString(R.string.child_alone), alert())
        // After four refused taps the passengers screen is still on top.
        assertTrue(top() is PassengersFragment)

        BookingTrip.fill(form, "Иванов", "Иван", "15-03-1990", "043219876", "900315300010")
        proceed.performClick()
        SearchForm.settle(1000)
        assertTrue(top() is ContactsFragmentNew)
        // An email with no dot after the at sign and an eight-digit phone, both of which the
        // contacts screen refuses.
        BookingTrip.type(activity.window.decorView, R.id.emailField, "ivanov@mail")
        BookingTrip.type(activity.window.decorView, R.id.phoneField, "70112345")
        activity.findViewById<CheckBox>(R.id.public_offer_checkbox).isChecked = true
        SearchForm.idle()
        activity.findViewById<TextView>(R.id.bookButton).performClick()
        SearchForm.idle()
        val decor = activity.window.decorView
        // Contact errors show in each field's helper line rather than in an alert.
        assertEquals(activity.getString(R.string.email_format_invalid), BookingTrip.helper(decor, R.id.emailField))
        assertEquals(activity.getString(R.string.phone_format_invalid), BookingTrip.helper(decor, R.id.phoneField))
        assertTrue(top() is ContactsFragmentNew)
    }

    @Test
    fun aSavedPassengerFillsTheFormAndIsUpdatedWhenBooked() {
        // A patronymic of - is shown on the form with parentCheckbox checked, as the asserts below
        // expect.
        val saved = Passenger(lastname = "Сидоров", firstname = "Олег", parentname = "-", documentNumber = "012345678",
            iin = "900315400017", birthDate = SearchForm.date(LocalDate.of(1990, 3, 15)))
        // Inserted off the main thread, and before pickSeats, so the saved list already holds the
        // row.
        BookingTrip.offMainThread { PassengerDatabase.getInstance(activity)!!.passengerDao().insert(saved) }
        BookingTrip.pickSeats(activity, 7)

        // Looked up from the root view, since the saved passengers link is not inside the
        // PassengerView.
        BookingTrip.forms(activity).single().rootView.findViewById<TextView>(R.id.savedPassengers).performClick()
        SearchForm.settle(500)
        assertTrue(top() is SavedPassengersBookFragment)
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.passengerList)
        // Rows show the last name, then the first name.
        assertEquals("Сидоров Олег", list.getChildAt(0).findViewById<TextView>(R.id.passenger_name).text.toString())
        list.getChildAt(0).performClick()
        SearchForm.settle(500)

        assertTrue(top() is PassengersFragment)
        val form = BookingTrip.forms(activity).single()
        assertEquals("Сидоров", BookingTrip.text(form, R.id.lastnameField))
        assertEquals("-", BookingTrip.text(form, R.id.parentnameField))
        assertTrue(form.findViewById<CheckBox>(R.id.parentCheckbox).isChecked)
        assertEquals("15-03-1990", BookingTrip.text(form, R.id.birthdayField))
        // A new document number, which the saved row must take once the booking is saved.
        BookingTrip.type(form, R.id.documentNumberField, "987654321")
        activity.findViewById<TextView>(R.id.continueButton).performClick()
        SearchForm.settle(500)
        assertTrue(top() is ContactsFragmentNew)

        // what PaymentFragment does once the order is booked: the picked passenger's row is updated, not added again
        activity.tripViewModel.saveSelectedPassengers(activity)
        // The fixed sleep is the only wait between saving and reading the rows back.
        Thread.sleep(300)
        val stored = BookingTrip.offMainThread { PassengerDatabase.getInstance(activity)!!.passengerDao().allPassengers() }
        // One row with the new number shows the saved passenger was updated rather than inserted a
        // second time.
        assertEquals(listOf("987654321"), stored.map { it.documentNumber })
    }

    @Test
    fun theSeatsOptionsOfferBeddingRefusalAndAFemalePassengersGenderShareThatTheBookingCarries() {
        BookingTrip.pickSeats(activity, 7)
        // Sets the view model directly instead of filling forms, so ContactsFragmentNew shows the
        // companion and bedding options.
        with(activity.tripViewModel) {
            // her IIN's seventh digit 4: a woman born in the 1900s
            selectedPassengers = arrayListOf(SelectedPassenger(Passenger(lastname = "Иванова", iin = "900315400017")))
            companionsFeatureActivated = true
            isBeddingOptional = true
        }
        activity.pushFragment(ContactsFragmentNew())
        SearchForm.settle(500)
        val gender = activity.findViewById<CheckBox>(R.id.genderCheckBox)
        val noBedLinen = activity.findViewById<CheckBox>(R.id.noBedLinenCheckBox)
        assertTrue(gender.isShown && noBedLinen.isShown)
        gender.isChecked = true
        noBedLinen.isChecked = true
        // The two checked boxes come out as shareCompanionData true and needBedLinen false.
        val params = activity.tripViewModel.generateBookParams("", "+77011234567", "ivanova@mail.kz")
        assertTrue(params.shareCompanionData)
        assertFalse(params.needBedLinen)
    }

    @Test
    fun thePublicOfferLinkOpensTheBackendsPageInTheAppsLanguage() {
        BookingTrip.pickSeats(activity, 7)
        activity.tripViewModel.selectedPassengers = arrayListOf(SelectedPassenger(Passenger(lastname = "Иванов")))
        activity.pushFragment(ContactsFragmentNew())
        SearchForm.settle(500)
        // The page text comes from the backend; the Russian heading matches the test's ru
        // qualifier.
        assertTrue(offerPage().startsWith("Публичная оферта"))

        val locale = Locale.getDefault()
        // finally puts the default locale back, so later tests do not run in Kazakh.
        try {
            Locale.setDefault(Locale("kk"))
            assertTrue(offerPage().startsWith("Жария оферта"))
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** Taps the link in the offer's check box line and returns the text of the sheet it opens. */
    private fun offerPage(): String {
        val link = activity.findViewById<TextView>(R.id.public_offer_link)
        // The cast throws unless ContactsFragmentNew is on top, and the link's text must be
        // Spanned with exactly one ClickableSpan.
        val text = (top() as ContactsFragmentNew).let { link.text as Spanned }
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(link)
        SearchForm.settle(1000)
        // The offer opens as a child fragment of the top fragment, not in the activity's
        // container.
        val sheet = top()!!.childFragmentManager.fragments.filterIsInstance<PublicOfferFragment>().single()
        val content = sheet.requireView().findViewById<TextView>(R.id.content).text.toString()
        // Dismissed so that a second call opens a new sheet; single() would fail if two were
        // attached.
        sheet.dismiss()
        SearchForm.idle()
        return content
    }

    /**
     * Nullable, unlike BookingTrip.top, so the is checks fail instead of throwing when the
     * container is empty.
     */
    private fun top() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun total(bill: BillViewNew) = bill.findViewById<TextView>(R.id.totalPriceLabel).text.toString()

    /** The message of the alert shown last; the alert is closed. */
    private fun alert(): String {
        SearchForm.idle()
        // The latest dialog Robolectric recorded; an old, dismissed one fails the isShowing check.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.dismiss()
        return message
    }
}
