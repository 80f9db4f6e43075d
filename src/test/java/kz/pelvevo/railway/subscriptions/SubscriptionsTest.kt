/*
 * Drives the subscription screens of MainActivity against the local backend, which records what
 * the app sends, so tests assert on Backend.subscriptions() and Backend.auth(). Each test starts
 * the backend, then a fresh activity. Screens are reached through the search form, the navigation
 * drawer, or row taps. A RecyclerView creates its rows only once it is measured and laid out, so
 * lists are laid out by hand before rows are read. await polls for answers from other threads, and
 * settle runs work already queued on the main looper.
 */
package kz.pelvevo.railway.subscriptions

import android.os.Looper
import android.view.View
import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import backend.Subscriptions
import java.time.LocalDate
import kz.galnemex.compositeadapter.CompositeAdapter
import kz.pelvevo.railway.auth.ui.fragment.OTPFragment
import kz.pelvevo.railway.auth.ui.fragment.SignInDialogFragment
import kz.pelvevo.railway.databinding.ViewSaleStartContactFormBinding
import kz.pelvevo.railway.databinding.ViewStartSaleBinding
import kz.pelvevo.railway.databinding.ViewSubscriptionContactFormBinding
import kz.pelvevo.railway.databinding.ViewSubscriptionPassengerAddBinding
import kz.pelvevo.railway.databinding.ViewSubscriptionWagonTypesBinding
import kz.pelvevo.railway.main.SearchForm
import kz.pelvevo.railway.passengers.db.PassengerDao
import kz.pelvevo.railway.trip.booking.fragment.SavedPassengersBookFragment
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionContactFormDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionPassengerAddDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionTrainsDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionWagonTypeDelegate
import kz.pelvevo.railway.trip.trains.ui.fragment.NewTrainsFragment
import kz.pelvevo.railway.trip.trains.ui.fragment.SaleStartSubscriptionFragment
import kz.pelvevo.railway.trip.trains.ui.fragment.SubscriptionOptionBottomSheetFragment
import kz.pelvevo.railway.trip.trains.ui.fragment.SubscriptionTrainsBottomSheetFragment
import kz.pelvevo.railway.trip.trains.ui.fragment.TrainSubscriptionFragment
import kz.pelvevo.railway.trip.trains.ui.fragment.WaitListFormFragment
import kz.pelvevo.railway.trip.trains.ui.views.SalesStartView
import org.junit.Assert.assertTrue
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.iterator
import backend.Backend
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.runBlocking
import kz.pelvevo.railway.R
import kz.pelvevo.railway.auth.data.network.AuthRepository
import kz.pelvevo.railway.auth.data.network.IAuthRepository
import kz.pelvevo.railway.booking.BookingChain.await
import kz.pelvevo.railway.databinding.SubscribedTrainViewBinding
import kz.pelvevo.railway.databinding.ViewChooseSubscribtionTrainBinding
import kz.pelvevo.railway.passengers.model.Passenger
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.subscriptions.repository.WaitListRepository
import kz.pelvevo.railway.subscriptions.ui.fragments.SubscribedTrainOptionBottomSheetFragment
import kz.pelvevo.railway.subscriptions.ui.fragments.SubscriptionsFragment
import kz.pelvevo.railway.trip.trains.domain.model.WaitListParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The subscriptions of a signed-in user, from the running app against the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class SubscriptionsTest {

    /**
     * The user's number, used as the key for sentCode and waitList on the backend. The sign-in and
     * contact fields are typed without its leading digit.
     */
    private val phone = "77011234567"
    private lateinit var activity: MainActivity
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        Backend.start(Backend.DEFAULT_PORT)
        // The activity is built only once the backend is up, so its first requests have a server.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() = Backend.stop()

    private fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs in through the app's AuthRepository with the code the backend sent. */
    private fun signIn() = runBlocking {
        val auth: IAuthRepository = koin.get<AuthRepository>()
        auth.requestOTP(phone)
        val code = Backend.auth().sentCode(phone)
        auth.verifyOTP(phone, code)
        val token = (auth.getUserToken(phone, code) as com.galnemex.networkkit.data.model.Result.Success).data
        auth.saveUserToken(token.token!!)
        auth.saveUserPhone(phone)
    }

    /**
     * Wait-list parameters for one train and the car variant 2, with a single passenger and
     * contacts. The search id lets the tests tell the saved entries apart.
     */
    private fun waitList(searchId: Long, train: String) = WaitListParams(
        WaitListParams.Client("android", "ivanov@mail.kz", "push-1"), searchId, listOf(train), listOf(2),
        WaitListParams.BookingData(
            listOf(Passenger(firstname = "Иван", lastname = "Иванов", documentNumber = "012345678").toWaitListPassenger()),
            true, "ivanov@mail.kz", "+77011234567"
        )
    )

    private fun openDrawerItem(title: Int) {
        // Cast to MenuBuilder to use performItemAction. The item is found by its title as the
        // activity resolves it, so it follows the "ru" qualifier.
        val menu = activity.findViewById<NavigationView>(R.id.navView).menu as MenuBuilder
        menu.performItemAction(menu.iterator().asSequence().first { it.title == activity.getString(title) }, 0)
        settle()
    }

    /**
     * Searches depth-first through each fragment and then its child manager, and returns the first
     * instance of type. If none is found it returns null, and callers then fail on their !!.
     */
    private fun <T : Fragment> find(type: Class<T>, manager: FragmentManager = activity.supportFragmentManager): T? =
        manager.fragments.firstNotNullOfOrNull { type.takeIf { t -> t.isInstance(it) }?.cast(it) ?: find(type, it.childFragmentManager) }

    /** Searches a day of the sold-out train 105Ц (Костанай — Петропавловск). */
    private fun searchSoldOutTrain(day: LocalDate): NewTrainsFragment {
        SearchForm.pickStation(activity, R.id.from_layout, "КОСТАНАЙ")
        SearchForm.pickStation(activity, R.id.to_layout, "ПЕТРОПАВЛОВСК")
        SearchForm.pickDate(activity, day)
        SearchForm.search(activity)
        SearchForm.settle(1500)
        return find(NewTrainsFragment::class.java)!!
    }

    /** Opens the sheet that the sold-out day offers. */
    private fun openSubscriptionSheet(day: LocalDate): SubscriptionOptionBottomSheetFragment {
        searchSoldOutTrain(day)
        // The sold-out day shows the SalesStartView offer. Its first child is bound as the
        // start-of-sale layout to reach the subscribe button.
        val offer = find(NewTrainsFragment::class.java)!!.requireView().findViewById<SalesStartView>(R.id.salesStart)
        assertTrue(offer.isShown)
        ViewStartSaleBinding.bind(offer.getChildAt(0)).subscribeButton.performClick()
        settle()
        return find(SubscriptionOptionBottomSheetFragment::class.java)!!
    }

    /** Lays the form's list out in full and gives its row of [type]. */
    private fun <VB : ViewBinding> row(list: RecyclerView, type: Class<*>, bind: (View) -> VB): VB {
        // measure(0, 0) uses UNSPECIFIED specs, and the 1000×5000 layout then binds every row. A
        // row is chosen when the list item at its adapter position is exactly of class type. If no
        // row matches, first throws NoSuchElementException.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        val items = (list.adapter as CompositeAdapter).currentList
        return bind(list.children.first { items[list.getChildAdapterPosition(it)].javaClass == type })
    }

    /** The sold-out train's row opens the free-seat form; its sold-out car type ticked, "subscribe". */
    private fun subscribeToFreeSeats(trains: NewTrainsFragment): TrainSubscriptionFragment {
        // Lays out the train list so its first row exists, then taps that row's subscription
        // title.
        with(trains.requireView().findViewById<RecyclerView>(R.id.trainList)) {
            measure(0, 0); layout(0, 0, 1000, 3000)
            getChildAt(0).findViewById<View>(R.id.subscriptionTitle).performClick()
        }
        settle()
        // The container must now show the free-seat form. Otherwise the cast fails.
        val form = activity.supportFragmentManager.findFragmentById(R.id.container) as TrainSubscriptionFragment
        (form.binding.wagonTypeLayout.getChildAt(0) as CheckBox).isChecked = true
        // the e-mail is optional here
        assertTrue(form.binding.subscribeButton.isEnabled)
        form.binding.subscribeButton.performClick()
        return form
    }

    @Test
    fun aSoldOutTrainsFreeSeatSubscriptionIsSavedOnceAndASecondOneIsRefused() {
        // The push token is written with commit, so it is stored before the subscription is sent.
        // The backend records it as the subscription's token.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("firebase_token", "push-3").commit()
        val day = LocalDate.now().plusDays(7)
        val form = subscribeToFreeSeats(searchSoldOutTrain(day))
        // Polls until the backend has recorded the subscription, then settles so the form shows
        // its answer.
        await { Backend.subscriptions().places().isNotEmpty() }
        settle()

        assertTrue(form.binding.successContainer.isShown)
        val places = Backend.subscriptions().places().single()
        // The recorded car type carries the from and to codes, the day, the train and the variant,
        // alongside the token.
        assertEquals(listOf("2704200", "2708400", day.toString(), "105Ц", "Купе", "push-3"), with(places.carType()) {
            listOf(from(), to(), date().toString(), train(), variant(), places.token())
        })

        // Goes back to the trains list and subscribes again to the same train, day and car type.
        activity.supportFragmentManager.popBackStack()
        settle()
        subscribeToFreeSeats(find(NewTrainsFragment::class.java)!!)
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.already_subscribe), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The alert's positive button returns to the trains list, and the backend still holds only
        // the first subscription.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is NewTrainsFragment)
        assertEquals(1, Backend.subscriptions().places().size)
    }

    @Test
    fun aSoldOutDayOffersTheSheetWhichSignsInFirstAndSavesTheWaitListForm() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("firebase_token", "push-1").commit()
        val dao = koin.get<PassengerDao>()
        // The passenger is inserted on a worker thread that is joined, so it is stored before the
        // form lists saved passengers.
        Thread { dao.insert(Passenger(firstname = "Иван", lastname = "Иванов", documentNumber = "012345678")) }.apply { start() }.join()
        val day = LocalDate.now().plusDays(5)
        // The user is not signed in yet, so this button leads to the sign-in dialog first.
        openSubscriptionSheet(day).binding.subscribeOnBookingButton.performClick()
        settle()

        // not signed in: the sheet asks the phone and the code the backend sent
        val signIn = find(SignInDialogFragment::class.java)!!
        signIn.requireView().findViewById<EditText>(R.id.signInPhone).setText("7011234567")
        signIn.requireView().findViewById<View>(R.id.signInButton).performClick()
        // Waits until the backend has recorded a code for the number. Typing that code into the
        // PIN field is enough to finish sign-in, with no button pressed.
        await { Backend.auth().sentCode(phone) != null }
        find(OTPFragment::class.java)!!.requireView().findViewById<EditText>(R.id.pinEditText).setText(Backend.auth().sentCode(phone))
        await { activity.supportFragmentManager.findFragmentById(R.id.container) is WaitListFormFragment }
        val form = activity.supportFragmentManager.findFragmentById(R.id.container) as WaitListFormFragment
        val list = form.binding.contentList

        // choosing no train in the trains' sheet keeps every train's car types: "any" and Купе
        row(list, SubscriptionTrainsDelegate::class.java, ViewChooseSubscribtionTrainBinding::bind).chooseCertainTrains.performClick()
        settle()
        find(SubscriptionTrainsBottomSheetFragment::class.java)!!.binding.chooseBtn.performClick()
        SearchForm.settle(500)
        // Two car types are offered, as the comment above this step explains.
        assertEquals(2, row(list, SubscriptionWagonTypeDelegate::class.java, ViewSubscriptionWagonTypesBinding::bind).wagonTypesContainer.childCount)

        // the form refuses to subscribe without a car type and a passenger
        row(list, SubscriptionContactFormDelegate::class.java, ViewSubscriptionContactFormBinding::bind).subscribeBtn.performClick()
        settle()
        assertTrue(row(list, SubscriptionWagonTypeDelegate::class.java, ViewSubscriptionWagonTypesBinding::bind).errorAlert.isShown)
        assertTrue(row(list, SubscriptionPassengerAddDelegate::class.java, ViewSubscriptionPassengerAddBinding::bind).errorAlert.isShown)

        // Child 1 is the car type that the saved car_variants records as 2.
        row(list, SubscriptionWagonTypeDelegate::class.java, ViewSubscriptionWagonTypesBinding::bind).wagonTypesContainer
            .getChildAt(1).performClick()
        row(list, SubscriptionPassengerAddDelegate::class.java, ViewSubscriptionPassengerAddBinding::bind).chooseExistingPassenger.performClick()
        settle()
        // Waits until the saved-passengers screen lists the one passenger inserted above, then
        // taps it.
        await { find(SavedPassengersBookFragment::class.java)?.binding?.passengerList?.adapter?.itemCount == 1 }
        with(find(SavedPassengersBookFragment::class.java)!!.binding.passengerList) {
            measure(0, 0); layout(0, 0, 1000, 2000)
            getChildAt(0).performClick()
        }
        settle()
        with(row(list, SubscriptionContactFormDelegate::class.java, ViewSubscriptionContactFormBinding::bind)) {
            contactForm.contactsFormBinding.emailField.setText("ivanov@mail.kz")
            contactForm.contactsFormBinding.phoneField.setText("7011234567")
            subscribeBtn.performClick()
        }
        // The backend must have the wait-list entry before the answer's dialog is checked.
        await { Backend.subscriptions().waitList(phone).isNotEmpty() }
        // the answer's alert, with the progress gone
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // No dialog with a progress message may still be showing next to the answer.
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.progress_message) != null })

        // The saved params keep the train number, the car variant, the passenger's last name and
        // the push token set before the search.
        val saved = Backend.subscriptions().waitList(phone).single().params()
        assertEquals("[\"105Ц\"]", saved.get("train_numbers").toString())
        assertEquals("[2]", saved.get("car_variants").toString())
        assertEquals("Иванов", saved.getAsJsonObject("booking_data").getAsJsonArray("passengers")[0].asJsonObject.get("last_name").asString)
        assertEquals("push-1", saved.getAsJsonObject("client").get("token").asString)

        // my subscriptions: its route; "change" opens the form with the search's trains, the car type and the passenger
        // already chosen, and subscribing again renews the same subscription
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        openDrawerItem(R.string.subscriptions_title)
        val mine = (activity.supportFragmentManager.findFragmentById(R.id.container) as SubscriptionsFragment).binding.contentList
        // Waits for the list to load the one subscription, then lays it out so the row can be
        // read.
        await { mine.adapter!!.itemCount == 1 }
        mine.measure(0, 0); mine.layout(0, 0, 1000, 2000)
        assertEquals("КОСТАНАЙ — ПЕТРОПАВЛОВСК", SubscribedTrainViewBinding.bind(mine.getChildAt(0)).trainRoute.text.toString())
        SubscribedTrainViewBinding.bind(mine.getChildAt(0)).optionsButton.performClick()
        settle()
        find(SubscribedTrainOptionBottomSheetFragment::class.java)!!.binding.editButton.performClick()
        await { activity.supportFragmentManager.findFragmentById(R.id.container) is WaitListFormFragment }
        val renewed = (activity.supportFragmentManager.findFragmentById(R.id.container) as WaitListFormFragment).binding.contentList
        // Subscribes again without changing anything in the prefilled form.
        row(renewed, SubscriptionContactFormDelegate::class.java, ViewSubscriptionContactFormBinding::bind).subscribeBtn.performClick()
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(
            activity.getString(R.string.will_inform_if_there_is_free_seat),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        // The backend keeps a single entry with the same params and id 1, so the second subscribe
        // renewed it rather than adding one.
        assertEquals(listOf(saved.toString()), Backend.subscriptions().waitList(phone).map { it.params().toString() })
        assertEquals(1, Backend.subscriptions().waitList(phone).single().id())
    }

    @Test
    fun theSheetSubscribesASignedInUserToTheStartOfSales() {
        // Signed in first, so the sheet's notification button goes straight to the sale-start
        // form.
        signIn()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("firebase_token", "push-2").commit()
        val day = LocalDate.now().plusDays(6)
        openSubscriptionSheet(day).binding.subscribeOnNotificationButton.performClick()
        settle()
        val form = activity.supportFragmentManager.findFragmentById(R.id.container) as SaleStartSubscriptionFragment
        with(form.binding.contentList) {
            measure(0, 0); layout(0, 0, 1000, 2000)
            // the route and day, then the contacts
            ViewSaleStartContactFormBinding.bind(getChildAt(1)).subscribeBtn.performClick()
        }
        // Waits for the backend to record the sale-start subscription.
        await { Backend.subscriptions().saleStarts().isNotEmpty() }

        // The recorded entry carries the two station codes of the search, the day, a null field
        // and the token stored just before.
        assertEquals(
            Subscriptions.SaleStart("2704200", "2708400", day.toString(), null, "push-2"),
            Backend.subscriptions().saleStarts().single()
        )
    }

    @Test
    fun mySubscriptionsListTheUsersWaitListAndDeleteOne() {
        signIn()
        // Two wait-list entries are created through the repository directly, with search ids 11
        // and 12, for trains 001Т and 003Т.
        runBlocking {
            koin.get<WaitListRepository>().subscribe(waitList(11, "001Т"))
            koin.get<WaitListRepository>().subscribe(waitList(12, "003Т"))
        }
        openDrawerItem(R.string.subscriptions_title)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as SubscriptionsFragment
        val list = fragment.binding.contentList
        await { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The second row shows the entry made second.
        assertEquals("Поезд 003Т, ", SubscribedTrainViewBinding.bind(list.getChildAt(1)).trainNumberAndDate.text.toString())

        // The first row is the entry with search id 11. Its options sheet lives in the fragment's
        // child manager, so it is looked up there.
        SubscribedTrainViewBinding.bind(list.getChildAt(0)).optionsButton.performClick()
        settle()
        val options = fragment.childFragmentManager.fragments.filterIsInstance<SubscribedTrainOptionBottomSheetFragment>().single()
        options.binding.deleteButton.performClick()
        // Once deleted, only the entry with search id 12 is left, both in the list and on the
        // backend.
        await { list.adapter!!.itemCount == 1 }
        assertEquals(listOf(12L), Backend.subscriptions().waitList(phone).map { it.searchId() })
    }
}
