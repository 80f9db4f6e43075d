/*
 * Tests PaymentViewModel's booking actions against the local Backend: a session booking of one
 * seat and a repeat of it, a two-leg transfer, and the shop's payment methods and card page for a
 * booked order. Each test gets a places session by posting the search forms straight to the
 * backend over HTTP. It then dispatches an action and uses await until the observed states list
 * holds the expected state. Orders are checked against what the backend's shop recorded.
 */
package kz.pelvevo.railway.trip.payment

import android.os.Looper
import androidx.lifecycle.Observer
import backend.Backend
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kz.pelvevo.railway.booking.BookingChain.await
import kz.pelvevo.railway.passengers.model.BookPassenger
import kz.pelvevo.railway.passengers.model.Passenger
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.connection.request.BookParams
import kz.pelvevo.railway.trip.payment.data.model.TransferBookParams
import kz.pelvevo.railway.trip.payment.viewmodel.PaymentAction
import kz.pelvevo.railway.trip.payment.viewmodel.PaymentState
import kz.pelvevo.railway.trip.payment.viewmodel.PaymentViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.data.entity.OrderAcquiringRequest
import payment.data.repository.ShopPaymentRepository
import payment.domain.model.OrderParams
import payment.domain.model.OrderPayment
import payment.domain.model.OrderPaymentInHtml
import payment.domain.usecase.FetchHtmlInternetAcquiring
import payment.domain.usecase.FetchOrderPaymentRW

/**
 * The booking paths PaymentViewModel dispatches besides the platform one (the monolith's session booking and the
 * transfer: an order number, then one booking per leg), and the shop's payment methods and acquiring page.
 */
@RunWith(RobolectricTestRunner::class)
class BookingPathsTest {

    /**
     * Three days ahead: the departure date of every places search.
     */
    private val day = LocalDate.now().plusDays(3)
    /**
     * Every emitted state in order, so tests can find one Success or Failure among the Loading
     * states.
     */
    private val states = mutableListOf<PaymentState>()
    private lateinit var viewModel: PaymentViewModel

    @Before
    fun start() {
        Backend.start(Backend.DEFAULT_PORT)
        // The activity is only built and not kept; the view model is then taken from Koin's
        // GlobalContext.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        viewModel = GlobalContext.get().get()
        viewModel.state.observeForever(Observer { states += it })
    }

    @After
    fun stop() = Backend.stop()

    @Test
    fun theMonolithBooksTheSeatsOfThePlacesSession() {
        val session = places("2700980", "2700120", "067Ц")
        val passenger = BookPassenger(Passenger(firstname = "Иван", lastname = "Иванов", documentNumber = "041234567"))
        // One passenger on place 8 in car 01; the station code lists match the search's from and
        // to.
        val params = BookParams(
            session,
            BookParams.BookData(
                BookParams.BookContacts("+77011234567", "ivanov@mail.kz"),
                listOf(passenger),
                listOf(BookParams.BookPlaces("", "", "01", listOf(8), "Купе", 2)),
                hashMapOf(), emptyList(), listOf("2700980"), listOf("2700120")
            ),
            hashMapOf(),
            isElReg = true
        )

        viewModel.dispatch(PaymentAction.Book(params))
        await { states.any { it is PaymentState.Success } }

        // single() also proves that only one Success was emitted.
        val data = states.filterIsInstance<PaymentState.Success>().single().bookData
        val order = Backend.shop().order(data.monolithOrderId!!)!!
        assertEquals(listOf(8), order.seats(0))
        assertEquals(order.price(), data.amount)
        assertEquals(order.shopId(), data.order!!.shopId)
        assertEquals(listOf("Halyk Homebank", "ForteBank"), data.paymentMethods!!.map { it.title })
        // Fifteen minutes in milliseconds: 15 × 60 × 1000 = 900000.
        assertEquals(15 * 60 * 1000L, data.expiresIn)

        // a second booking of the same seat is refused with the backend's text
        val again = BookParams(session, params.data, hashMapOf(), isElReg = true)
        // Fetched again from Koin and observed into the same list, so the first booking's Success
        // stays in states.
        GlobalContext.get().get<PaymentViewModel>().apply {
            state.observeForever(Observer { states += it })
            dispatch(PaymentAction.Book(again))
        }
        await { states.any { it is PaymentState.Failure.GeneralError } }
        // single() holds because only the repeat booking produced a GeneralError.
        val error = states.filterIsInstance<PaymentState.Failure.GeneralError>().single()
        assertEquals("Место 8 уже занято", error.errorDetails.exception.message)
    }

