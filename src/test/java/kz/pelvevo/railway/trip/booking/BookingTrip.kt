/*
 * Drives the app's booking screens from a Robolectric test the way a user would. pickSeats runs
 * the search, opens train 001Т's coupe cars, taps the chosen places and confirms, leaving
 * PassengersFragment on top. contacts then fills each passenger form and the contacts screen and
 * taps book. Each step waits on SearchForm's settle helpers until the expected fragment or list
 * appears, so the calls must run in this order on one activity. pickSeats stores the coupe's shown
 * price in the shared price field, which the tests later use to work out bills.
 */
package kz.pelvevo.railway.trip.booking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import kz.pelvevo.railway.R
import kz.pelvevo.railway.main.SearchForm
import kz.pelvevo.railway.passengers.view.PassengerView
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.booking.fragment.ContactsFragmentNew
import kz.pelvevo.railway.trip.booking.fragment.PassengersFragment
import kz.pelvevo.railway.trip.payment.fragment.PaymentFragment
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.fragment.WagonsFragment
import kz.pelvevo.railway.trip.wagons.views.WagonPlaceViewNew
import kz.pelvevo.railway.views.AVTInputView
import kz.pelvevo.railway.views.AVTSpinnerView

/**
 * The steps before the passengers, as a user takes them: tomorrow's search from [from] to Astana on the search form, the
 * coupe car type of train 001Т in the train list, car 02's [seats] in WagonsFragment, and its confirm button.
 */
object BookingTrip {
    /**
     * Added once per ticket by the tests' expected bill totals; it is only a constant to compare
     * against.
     */
    const val SERVICE_FEE = 300

    /** The adult seat's price, as the backend's search priced the coupe. */
    var price = 0

    /**
     * Returns the passengers screen after the places in seats are tapped in car 2's scheme; a
     * place missing from the scheme makes getValue throw. Destination, date and train are fixed,
     * and only the departure station can change.
     */
    fun pickSeats(activity: MainActivity, vararg seats: Int, from: String = "АЛМАТЫ 2"): PassengersFragment {
        SearchForm.pickStation(activity, R.id.from_layout, from)
        SearchForm.pickStation(activity, R.id.to_layout, "АСТАНА НУРЛЫ ЖОЛ")
        SearchForm.pickDate(activity, LocalDate.now().plusDays(1))
        SearchForm.search(activity)
        val trains = top(activity).requireView().findViewById<RecyclerView>(R.id.trainList)
        // The train list fills only after the search answers; without this wait children would be
        // empty and first would throw.
        SearchForm.settleUntil { trains.childCount > 0 }
        // The safe calls skip rows that have no trainName view, so rows that are not trains do not
        // break the match.
        val train = trains.children.first { it.findViewById<TextView>(R.id.trainName)?.text?.startsWith("001Т") == true }
        val coupe = train.findViewById<ViewGroup>(R.id.wagonTypeLayout).children
            .first { it.findViewById<TextView>(R.id.wagonType).text == "Купе" }
        // Keeps only the digits of the shown cost, so separators and the currency sign drop out: a
        // label such as 12 345 ₸ gives 12345.
        price = coupe.findViewById<TextView>(R.id.seatCost).text.filter { it.isDigit() }.toString().toInt()
        coupe.findViewById<View>(R.id.container).performClick()
        // A lambda, not a list, because the fragment on top is replaced after the click; each call
        // reads the current fragment's car list.
        val cars = { top(activity).requireView().findViewById<RecyclerView>(R.id.wagonList).children.toList() }
        // Waits until at least two cars are bound, so car 2 can be found by the search below.
        SearchForm.settleUntil { top(activity) is WagonsFragment && cars().size > 1 }
        val car = cars().first { it.findViewById<TextView>(R.id.wagonNumber)?.text == "Вагон 2" }
        // Taps the places in the order given.
        seats.forEach { seatViews(car).getValue(it).performClick() }
        car.findViewById<View>(R.id.confirmButton).performClick()
        // The cast below relies on this wait having seen PassengersFragment on top.
        SearchForm.settleUntil { top(activity) is PassengersFragment }
        return top(activity) as PassengersFragment
    }

