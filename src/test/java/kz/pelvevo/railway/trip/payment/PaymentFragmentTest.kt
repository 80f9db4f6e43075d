package kz.pelvevo.railway.trip.payment

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale
import kz.pelvevo.railway.R
import kz.pelvevo.railway.extensions.getPriceString
import kz.pelvevo.railway.main.MainFragment
import kz.pelvevo.railway.manager.AppRateManager
import kz.pelvevo.railway.main.SearchForm
import kz.pelvevo.railway.passengers.db.PassengerDatabase
import kz.pelvevo.railway.passengers.model.Passenger
import kz.pelvevo.railway.passengers.model.SelectedPassenger
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.booking.BookingTrip
import kz.pelvevo.railway.trip.payment.fragment.PaymentFragment
import kz.pelvevo.railway.trip.payment.fragment.PaymentWebViewFragment
import kz.pelvevo.railway.trip.payment.fragment.PromoCodeDialogFragment
import kz.pelvevo.railway.trip.trains.data.model.PlatformSelectedTrain
import kz.pelvevo.railway.trip.trains.ui.fragment.NewTrainsFragment
import kz.pelvevo.railway.trip.trains.ui.viewmodel.NewTrainsViewModel
import kz.pelvevo.railway.trip.trains.ui.viewmodel.TrainSearchState
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SeatStatus
import kz.pelvevo.railway.trip.wagons.data.model.SelectedWagonPlaces
import kz.pelvevo.railway.trip.wagons.data.model.Wagon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The payment screen: from the contacts screen, and (for the back paths, which lead to the train list) from the train
 * list with the trip set up in MainActivity's TripViewModel as the seats, passengers and contacts screens leave it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class PaymentFragmentTest {

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Backend.start(Backend.DEFAULT_PORT)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        PassengerDatabase.getInstance(activity)?.close()
        PassengerDatabase.destroyInstance()
        Backend.stop()
    }

    @Test
    fun theContactsBookingShowsTheBackendsUnpaidOrderWithItsMethodsAndTimer() {
        BookingTrip.pickSeats(activity, 5)
        BookingTrip.fill(BookingTrip.forms(activity).single(), "Иванов", "Иван", "15-03-1990", "043219876", "900315300010")
        activity.findViewById<TextView>(R.id.continueButton).performClick()
        SearchForm.settle(1500)
        BookingTrip.type(activity.window.decorView, R.id.emailField, "ivanov@mail.kz")
        BookingTrip.type(activity.window.decorView, R.id.phoneField, "7011234567")
        activity.findViewById<android.widget.CheckBox>(R.id.public_offer_checkbox).isChecked = true
        SearchForm.idle()
        activity.findViewById<TextView>(R.id.bookButton).performClick()
        SearchForm.settle(2000)
        val payment = current() as PaymentFragment

        val order = Backend.shop().order(text(payment, R.id.orderNumber))
        assertNotNull(order)
        assertEquals(listOf(5), order.seats(0))
        assertEquals(BookingTrip.price + BookingTrip.SERVICE_FEE, order.price())
        assertEquals(activity.getString(R.string.payment_amount, order.price().getPriceString()), text(payment, R.id.amountToPayText))
        val methods = payment.requireView().findViewById<android.view.ViewGroup>(R.id.paymentMethodsLayout).children
            .map { it.findViewById<TextView>(R.id.paymentTitle).text.toString() }.toList()
        assertEquals(listOf("Банковская карта", "Kaspi.kz", "Halyk Homebank", "ForteBank"), methods)
        assertEquals("14", text(payment, R.id.minutes1) + text(payment, R.id.minutes2))
        assertEquals("001Т, Купе, 2", text(payment, R.id.trainInfText))
        assertEquals(order.monolithId(), Backend.shop().analytics().single().substringBefore("/"))

        // the first booking asks for a rating; "yes" opens the app's store page
        val rate = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.app_rate_title), rate.findViewById<TextView>(R.id.alert_dialog_title).text)
        rate.findViewById<android.view.View>(R.id.positive_button).performClick()
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theRatingIsAskedAfterTheFirstAndEveryThirdBookingUntilAnswered() {
        val rate = AppRateManager(activity)
        repeat(4) { rate.scheduleAppRate() }
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.negative_button).performClick()
        repeat(3) { rate.scheduleAppRate() }
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun aTakenSeatShowsTheErrorAndLeadsBack() {
        book(seats = listOf(3))

        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Место 3 уже занято", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SearchForm.settle(300)
        assertTrue(current() is NewTrainsFragment)
    }

    @Test
    fun aMethodOpensItsPageWhereTheOrderIsUnpaidAndBackGoesToTheSearchForm() {
        val payment = book(seats = listOf(7))
        val methods = payment.requireView().findViewById<android.view.ViewGroup>(R.id.paymentMethodsLayout)

        methods.getChildAt(1).findViewById<android.view.View>(R.id.paymentButton).performClick()
        val kaspi = shadowOf(activity).nextStartedActivity
        assertEquals("http://127.0.0.1:8089/pay/${text(payment, R.id.orderNumber)}?bank=kaspi", kaspi.dataString)

        methods.getChildAt(0).findViewById<android.view.View>(R.id.paymentButton).performClick()
        SearchForm.settle(200)
        val page = current() as PaymentWebViewFragment
        val url = shadowOf(page.requireView().findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(java.net.URL(url).readText().contains("Статус: не оплачен"))

        activity.onBackPressed()
        SearchForm.settle(200)
        assertTrue(current() is PaymentFragment)
        activity.onBackPressed()
        SearchForm.settle(200)
        assertTrue(current() is MainFragment)
    }

    @Test
    fun aKnownPromoCodeLowersTheAmountAndAnUnknownOneIsRefused() {
        val payment = book(seats = listOf(9))
        val order = Backend.shop().order(text(payment, R.id.orderNumber))
        val price = order.price()

        enterPromoCode(payment, "nope")
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.payment_promocode_not_found), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(price, order.price())

        enterPromoCode(payment, "rail10")
        assertEquals(price - price / 10, order.price())
        assertEquals("−" + (price / 10).getPriceString(), text(payment, R.id.discountValueText))
        assertEquals(order.price().getPriceString(), text(payment, R.id.totalValueText))
        assertEquals(activity.getString(R.string.payment_amount, order.price().getPriceString()), text(payment, R.id.amountToPayText))
    }

    @Test
    fun aSignedInUsersOrderIsReportedUnpaidUntilItsTimeRunsOut() {
        val token = signIn("77011234567")
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString(kz.pelvevo.railway.token.TokenServiceConfig.USER_TOKEN, token).commit()
        Backend.shop().setPayTime(java.time.Duration.ofSeconds(6))
        val payment = book(seats = listOf(11))
        assertEquals(listOf("NOT_PAID"), Backend.shop().statuses())
        assertTrue(current() is PaymentFragment)

        SearchForm.settle(6000)
        val state = current() as kz.pelvevo.railway.trip.payment.fragment.PaymentStateFragment
        assertEquals(activity.getString(R.string.payment_state_not_paid), state.requireView().findViewById<TextView>(R.id.tvPaymentState).text)
        state.requireView().findViewById<android.view.View>(R.id.btnPaymentState).performClick()
        SearchForm.settle(200)
        assertTrue(current() is NewTrainsFragment)
    }

    private fun enterPromoCode(payment: PaymentFragment, code: String) {
        payment.requireView().findViewById<android.view.View>(R.id.discountContainer).performClick()
        SearchForm.settle(100)
        val dialog = payment.childFragmentManager.fragments.filterIsInstance<PromoCodeDialogFragment>().single()
        dialog.requireView().findViewById<android.widget.EditText>(R.id.promoCodeEdit).setText(code)
        dialog.requireView().findViewById<android.view.View>(R.id.recalculateText).performClick()
        SearchForm.settle(1000)
    }

    /** The backend's SMS sign-in over HTTP: the code it sent, then the token for the phone. */
    private fun signIn(phone: String): String {
        fun post(path: String, form: String): String = (java.net.URL("http://127.0.0.1:8089/$path").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(form.toByteArray()) }
            inputStream.bufferedReader().readText()
        }
        post("auth/users/logon/otp", "phone=$phone")
        val code = Backend.auth().sentCode(phone)
        post("auth/users/logon/verify-otp", "phone=$phone&code=$code")
        return com.google.gson.JsonParser.parseString(post("auth/users/token", "phone=$phone&password=$code")).asJsonObject["token"].asString
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun text(payment: PaymentFragment, id: Int) = payment.requireView().findViewById<TextView>(id).text.toString()

    /**
     * Searches Алматы 1 → Семей three days ahead, picks train 067Ц, car 01 and [seats] for one adult each, as the
     * seat map and the passengers screen leave the trip, and opens the payment screen with the contacts' params.
     */
    private fun book(seats: List<Int>): PaymentFragment {
        val day = LocalDate.now().plusDays(3)
        SearchForm.pickStation(activity, R.id.from_layout, "АЛМАТЫ 1")
        SearchForm.pickStation(activity, R.id.to_layout, "СЕМЕЙ")
        SearchForm.pickDate(activity, day)
        SearchForm.search(activity)
        SearchForm.settle(1500)
        val trains = current() as NewTrainsFragment
        val search = ViewModelProvider(trains)[NewTrainsViewModel::class.java].trainSearchState.value as TrainSearchState.Success
        val train = search.data.trainSearchResults.first { it.trainInfo.techNumber == "067Ц" }
        val departure = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(train.departureDateTimeStr)!!
        with(activity.tripViewModel) {
            platformSelectedTrains[0] = PlatformSelectedTrain(train, "Купе")
            selectedWagonPlaces = arrayListOf(
                SelectedWagonPlaces(
                    Wagon("01", 2, "К", "Купе", 0, 0, 0, 0),
                    departure,
                    ArrayList(seats.map { Seat(it, SeatStatus.FREE, isSelected = true) })
                )
            )
            selectedPassengers = ArrayList(seats.mapIndexed { i, _ ->
                SelectedPassenger(Passenger(firstname = "Иван$i", lastname = "Иванов", documentNumber = "04123456$i"))
            })
        }
        val params = activity.tripViewModel.generatePlatformBookParams(search.data.id, "+77011234567", "ivanov@mail.kz")
        activity.pushFragment(PaymentFragment.newInstance(params))
        SearchForm.settle(2000)
        return current() as? PaymentFragment ?: activity.supportFragmentManager.fragments.filterIsInstance<PaymentFragment>().first()
    }
}