    @Test
    fun aTransferIsOneOrderWithABookingPerLeg() {
        val first = places("2700000", "2700980", "001Т")
        val second = places("2700980", "2700120", "067Ц")
        val passenger = TransferBookParams.TransferPassenger(
            "1", "Иван", "Иванов", "", "УДЛ", "041234567", "01-02-1990", "0", "KAZ", ""
        )
        // Both legs share the passenger and contacts; only the session, car and seat differ.
        fun leg(session: String, car: String, seat: Int) =
            TransferBookParams(null, session, "ivanov@mail.kz", "+77011234567", car, listOf(seat), listOf(passenger))

        // Car 03 place 5 on the first leg, then car 02 place 14 on the second.
        viewModel.dispatch(PaymentAction.BookTransfer(arrayOf(leg(first, "03", 5), leg(second, "02", 14))))
        await { states.any { it is PaymentState.TransferBooked } }

        val data = states.filterIsInstance<PaymentState.TransferBooked>().single().data
        val order = Backend.shop().order(data.monolithOrderId!!)!!
        // The shop keeps legs in dispatch order: seats(0) comes from the first leg and seats(1)
        // from the second.
        assertEquals(listOf(listOf(5), listOf(14)), listOf(order.seats(0), order.seats(1)))
        assertEquals(order.price(), data.amount)
        // Each booking's departure station, in leg order.
        assertEquals(listOf("АЛМАТЫ 2", "АЛМАТЫ 1"), data.order!!.bookings.map { it.stationFrom })
        // A last state equal to Loading(false) shows loading was switched off after the transfer
        // result.
        assertTrue(states.last() == PaymentState.Loading(false))
    }

    @Test
    fun theShopListsTheOrdersMethodsAndItsCardPageLeavesItUnpaid() {
        val session = places("2700980", "2700120", "067Ц")
        viewModel.dispatch(PaymentAction.Book(BookParams(session, BookParams.BookData(
            BookParams.BookContacts("+77011234567", "ivanov@mail.kz"),
            listOf(BookPassenger(Passenger(firstname = "Иван", lastname = "Иванов"))),
            listOf(BookParams.BookPlaces("", "", "01", listOf(9), "Купе", 2)),
            hashMapOf(), emptyList(), listOf("2700980"), listOf("2700120")
        ), hashMapOf(), isElReg = true)))
        await { states.any { it is PaymentState.Success } }
        val shopId = states.filterIsInstance<PaymentState.Success>().single().bookData.order!!.shopId!!

        val repository = GlobalContext.get().get<ShopPaymentRepository>()
        var payment: OrderPayment? = null
        // fold ignores a failure, so an error leaves payment null and await keeps waiting.
        FetchOrderPaymentRW(repository)(OrderParams(shopId, null)) { it.fold({}, { p -> payment = p }) }
        await { payment != null }
        assertEquals(
            listOf(OrderPayment.Methods.InternetAcquiring::class, OrderPayment.Methods.InternetBanking::class,
                OrderPayment.Methods.CashbackService::class),
            payment!!.paymentMethods.map { it::class }
        )
        // The first method is the acquiring one, as the class list just checked.
        val card = payment!!.paymentMethods[0] as OrderPayment.Methods.InternetAcquiring

        var page: OrderPaymentInHtml? = null
        FetchHtmlInternetAcquiring(repository)(
            OrderAcquiringRequest(card.providerService, payment!!.billId, shopId, card.providerId)
        ) { it.fold({}, { html -> page = html }) }
        await { page != null }
        // The page's status line shows the order was left unpaid.
        assertTrue(page!!.html.contains("Статус: не оплачен"))
    }

    /** The places session of train on from → to at day, through the monolith's search forms. */
    private fun places(from: String, to: String, train: String): String {
        // The backend's form takes dates as dd.MM.yyyy, unlike the app form's dd-MM-yyyy.
        val date = day.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        // search_trains answers with the session id that search_places needs. The train number is
        // URL-encoded because it holds a Cyrillic letter.
        val search = post("api/search_trains", "from_station_code=$from&to_station_code=$to&dep_date=$date")
        return post("api/search_places", "session_id=$search&train_num=${URLEncoder.encode(train, "UTF-8")}")
    }

    private fun post(path: String, form: String): String =
        (URL("http://127.0.0.1:8089/$path").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(form.toByteArray()) }
            val answer = JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
            // Runs the main looper's queued tasks after each blocking request, so they do not pile
            // up until the next wait.
            shadowOf(Looper.getMainLooper()).idle()
            // Both endpoints answer with result.session_id; a missing key throws.
            answer["result"].asJsonObject["session_id"].asString
        }
}