    /** Fills one adult per passenger form, then the contacts (with or without the insurance), and books. */
    fun contacts(activity: MainActivity, insurance: Boolean = false): PaymentFragment? {
        // The name and IIN lists hold two entries each, so a third form would throw
        // IndexOutOfBounds. Document numbers end with the form index, e.g. 043219870 and
        // 043219871.
        forms(activity).forEachIndexed { i, form ->
            fill(form, "Иванов", listOf("Иван", "Пётр")[i], "15-03-1990", "04321987$i", listOf("900315300010", "900315300020")[i])
        }
        activity.findViewById<TextView>(R.id.continueButton).performClick()
        SearchForm.settleUntil { top(activity) is ContactsFragmentNew }
        // A fixed pause after the fragment appears, before the services layout is read at child 0.
        SearchForm.settle(500)
        if (insurance) {
            activity.findViewById<ViewGroup>(R.id.services_layout).getChildAt(0).findViewById<View>(R.id.service_yes).performClick()
        }
        type(activity.window.decorView, R.id.emailField, "ivanov@mail.kz")
        type(activity.window.decorView, R.id.phoneField, "7011234567")
        // Set directly rather than tapped; the idle that follows lets the work it posts run before
        // book is tapped.
        activity.findViewById<android.widget.CheckBox>(R.id.public_offer_checkbox).isChecked = true
        SearchForm.idle()
        activity.findViewById<TextView>(R.id.bookButton).performClick()
        SearchForm.settle(2000)
        // Null when booking did not reach the payment screen within the 2-second settle; the
        // fragment is looked for among all fragments, not only the top one.
        return activity.supportFragmentManager.fragments.filterIsInstance<PaymentFragment>().firstOrNull()
    }

    /** The seat views of a car's scheme by place. */
    fun seatViews(car: View): Map<Int, WagonPlaceViewNew> {
        // Walks the whole scheme tree recursively, since seat views may sit inside nested groups.
        // Each WagonPlaceViewNew's tag must be a Seat or the cast throws, and a place found twice
        // keeps the last view.
        val seats = mutableMapOf<Int, WagonPlaceViewNew>()
        fun walk(view: View) {
            if (view is WagonPlaceViewNew) seats[(view.tag as Seat).place] = view
            if (view is ViewGroup) view.children.forEach(::walk)
        }
        walk(car.findViewById(R.id.wagonScheme))
        return seats
    }

    /**
     * The fragment in the activity's container; throws if none is attached.
     */
    fun top(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    /**
     * findViewHolderForAdapterPosition gives null for items that are not laid out, so every item
     * must be on screen or the !! throws.
     */
    fun forms(activity: MainActivity): List<PassengerView> {
        val list = activity.findViewById<RecyclerView>(R.id.passengerBlankList)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(R.id.passengerBlank) }
    }

    /** Types a passenger into [form]; the tariff spinner's position 1 is the child tariff. */
    fun fill(form: PassengerView, lastname: String, firstname: String, birthday: String, document: String, iin: String, child: Boolean = false) {
        // Position 0 gives the adult tariff and 1 the child tariff.
        form.findViewById<AVTSpinnerView>(R.id.tariffSpinner).selectItem(if (child) 1 else 0)
        type(form, R.id.lastnameField, lastname)
        type(form, R.id.firstnameField, firstname)
        // Every passenger filled here gets the same patronymic.
        type(form, R.id.parentnameField, "Петрович")
        type(form, R.id.birthdayField, birthday)
        type(form, R.id.documentNumberField, document)
        type(form, R.id.iinField, iin)
        SearchForm.idle()
    }

    /**
     * Sets the text on the inner EditText of AVTInputView, so its text watchers fire as they would
     * for typing.
     */
    fun type(parent: View, field: Int, text: String) = parent.findViewById<AVTInputView>(field).inputField.setText(text)

    fun text(parent: View, field: Int): String = parent.findViewById<AVTInputView>(field).getText()

    /** The line under a field: its hint or its error. */
    fun helper(parent: View, field: Int): String = parent.findViewById<AVTInputView>(field).inputBinding.helperText.text.toString()

    /** Room refuses the main thread. */
    fun <T> offMainThread(call: () -> T): T {
        // The call runs on a new thread and join waits for it to end, so the write to result is
        // visible once join returns.
        var result: T? = null
        Thread { result = call() }.apply { start() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
