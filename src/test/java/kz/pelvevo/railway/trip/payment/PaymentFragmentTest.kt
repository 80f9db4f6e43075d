/*
 * Drives MainActivity under Robolectric through whole bookings against a local Backend and checks
 * the payment screen against the shop's order, along with what follows from it: promo codes, the
 * three payment methods, a seat taken in the meantime, the pay timeout, the refund of a paid
 * transfer and the rating dialog. Each test gets a new backend and a new PassengerDatabase
 * instance, and teardown closes both and clears the Firebase token so nothing carries over. book
 * and openTransfer lead through the search and seat screens, text, methods and current read what
 * is shown, and post and signIn call the backend over HTTP directly. Clicks are followed by
 * SearchForm's idle or settle calls before views are read.
 */
package kz.pelvevo.railway.trip.payment

import android.content.DialogInterface
import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.firebase.iid.FirebaseInstanceId
import java.time.LocalDate
import kz.pelvevo.railway.R
import kz.pelvevo.railway.extensions.getPriceString
import kz.pelvevo.railway.manager.AppRateManager
import kz.pelvevo.railway.main.SearchForm
import kz.pelvevo.railway.passengers.db.PassengerDatabase
import kz.pelvevo.railway.push.FirebaseIDService
import kz.pelvevo.railway.refund.fragment.RefundAuthFragment
import kz.pelvevo.railway.refund.fragment.RefundReviewFragment
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.booking.BookingTrip
import kz.pelvevo.railway.trip.booking.fragment.ContactsFragmentNew
import kz.pelvevo.railway.trip.booking.fragment.PassengersFragment
import kz.pelvevo.railway.trip.payment.fragment.PaymentAcquiringDialogFragment
import kz.pelvevo.railway.trip.payment.fragment.PaymentFragment
import kz.pelvevo.railway.trip.payment.fragment.PaymentWebViewFragment
import kz.pelvevo.railway.trip.payment.fragment.PromoCodeDialogFragment
import kz.pelvevo.railway.trip.trains.ui.fragment.NewTrainsFragment
import kz.pelvevo.railway.trip.wagons.transfers.TransferCarsFragment
import kz.pelvevo.railway.trip.wagons.transfers.TransferPlacesFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The payment screen, reached as a user goes: the search form, the train list, the seats, the passengers, the contacts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class PaymentFragmentTest {

    /**
     * A var because one test replaces it with an activity launched from a notification; current()
     * and stop() then use the newer one.
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Drops any database instance a previous test left, so the activity built below opens its
        // own.
        PassengerDatabase.destroyInstance()
        // Started before the activity is built, so whatever the activity requests while it sets up
        // reaches a running server.
        Backend.start(Backend.DEFAULT_PORT)
        // Robolectric's setup() takes the activity through create, start and resume, so its first
        // fragment is in the container when this returns.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        // The database is closed before its instance is dropped; the other order would leave
        // nothing to close.
        PassengerDatabase.getInstance(activity)?.close()
        PassengerDatabase.destroyInstance()
        Backend.stop()
        // Two tests set a token, and clearing it keeps later tests from inheriting it.
        FirebaseInstanceId.getInstance().token = null
    }

    @Test
    fun twoPassengersBookTheirSeatsWithInsuranceAndTheShopsUnpaidOrderShowsItsMethods() {
        // the host hands the app its push token
        FirebaseInstanceId.getInstance().token = "fcm-booking"
        // onTokenRefresh is called directly so the app registers the token with the backend, which
        // the push-token lookup near the end checks.
        Robolectric.buildService(FirebaseIDService::class.java).create().get().onTokenRefresh()
        // Seats 5 and 6 mean two adults, so every per-passenger amount below is doubled.
        val payment = book(5, 6, insurance = true)

        // The order number shown on the payment screen is the key for the shop's order.
        val order = Backend.shop().order(text(payment, R.id.orderNumber))
        // seats(0) is the first and here only leg.
        assertEquals(listOf(5, 6), order.seats(0))
        // two coupe fares with the service fee each, and the insurance that the shop priced at 350 a passenger
        assertEquals(2 * (BookingTrip.price + BookingTrip.SERVICE_FEE) + 700, order.price())
        // The amount text is the shop's price put through the payment_amount string, so the screen
        // and the shop must agree.
        assertEquals(activity.getString(R.string.payment_amount, order.price().getPriceString()), text(payment, R.id.amountToPayText))
        // Layout order; the other tests open the methods by index: 0 card, 1 Kaspi, 2 Rahmet.
        assertEquals(listOf("Банковская карта", "Kaspi.kz", "Rahmet"), methods(payment).map { it.findViewById<TextView>(R.id.paymentTitle).text.toString() })
        // The timer's minutes are split over two TextViews and read together.
        assertEquals("14", text(payment, R.id.minutes1) + text(payment, R.id.minutes2))
        assertEquals("001Т, Купе, 2", text(payment, R.id.trainInfText))
        // the booking details open from their title, one leg here, and close again
        val details = { listOf(R.id.orderDetailTo, R.id.orderDetailFrom).map { payment.requireView().findViewById<android.view.View>(it).isShown } }
        assertEquals(listOf(false, false), details())
        payment.requireView().findViewById<android.view.View>(R.id.orderDetailTitle).performClick()
        // Only the outbound block opens; the return block stays hidden because this is a one-leg
        // trip.
        assertEquals(listOf(true, false), details())
        payment.requireView().findViewById<android.view.View>(R.id.orderDetailTitle).performClick()
        assertEquals(listOf(false, false), details())
        // single() fails if the booking was reported to analytics twice; the part before "/" is
        // the order's monolith id.
        assertEquals(order.monolithId(), Backend.shop().analytics().single().substringBefore("/"))
        // The phone from the contacts form is now tied to the token registered above.
        assertEquals("77011234567", Backend.pushTokens().get("fcm-booking").phone())

        // the first booking asks for a rating; "yes" opens the app's store page
        val rate = ShadowDialog.getLatestDialog()
        // The rating dialog is the latest shown one right after the first booking.
        assertEquals(activity.getString(R.string.app_rate_title), rate.findViewById<TextView>(R.id.alert_dialog_title).text)
        rate.findViewById<android.view.View>(R.id.positive_button).performClick()
        // The positive button starts an activity whose data is the store URI built from the
        // package name.
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aTransferBooksBothLegsInOneOrderAndItsRefundListsTheLegsApart() {
        FirebaseInstanceId.getInstance().token = "fcm-transfer"
        Robolectric.buildService(FirebaseIDService::class.java).create().get().onTokenRefresh()
        val transfer = openTransfer()
        // Re-reads both legs' seat lists each time, since the child fragments appear
        // asynchronously.
        val legs = { transfer.childFragmentManager.fragments.filterIsInstance<TransferPlacesFragment>().map { it.requireView().findViewById<RecyclerView>(R.id.wagonList) } }
        // Each list needs a second child because child 1 is the car clicked below.
        SearchForm.settleUntil { legs().size == 2 && legs().all { it.childCount > 1 } }
        legs().forEach { cars ->
            BookingTrip.seatViews(cars.getChildAt(1)).getValue(5).performClick()
            // Confirming one leg before the next; both confirmations lead on to the passengers
            // screen.
            cars.getChildAt(1).findViewById<android.view.View>(R.id.confirmButton).performClick()
            SearchForm.idle()
        }
        SearchForm.settleUntil { current() is PassengersFragment }
        // contacts fills passengers and contacts and returns the payment screen; !! fails the test
        // if it returns null.
        val payment = BookingTrip.contacts(activity)!!

        val order = Backend.shop().order(text(payment, R.id.orderNumber))
        // One order holds both legs, seat 5 on each.
        assertEquals(listOf(listOf(5), listOf(5)), listOf(order.seats(0), order.seats(1)))
        // each leg lists its passenger, and both open from the details' title
        payment.requireView().findViewById<android.view.View>(R.id.orderDetailTitle).performClick()
        // Unlike the direct trip, one click opens both blocks, each listing one passenger.
        assertEquals(listOf(true to 1, true to 1), listOf(R.id.orderDetailTo, R.id.orderDetailFrom).map {
            payment.requireView().findViewById<android.view.View>(it).run { isShown to findViewById<RecyclerView>(R.id.passengersRecycler).adapter!!.itemCount }
        })
        assertEquals(activity.getString(R.string.payment_amount, order.price().getPriceString()), text(payment, R.id.amountToPayText))

        // a bank's page and back: the same order
        methods(payment)[2].findViewById<android.view.View>(R.id.paymentButton).performClick()
        SearchForm.settle(500)
        activity.onBackPressed()
        SearchForm.settle(2000)
        assertTrue(current() is PaymentFragment)
        // The number shown is unchanged, so returning made no new order.
        assertEquals(order.monolithId(), text(payment, R.id.orderNumber))
        // Still one analytics entry, so the return did not report the booking again.
        assertEquals(listOf(order.monolithId()), Backend.shop().analytics().map { it.substringBefore("/") })

        // paid, the tickets' push leads to the refund: each leg's ticket stands apart, the second leg's is refunded alone
        Backend.orders().pay(order.monolithId())
        // The "open_notification" extra starts the activity as a push tap would; the field is
        // replaced so later lookups use this activity.
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("action", "open_notification")).setup().get()
        // Elvis binds tighter than ">", so a missing list counts as 0 children and the wait goes
        // on.
        SearchForm.settleUntil { activity.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0 > 0 }
        activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<android.view.View>(R.id.container).performClick()
        SearchForm.idle()
        current()!!.requireView().findViewById<android.view.View>(R.id.actionBtn).performClick()
        SearchForm.idle()
        activity.findViewById<android.view.View>(R.id.checkButton).performClick()
        SearchForm.settleUntil { current() is RefundAuthFragment }
        // The refund code is read straight from the backend rather than from an SMS.
        activity.findViewById<EditText>(R.id.codeField).setText(Backend.orders().refundCode(order.monolithId()))
        activity.findViewById<android.view.View>(R.id.continueButton).performClick()
        // Waits for the review screen and its ticket checkboxes, which fill in after the screen
        // itself.
        SearchForm.settleUntil { current() is RefundReviewFragment && activity.findViewById<android.view.View>(R.id.ticketCheck) != null }
        val refunds = listOf(R.id.ticketsContainer, R.id.ticketsBackContainer).map { activity.findViewById<android.view.View>(it) }
        // Each leg's ticket number is the order id plus "01" or "02".
        assertEquals(listOf(order.monolithId() + "01", order.monolithId() + "02"), refunds.map { it.findViewById<TextView>(R.id.numberValue).text.toString() })
        // Only the second leg's ticket is checked.
        refunds[1].findViewById<CheckBox>(R.id.ticketCheck).performClick()
        activity.findViewById<android.view.View>(R.id.submitButton).performClick()
        SearchForm.idle()
        // The total is the checked ticket's refund value behind "К возврату: ", so only that
        // ticket is counted.
        assertEquals("К возврату: " + refunds[1].findViewById<TextView>(R.id.refundValueText).text,
            current()!!.requireView().findViewById<TextView>(R.id.totalSumLabel).text.toString())
    }

    @Test
    fun aDirectTripBookedAfterATransferWasOpenedIsBookedAloneWithItsInsurance() {
        // Opens the transfer only to leave it; its state must not reach the next booking.
        openTransfer()
        // back to the search form, and a direct trip
        activity.onBackPressed()
        // Two back presses return from the transfer's cars to the search form.
        activity.onBackPressed()
        SearchForm.idle()
        val payment = book(7, insurance = true)

        val order = Backend.shop().order(text(payment, R.id.orderNumber))
        assertEquals(listOf(7), order.seats(0))
        // One fare, one service fee and one passenger's 350 of insurance, against 700 for two
        // passengers in the first test.
        assertEquals(BookingTrip.price + BookingTrip.SERVICE_FEE + 350, order.price())
    }

    @Test
    fun theRatingIsAskedAfterTheFirstAndEveryThirdBookingUntilAnswered() {
        // Built directly, without a booking, to count its dialogs alone.
        val rate = AppRateManager(activity)
        repeat(4) { rate.scheduleAppRate() }
        // Four calls show two dialogs.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        // The negative button answers the question; getShownDialogs keeps earlier dialogs, so the
        // count staying at 2 means three more calls showed none.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.negative_button).performClick()
        repeat(3) { rate.scheduleAppRate() }
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun aSeatTakenMeanwhileShowsTheErrorAndLeadsBackToTheContacts() {
        // Leaves the app on the contacts step with seat 7 chosen but not booked.
        BookingTrip.pickSeats(activity, 7)
        // another customer books seat 7 through the monolith's forms while this one types
        val day = LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        // Each post returns the id the next one needs: search, then places, then the booking.
        val search = post("api/search_trains", "from_station_code=2700000&to_station_code=2708955&dep_date=$day")
        val places = post("api/search_places", "session_id=$search&train_num=001%D0%A2")
        post("api/book", "session_id=$places&car_number=02&seat_range=7&tariff=1&lastname=Петров&firstname=Пётр")
        // The app's booking of seat 7 now fails on the backend.
        BookingTrip.contacts(activity)

        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        // The backend's error text is shown as is.
        assertEquals("Место 7 уже занято", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SearchForm.settle(300)
        // Confirming the alert returns to the contacts screen rather than the payment screen.
        assertTrue(current() is ContactsFragmentNew)
    }

    @Test
    fun eachMethodOpensItsPageTheOrderStaysUnpaidAndTheReturnKeepsThePromoCode() {
        val payment = book(7)
        val number = text(payment, R.id.orderNumber)
        // The price before the promo code, kept to check the discount later.
        val price = Backend.shop().order(number).price()
        enterPromoCode(payment, "rail10")
        // Read again after the promo code, so it is the discounted amount.
        val amount = Backend.shop().order(number).price()

        // the card: the acquirer's page, then back on the payment screen with the promo code applied
        methods(payment)[0].findViewById<android.view.View>(R.id.paymentButton).performClick()
        SearchForm.settleUntil { current() is PaymentAcquiringDialogFragment }
        val page = current()!!.requireView().findViewById<android.webkit.WebView>(R.id.webView)
        // The acquirer's page is loaded as data into the WebView and shows the discounted amount.
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("Сумма к оплате: $amount ₸"))
        activity.onBackPressed()
        SearchForm.settle(500)
        assertTrue(current() is PaymentFragment)
        // The discount line is the difference between the two prices, shown with a minus sign.
        assertEquals("−" + (price - amount).getPriceString(), text(payment, R.id.discountValueText))
        assertEquals(activity.getString(R.string.payment_amount, amount.getPriceString()), text(payment, R.id.amountToPayText))
        // The backend's own pay page for the order shows the same discounted amount.
        assertTrue(java.net.URL("http://127.0.0.1:8089/pay/$number").readText().contains("Сумма к оплате: $amount ₸"))

        // Kaspi and Rahmet open their pages outside the app
        methods(payment)[1].findViewById<android.view.View>(R.id.paymentButton).performClick()
        SearchForm.idle()
        // Kaspi leaves the app with an intent to the pay page carrying bank=kaspi.
        assertEquals("http://127.0.0.1:8089/pay/$number?bank=kaspi", shadowOf(activity).nextStartedActivity.dataString)
        methods(payment)[2].findViewById<android.view.View>(R.id.paymentButton).performClick()
        SearchForm.settle(500)
        // The URL Rahmet starts is fetched here, and the backend still reports the order unpaid.
        assertTrue(java.net.URL(shadowOf(activity).nextStartedActivity.dataString).readText().contains("Статус: не оплачен"))

        // the booking counted once: one saved passenger, one rating question
        Thread.sleep(300)
        // offMainThread runs the DAO query away from the main thread; one passenger means opening
        // three methods saved nothing more.
        assertEquals(1, BookingTrip.offMainThread { PassengerDatabase.getInstance(activity)!!.passengerDao().allPassengers() }.size)
        // Dialogs without the title view yield null and do not count.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(R.id.alert_dialog_title)?.text == activity.getString(R.string.app_rate_title) })

        // with no app for its link, Rahmet's page opens in the app
        shadowOf(activity.application).checkActivities(true)
        methods(payment)[2].findViewById<android.view.View>(R.id.paymentButton).performClick()
        SearchForm.settle(500)
        assertTrue(current() is PaymentWebViewFragment)
    }

    @Test
    fun aKnownPromoCodeLowersTheAmountAndAnUnknownOneIsRefused() {
        // Seat 10 keeps this order apart from the other tests' seats.
        val payment = book(10)
        val order = Backend.shop().order(text(payment, R.id.orderNumber))
        val price = order.price()

        enterPromoCode(payment, "nope")
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.payment_promocode_not_found), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A refused code leaves the shop's price unchanged.
        assertEquals(price, order.price())

        enterPromoCode(payment, "rail10")
        // A tenth of the price comes off, price / 10.
        assertEquals(price - price / 10, order.price())
        assertEquals("−" + (price / 10).getPriceString(), text(payment, R.id.discountValueText))
        // The total line shows the shop's new price, not a value the screen computed on its own.
        assertEquals(order.price().getPriceString(), text(payment, R.id.totalValueText))
        assertEquals(activity.getString(R.string.payment_amount, order.price().getPriceString()), text(payment, R.id.amountToPayText))
    }

    @Test
    fun aSignedInUsersOrderIsReportedUnpaidUntilItsTimeRunsOut() {
        // A backend token for this phone, obtained the way the app's sign-in would get it.
        val token = signIn("77011234567")
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString(kz.pelvevo.railway.token.TokenServiceConfig.USER_TOKEN, token).commit()
        // A 6-second pay window, which settle(6000) below waits out.
        Backend.shop().setPayTime(java.time.Duration.ofSeconds(6))
        val payment = book(11)
        // The signed-in order is reported to the shop once, as NOT_PAID.
        assertEquals(listOf("NOT_PAID"), Backend.shop().statuses())
        assertTrue(current() is PaymentFragment)

        SearchForm.settle(6000)
        // Once the window has run out, the container holds the payment state screen; the cast
        // fails the test otherwise.
        val state = current() as kz.pelvevo.railway.trip.payment.fragment.PaymentStateFragment
        assertEquals(activity.getString(R.string.payment_state_not_paid), state.requireView().findViewById<TextView>(R.id.tvPaymentState).text)
        state.requireView().findViewById<android.view.View>(R.id.btnPaymentState).performClick()
        SearchForm.settle(200)
        // The state screen's button leads back to the train list.
        assertTrue(current() is NewTrainsFragment)
    }

    private fun enterPromoCode(payment: PaymentFragment, code: String) {
        // Clicking the discount row opens PromoCodeDialogFragment as a child of the payment
        // fragment.
        payment.requireView().findViewById<android.view.View>(R.id.discountContainer).performClick()
        SearchForm.settle(100)
        // single() fails unless exactly one promo dialog is open.
        val dialog = payment.childFragmentManager.fragments.filterIsInstance<PromoCodeDialogFragment>().single()
        dialog.requireView().findViewById<android.widget.EditText>(R.id.promoCodeEdit).setText(code)
        dialog.requireView().findViewById<android.view.View>(R.id.recalculateText).performClick()
        // Leaves time for the backend to recalculate and the screen to refresh.
        SearchForm.settle(1000)
    }

    /** The backend's SMS sign-in over HTTP: the code it sent, then the token for the phone. */
    private fun signIn(phone: String): String {
        // Shadows the class's post and returns the raw body, because the auth endpoints do not
        // answer with a "result" object.
        fun post(path: String, form: String): String = (java.net.URL("http://127.0.0.1:8089/$path").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(form.toByteArray()) }
            inputStream.bufferedReader().readText()
        }
        // Asks for a code; the backend keeps it, and sentCode reads it back.
        post("auth/users/logon/otp", "phone=$phone")
        val code = Backend.auth().sentCode(phone)
        post("auth/users/logon/verify-otp", "phone=$phone&code=$code")
        // The same code serves as the password when exchanging it for the token.
        return com.google.gson.JsonParser.parseString(post("auth/users/token", "phone=$phone&password=$code")).asJsonObject["token"].asString
    }

    /**
     * Whatever fragment currently fills the activity's container.
     */
    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun text(payment: PaymentFragment, id: Int) = payment.requireView().findViewById<TextView>(id).text.toString()

    /**
     * Method views in layout order, which the indices used above depend on.
     */
    private fun methods(payment: PaymentFragment) = payment.requireView().findViewById<android.view.ViewGroup>(R.id.paymentMethodsLayout).children.toList()

    /** Searches the day after tomorrow's Караганда–Павлодар and opens the first transfer's cars. */
    private fun openTransfer(): TransferCarsFragment {
        SearchForm.pickStation(activity, R.id.from_layout, "КАРАГАНДА-ПАССАЖИРСКАЯ")
        SearchForm.pickStation(activity, R.id.to_layout, "ПАВЛОДАР")
        // Two days ahead, unlike book's tomorrow.
        SearchForm.pickDate(activity, LocalDate.now().plusDays(2))
        SearchForm.search(activity)
        // view?. because the current fragment may not have a view yet while settleUntil polls.
        val combinations = { current()!!.view?.findViewById<RecyclerView>(R.id.transfersRecycler) }
        // Elvis binds tighter than ">", so a missing list counts as 0 rows.
        SearchForm.settleUntil { combinations()?.childCount ?: 0 > 0 }
        combinations()!!.getChildAt(0).findViewById<android.view.View>(R.id.ticketsBtn).performClick()
        SearchForm.idle()
        // The cast fails if the transfer's button led anywhere else.
        return current() as TransferCarsFragment
    }

    /** Books tomorrow's 001Т, coupe car 02, [seats] from the search form, one adult each; returns the payment screen. */
    private fun book(vararg seats: Int, insurance: Boolean = false): PaymentFragment {
        // The seats are spread as separate vararg values.
        BookingTrip.pickSeats(activity, *seats)
        // !! fails the test if contacts returns no payment screen.
        return BookingTrip.contacts(activity, insurance)!!
    }

    /** A form POST of the monolith's; answers the result's session or order id. */
    private fun post(path: String, form: String): String =
        (java.net.URL("http://127.0.0.1:8089/$path").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(form.toByteArray()) }
            // The backend wraps its answer in a "result" object.
            val result = com.google.gson.JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject["result"].asJsonObject
            (result["session_id"] ?: result["order_id"]).asString
        }
}
