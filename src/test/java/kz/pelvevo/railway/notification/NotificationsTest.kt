/*
 * Tests the notification list a push opens, and the ticket refund started from a notification,
 * against the in-process Backend. Each test starts the backend and registers a push token there.
 * It saves the same token in the default shared preferences under "firebase_token", then books an
 * order for places 7 and 8 and pays it, which produces the notifications. openFromPush builds
 * MainActivity as a push intent would and waits for rows. openRefund goes from the tickets
 * notification to the refund code screen; submitFirstListedTicket enters the code and submits one
 * ticket; statusTitle moves the looper clock forward until the refund settles.
 */
package kz.pelvevo.railway.notification

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import backend.Backend
import java.time.Duration
import java.time.LocalDate
import kz.pelvevo.railway.R
import kz.pelvevo.railway.booking.BookingChain.await
import kz.pelvevo.railway.notification.fragment.NotificationDetailsFragment
import kz.pelvevo.railway.notification.fragment.NotificationsFragment
import kz.pelvevo.railway.notification.views.PassengerHeaderView
import kz.pelvevo.railway.order.BackendCalls
import kz.pelvevo.railway.refund.fragment.RefundAuthFragment
import kz.pelvevo.railway.refund.fragment.RefundConfirmFragment
import kz.pelvevo.railway.refund.fragment.RefundReviewFragment
import kz.pelvevo.railway.refund.fragment.RefundStatusFragment
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.trains.ui.fragment.NewTrainsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The notifications the backend made for this app's push token, opened as a push opens them, and the refund from a ticket's. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    /**
     * The same token registers at the backend, goes into preferences and is used to read the
     * notifications back.
     */
    private val pushToken = "push-token-1"
    private lateinit var activity: MainActivity
    private lateinit var order: String

    @Before
    fun start() {
        Backend.start(Backend.DEFAULT_PORT)
        BackendCalls.registerPushToken(pushToken)
        // commit writes before returning, so the token is stored before any activity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putString("firebase_token", pushToken).commit()
        // The returned order number appears in notification titles and, followed by 01 or 02, in
        // ticket numbers.
        order = BackendCalls.book(7, 8)
        Backend.orders().pay(order)
    }

    /**
     * Stopping the backend after each test lets the next test start it again on the same port.
     */
    @After
    fun stop() = Backend.stop()

    /**
     * Runs only tasks already due; waits that need backend answers use await instead.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The fragment in the container, or null if it is not a T.
     */
    private inline fun <reified T> top() = activity.supportFragmentManager.findFragmentById(R.id.container) as? T

    private fun rows() = activity.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Reads a child view, so it sees only rows that are laid out.
     */
    private fun title(row: Int) = rows().getChildAt(row).findViewById<android.view.View>(R.id.header).findViewById<TextView>(R.id.title).text.toString()

    private fun openFromPush() {
        // The "open_notification" action in the intent makes the activity open the notification
        // list.
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("action", "open_notification")).setup().get()
        // Elvis binds tighter than ">", so a missing list counts as 0 rows and the wait goes on.
        await { rows()?.childCount ?: 0 > 0 }
    }

    /** The tickets notification's details, then its refund button: the order's number is filled in. */
    private fun openRefund() {
        openFromPush()
        // The row is found by its title, not its position. A missing title gives index -1 and no
        // child.
        rows().getChildAt(List(rows().childCount) { title(it) }.indexOf("Билеты по заказу № $order"))
            .findViewById<LinearLayout>(R.id.container).performClick()
        settle()
        // The details screen's action button leads into the refund.
        top<NotificationDetailsFragment>()!!.requireView().findViewById<TextView>(R.id.actionBtn).performClick()
        settle()
        activity.findViewById<TextView>(R.id.checkButton).performClick()
        // Waits until the code entry screen is on top.
        await { top<RefundAuthFragment>() != null }
    }

    /** The refund with its right code: the first ticket listed is ticked and submitted; answers its passenger. */
    private fun submitFirstListedTicket(): String {
        openRefund()
        // The backend's own code for the order, so the check passes.
        activity.findViewById<EditText>(R.id.codeField).setText(Backend.orders().refundCode(order))
        activity.findViewById<TextView>(R.id.continueButton).performClick()
        // Waits until the review screen lists at least one ticket checkbox.
        await { top<RefundReviewFragment>()?.view?.findViewById<LinearLayout>(R.id.ticketsContainer)?.findViewById<CheckBox>(R.id.ticketCheck) != null }
        // findViewById returns the first checkbox in the hierarchy, the first ticket listed.
        val ticket = activity.findViewById<CheckBox>(R.id.ticketCheck)
        ticket.performClick()
        activity.findViewById<TextView>(R.id.submitButton).performClick()
        settle()
        // The checkbox text is the passenger's name.
        return ticket.text.toString()
    }

    /** The refund status screen's title once its answers settle. */
    private fun statusTitle(): String {
        await { top<RefundStatusFragment>() != null }
        val title = activity.findViewById<TextView>(R.id.progressTitle)
        // the status is asked again 5 s after each answer that is still in progress
        for (i in 0 until 40) {
            if (title.text == "Возврат оформлен") break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }
        return title.text.toString()
    }

    @Test
    fun aPushOpensTheListAndATicketsNotificationItsTicketsMarkedRead() {
        openFromPush()
        // Newest first: the tickets notification comes before the booking one.
        assertEquals(listOf("Билеты по заказу № $order", "Заказ № $order забронирован"), List(rows().childCount) { title(it) })

        rows().getChildAt(0).findViewById<LinearLayout>(R.id.container).performClick()
        settle()
        val details = top<NotificationDetailsFragment>()!!.requireView()
        assertEquals("Билеты по заказу № $order", details.findViewById<android.view.View>(R.id.include).findViewById<TextView>(R.id.title).text.toString())
        val header = details.findViewById<LinearLayout>(R.id.passengerView).getChildAt(0) as PassengerHeaderView
        val tickets = header.binding.passengerTicketsView
        // Ticket numbers are the order number followed by the passenger's two-digit index.
        assertEquals(listOf("ИВАНОВ ИВАН ИВАНОВИЧ ${order}01", "ИВАНОВ ПЁТР ИВАНОВИЧ ${order}02"), List(tickets.childCount) {
            tickets.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() + " " +
                tickets.getChildAt(it).findViewById<TextView>(R.id.numberTicket).text
        })
        // Opening the details marks that notification read at the backend; the other stays unread.
        await { BackendCalls.notifications(pushToken)[0]["is_read"] == true }
        assertEquals(false, BackendCalls.notifications(pushToken)[1]["is_read"])
    }

    @Test
    fun theRefundOfOneOfTwoTicketsEndsRefundedAndFreesItsSeat() {
        assertEquals("ИВАНОВ ИВАН ИВАНОВИЧ", submitFirstListedTicket())

        val confirm = top<RefundConfirmFragment>()!!.requireView()
        // fare of a place in car 03 (Talgo coupe) is 21 600 ₸; the carrier keeps 10 %, the service fee 300 ₸ stays
        assertEquals("К возврату: 19440 ₸", confirm.findViewById<TextView>(R.id.totalSumLabel).text.toString())
        confirm.findViewById<TextView>(R.id.confirmButton).performClick()
        assertEquals("Возврат оформлен", statusTitle())
        // The refunded ticket held place 7, which is free again, while place 8 stays taken.
        assertTrue(BackendCalls.freePlaces().contains("7"))
        assertTrue(!BackendCalls.freePlaces().contains("8"))
    }

    @Test
    fun aSecondRefundOfTheOrderEndsRefundedToo() {
        // The first ticket is refunded straight at the backend, so only the second passenger is
        // left to list.
        BackendCalls.refund(order, order + "01")
        assertEquals("ИВАНОВ ПЁТР ИВАНОВИЧ", submitFirstListedTicket())
        top<RefundConfirmFragment>()!!.requireView().findViewById<TextView>(R.id.confirmButton).performClick()
        assertEquals("Возврат оформлен", statusTitle())
    }

    @Test
    fun aFailedRefreshLeavesNoRowsBehindItsPlaceholder() {
        openFromPush()
        // With the backend gone, the refresh fails.
        Backend.stop()
        top<NotificationsFragment>()!!.onRefresh()
        await { activity.findViewById<android.view.View>(R.id.noContentLayout).isShown }
        settle()
        // The failed refresh removes the earlier rows and shows only the placeholder.
        assertEquals(0, rows().childCount)
    }

    @Test
    fun aWrongRefundCodeShowsTheServersError() {
        openRefund()
        val code = Backend.orders().refundCode(order)
        // Whatever the real code is, the one typed always differs from it.
        activity.findViewById<EditText>(R.id.codeField).setText(if (code == "0000") "1111" else "0000")
        activity.findViewById<TextView>(R.id.continueButton).performClick()
        await { ShadowDialog.getLatestDialog() is AlertDialog }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Неверный код", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Closing the error leaves the code entry screen on top.
        assertTrue(top<RefundAuthFragment>() != null)
    }

    @Test
    fun freePlacesOfASubscribedTrainOpenItsSearch() {
        val date = LocalDate.now().plusDays(3)
        // Subscribes the token to train 001Т between these two stations for the date three days
        // ahead.
        Backend.notifications().subscribe(pushToken, "001Т", "2700000", "2708955", date)
        // The refund frees a seat, which adds a free-places notification on top of the list.
        BackendCalls.refund(order, order + "01")
        openFromPush()
        assertEquals("Появились места", title(0))

        rows().getChildAt(0).findViewById<LinearLayout>(R.id.container).performClick()
        settle()
        val params = top<NewTrainsFragment>()!!.requireArguments().getParcelable<TrainSearchParams>("params")!!
        assertEquals("2700000", params.routeDepartureCode)
        assertEquals("2708955", params.routeArrivalCode)
        // The Date is turned back into a local day in the system zone, the zone it was built in.
        assertEquals(date, java.time.Instant.ofEpochMilli(params.from.time).atZone(java.time.ZoneId.systemDefault()).toLocalDate())
    }
}
