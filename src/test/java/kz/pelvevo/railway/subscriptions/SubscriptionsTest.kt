package kz.pelvevo.railway.subscriptions

import android.os.Looper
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
import kz.pelvevo.railway.passengers.model.Passenger
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.subscriptions.repository.WaitListRepository
import kz.pelvevo.railway.subscriptions.ui.fragments.SubscribedTrainOptionBottomSheetFragment
import kz.pelvevo.railway.subscriptions.ui.fragments.SubscriptionsFragment
import kz.pelvevo.railway.trip.trains.domain.model.WaitListParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The subscriptions of a signed-in user, from the running app against the backend. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {

    private val phone = "77011234567"
    private lateinit var activity: MainActivity
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        Backend.start(Backend.DEFAULT_PORT)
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

    private fun waitList(searchId: Long, train: String) = WaitListParams(
        WaitListParams.Client("android", "ivanov@mail.kz", "push-1"), searchId, listOf(train), listOf(2),
        WaitListParams.BookingData(
            listOf(Passenger(firstname = "Иван", lastname = "Иванов", documentNumber = "012345678").toWaitListPassenger()),
            true, "ivanov@mail.kz", "+77011234567"
        )
    )

    private fun openDrawerItem(title: Int) {
        val menu = activity.findViewById<NavigationView>(R.id.navView).menu as MenuBuilder
        menu.performItemAction(menu.iterator().asSequence().first { it.title == activity.getString(title) }, 0)
        settle()
    }

    @Test
    fun mySubscriptionsListTheUsersWaitListAndDeleteOne() {
        signIn()
        runBlocking {
            koin.get<WaitListRepository>().subscribe(waitList(11, "001Т"))
            koin.get<WaitListRepository>().subscribe(waitList(12, "003Т"))
        }
        openDrawerItem(R.string.subscriptions_title)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as SubscriptionsFragment
        val list = fragment.binding.contentList
        await { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals("Поезд 003Т, ", SubscribedTrainViewBinding.bind(list.getChildAt(1)).trainNumberAndDate.text.toString())

        SubscribedTrainViewBinding.bind(list.getChildAt(0)).optionsButton.performClick()
        settle()
        val options = fragment.childFragmentManager.fragments.filterIsInstance<SubscribedTrainOptionBottomSheetFragment>().single()
        options.binding.deleteButton.performClick()
        await { list.adapter!!.itemCount == 1 }
        assertEquals(listOf(12L), Backend.subscriptions().waitList(phone).map { it.searchId() })
    }
}
