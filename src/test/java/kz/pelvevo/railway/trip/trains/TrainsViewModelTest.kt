/*
 * Drives TrainsViewModel against a local Backend that is started before each test and stopped
 * after it. It checks the segments published through trainResponse and the search times the
 * backend records. After each searchTrains call the test waits with SearchForm.settleUntil for the
 * status to leave LOADING, because the answer arrives asynchronously. A one-way search yields one
 * segment and a round trip yields one segment per direction, in order. A refused route yields an
 * ERROR status that carries the backend's message.
 */
package kz.pelvevo.railway.trip.trains

import backend.Backend
import com.galnemex.extensionkit.toString
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kz.pelvevo.railway.base.network.MonolithService
import kz.pelvevo.railway.connection.model.ResourceN.NetworkStatus
import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.main.SearchForm
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.trains.data.TrainsRepository
import kz.pelvevo.railway.trip.trains.ui.viewmodel.TrainsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The monolith's train search of TrainsViewModel: one day, or both ways keyed by day, and its search-time log. */
@RunWith(RobolectricTestRunner::class)
class TrainsViewModelTest {

    /**
     * Tomorrow moved forward to a Wednesday, so the date is never today: run on a Wednesday it
     * gives the following week's Wednesday, and run on a Monday it gives the coming one.
     */
    private val wednesday = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY))
    private lateinit var viewModel: TrainsViewModel

    @Before
    fun start() {
        // The backend is started before the service is created, and stop() after each test pairs
        // with this start.
        Backend.start(Backend.DEFAULT_PORT)
        val service = ServiceGenerator.createService(Api.MONOLITH, MonolithService::class.java)
        viewModel = TrainsViewModel(TrainsRepository(service), service)
    }

    @After
    fun stop() = Backend.stop()

    @Test
    fun aOneWaySearchGivesTheDaysTrainsAndLogsItsTime() {
        viewModel.searchTrains(TrainSearchParams(ALMATY_1, SEMEY, SearchForm.date(wednesday), null), true)
        SearchForm.settleUntil { viewModel.trainResponse.value?.status != NetworkStatus.LOADING }

        // single() fails unless the one-way search yielded exactly one segment.
        val segment = viewModel.trainResponse.value!!.data!!.single()
        assertEquals(listOf("067Ц", "301Ц"), segment.trains.map { it.number })
        assertEquals(listOf("16:40", "23:25"), segment.trains.map { it.departureTime })
        // LocalDate.toString prints yyyy-MM-dd, so both sides are compared in ISO form.
        assertEquals(wednesday.toString(), segment.date.toString("yyyy-MM-dd"))
        // the time is logged after the answer is shown
        SearchForm.settleUntil { Backend.searchTimes().isNotEmpty() }
        assertEquals(listOf("success"), Backend.searchTimes().map { it["status"] })
        assertEquals(wednesday.toString(), Backend.searchTimes().single()["depart_date"])
    }

    @Test
    fun aRoundTripGivesOneSegmentPerWayAndARefusalIsAnError() {
        val friday = wednesday.plusDays(2)
        viewModel.searchTrains(TrainSearchParams(ALMATY_1, SEMEY, SearchForm.date(wednesday), SearchForm.date(friday)), false)
        SearchForm.settleUntil { viewModel.trainResponse.value?.status != NetworkStatus.LOADING }
        val segments = viewModel.trainResponse.value!!.data!!
        assertEquals(listOf(wednesday.toString(), friday.toString()), segments.map { it.date.toString("yyyy-MM-dd") })
        // Segments come outbound first, and the Friday return holds one train.
        assertEquals(listOf(listOf("067Ц", "301Ц"), listOf("068Ц")), segments.map { s -> s.trains.map { it.number } })

        // The same view model runs a second search after its held data is cleared.
        viewModel.makeMainDataNull()
        viewModel.searchTrains(TrainSearchParams(ATYRAU, MANGISTAU, SearchForm.date(wednesday), null), false)
        SearchForm.settleUntil { viewModel.trainResponse.value?.status != NetworkStatus.LOADING }
        assertEquals(NetworkStatus.ERROR, viewModel.trainResponse.value!!.status)
        // A refusal carries the backend's text in details.exception, not in data.
        assertEquals("На выбранную дату поездов по этому направлению нет", viewModel.trainResponse.value!!.details!!.exception.message)
    }

    private companion object {
        const val ALMATY_1 = "2700980"
        const val SEMEY = "2700120"
        const val ATYRAU = "2704800"
        const val MANGISTAU = "2704900"
    }
}
