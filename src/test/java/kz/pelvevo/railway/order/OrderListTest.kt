/*
 * Robolectric tests of the drawer's "my orders" screen against a local backend that is started
 * fresh for each test. Orders are made either through BackendCalls or through the booking screens.
 * MainActivity then opens, and the orders item is picked from the navigation drawer. The list
 * fills asynchronously, so the tests poll with await before reading rows. A user counts as signed
 * in either through a token written into default shared preferences before the activity is built,
 * or through the drawer's sign-in and OTP screens. After each test the passenger database
 * instance, the backend and the Firebase token are reset, so nothing carries into the next test.
 */
package kz.pelvevo.railway.order

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.children
import androidx.core.view.iterator
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.navigation.NavigationView
import com.google.firebase.iid.FirebaseInstanceId
import kz.pelvevo.railway.R
import kz.pelvevo.railway.auth.ui.fragment.OTPFragment
import kz.pelvevo.railway.auth.ui.fragment.SignInDialogFragment
import kz.pelvevo.railway.booking.BookingChain.await
import kz.pelvevo.railway.extensions.getPriceString
import kz.pelvevo.railway.notification.views.PassengerHeaderView
import kz.pelvevo.railway.order.fragment.OrderDetailsFragment
import kz.pelvevo.railway.passengers.db.PassengerDatabase
import kz.pelvevo.railway.push.FirebaseIDService
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.payment.fragment.PaymentAcquiringDialogFragment
import kz.pelvevo.railway.trip.payment.fragment.PaymentFragment
import kz.pelvevo.railway.token.TokenServiceConfig
import kz.pelvevo.railway.trip.booking.BookingTrip
import kz.pelvevo.railway.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** My orders from the drawer: the signed-in user's bookings as the backend keeps them. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {

    /**
     * Set by open or directly by a test; drawer and rows both read it, so it must be assigned
     * before they are called.
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // The port is the same one BackendCalls and the app's requests use, so bookings made here
        // are the ones the screens load.
        Backend.start(Backend.DEFAULT_PORT)
    }

    @After
    fun stop() {
        PassengerDatabase.destroyInstance()
        Backend.stop()
        // Clears the push token that a test may have set, so a later test does not start with it
        // already present.
        FirebaseInstanceId.getInstance().token = null
    }

    private fun open(signedIn: Boolean) {
        // The token comes from BackendCalls.signIn, which goes through the backend's OTP steps. It
        // is committed before the activity is built, so it is already stored when MainActivity
        // starts.
        if (signedIn) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(TokenServiceConfig.USER_TOKEN, BackendCalls.signIn()).commit()
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        drawer(R.string.my_orders)
    }

    private fun drawer(item: Int) {
        val menu = activity.findViewById<NavigationView>(R.id.navView).menu as MenuBuilder
        // The item is found by its shown title rather than its id, and performItemAction acts as a
        // tap. Idling the main looper then runs the posted fragment work before anything is
        // checked.
        menu.performItemAction(menu.iterator().asSequence().first { it.title == activity.getString(item) }, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows() = activity.findViewById<RecyclerView>(R.id.orderList)

    @Test
    fun aBookingShowsWithItsCountdownAndContinuesItsPayment() {
        // Two seats make the "2 пассажира" part of the row's message asserted below.
        val order = BackendCalls.book(5, 6)
        open(signedIn = true)
        // The list loads from the backend in the background, so it is polled until the single
        // booking has a row.
        await { rows().childCount == 1 }
        val row = rows().getChildAt(0)
        assertEquals("Заказ № $order", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Забронирован", row.findViewById<TextView>(R.id.status).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.message).text.startsWith("Поезд 001Т, Купе, 2 пассажира. АЛМАТЫ 2 — АСТАНА НУРЛЫ ЖОЛ"))
        // The countdown must read 14 or 15 minutes; for example "14:58" matches, while "13:59" and
        // "9:30" do not.
        await { row.findViewById<TextView>(R.id.timer).text.matches(Regex("1[45]:\\d\\d")) }

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val payment = (activity.supportFragmentManager.findFragmentById(R.id.container) as PaymentFragment).requireView()
        assertEquals(order, payment.findViewById<TextView>(R.id.orderNumber).text.toString())
        // The expected amount comes from the backend's own record of the order, formatted with
        // getPriceString, so the price is not fixed in the test.
        assertEquals(activity.getString(R.string.payment_amount, Backend.shop().order(order).price().getPriceString()),
            payment.findViewById<TextView>(R.id.amountToPayText).text.toString())
        assertEquals(4, payment.findViewById<ViewGroup>(R.id.paymentMethodsLayout).childCount)
    }

    @Test
    fun aTripBookedFromTheScreensIsAnOrderOfItsPhoneWithItsNotification() {
        // the host hands the app its push token
        FirebaseInstanceId.getInstance().token = "push-booking"
        // The activity is built without open, because the user signs in later through the screens.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The service picks up the token set just above. The notification checked at the end of
        // this test is read for that same phone and token.
        Robolectric.buildService(FirebaseIDService::class.java).create().get().onTokenRefresh()
        BookingTrip.pickSeats(activity, 5)
        val order = BookingTrip.contacts(activity)!!.requireView().findViewById<TextView>(R.id.orderNumber).text.toString()

        // sign-in from the drawer with the booking's phone and the code the backend sent
        drawer(R.string.account_title)
        val signIn = activity.supportFragmentManager.findFragmentByTag(SignInDialogFragment::class.java.name)!!.requireView()
        // Ten digits are typed. The backend's sent code is looked up under the same number with a
        // leading 7, which matches BackendCalls.PHONE.
        signIn.findViewById<EditText>(R.id.signInPhone).setText("7011234567")
        signIn.findViewById<TextView>(R.id.signInButton).performClick()
        val otp = { activity.supportFragmentManager.findFragmentByTag(OTPFragment::class.java.name)?.view }
        // Typing the code needs both the code recorded by the backend and the OTP screen in place,
        // so the test waits for both.
        await { Backend.auth().sentCode("77011234567") != null && otp() != null }
        // No button is pressed after the code is entered, so the authorization awaited next
        // follows from the text alone.
        otp()!!.findViewById<EditText>(R.id.pinEditText).setText(Backend.auth().sentCode("77011234567"))
        await { Utils.isAuthorized(activity) }

        drawer(R.string.my_orders)
        await { rows().childCount == 1 }
        assertEquals("Заказ № $order", rows().getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        rows().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val payment = (BookingTrip.top(activity) as PaymentFragment).requireView()
        // the shop's ways to pay, as right after booking; the card's page and back
        val methods = { payment.findViewById<ViewGroup>(R.id.paymentMethodsLayout).children.toList() }
        // The payment methods arrive after the screen opens, so the test waits until all three are
        // in place.
        await { methods().size == 3 }
        assertEquals(order, payment.findViewById<TextView>(R.id.orderNumber).text.toString())
        assertEquals(listOf("Банковская карта", "Kaspi.kz", "Rahmet"), methods().map { it.findViewById<TextView>(R.id.paymentTitle).text.toString() })
        methods()[0].findViewById<View>(R.id.paymentButton).performClick()
        // The first method, the card, opens the acquiring dialog; back then has to return to the
        // payment screen below it.
        await { BookingTrip.top(activity) is PaymentAcquiringDialogFragment }
        assertTrue(BookingTrip.top(activity) is PaymentAcquiringDialogFragment)
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BookingTrip.top(activity) is PaymentFragment)

        drawer(R.string.title_notification)
        val notifications = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        // Before the notifications screen is laid out, the list may be null, and it counts as zero
        // rows.
        await { notifications()?.childCount ?: 0 > 0 }
        assertEquals("Заказ № $order забронирован",
            notifications().getChildAt(0).findViewById<View>(R.id.header).findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun refundedOrdersShowTheirStatusAndAFullyRefundedOneIsPast() {
        // This order has two seats and only its first ticket is refunded, which makes it partly
        // refunded. Ticket numbers are the order number plus a two-digit suffix.
        val partly = BackendCalls.book(5, 6)
        // Each order is paid in the backend before its refund is started.
        Backend.orders().pay(partly)
        BackendCalls.refund(partly, partly + "01")
        // A single seat whose only ticket is refunded gives the fully refunded order.
        val fully = BackendCalls.book(9)
        Backend.orders().pay(fully)
        BackendCalls.refund(fully, fully + "01")
        open(signedIn = true)
        // Only the partly refunded order is in the active list, because the fully refunded one is
        // expected under past orders.
        await { rows().childCount == 1 }
        assertEquals("Частично возвращён", rows().getChildAt(0).findViewById<TextView>(R.id.status).text.toString())
        rows().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = activity.supportFragmentManager.findFragmentById(R.id.container) as OrderDetailsFragment
        // The header is reached by position: the second child of the first child of the details
        // root.
        val header = ((details.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1) as PassengerHeaderView
        assertEquals("Частично возвращён", header.binding.title.text.toString())
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        val past = activity.findViewById<RecyclerView>(R.id.inactiveOrdersList)
        (activity.findViewById<ViewGroup>(R.id.segmentsLayout)).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, past.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.swipe).visibility)
        assertEquals("Заказ № $fully", past.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Возвращён", past.getChildAt(0).findViewById<TextView>(R.id.status).text.toString())
    }

    @Test
    fun withoutSignInTheListAsksForIt() {
        // No token is stored, so the list shows the sign-in prompt and has no rows.
        open(signedIn = false)
        assertEquals(activity.getString(R.string.orders_sign_in), activity.findViewById<TextView>(R.id.noContentSubtitle).text.toString())
        assertEquals(0, rows().childCount)
    }
}
