/*
 * Calls GetPlatformPlaces through WagonsRepository against a local Backend, blocking on run with
 * runBlocking. A day on which 017Х runs comes back on the Left side with status done and five
 * wagons. A day on which it does not run comes back on the Right side as an HttpException with
 * code 400.
 */
package kz.pelvevo.railway.trip.wagons.data

import backend.Backend
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.runBlocking
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.network.AviaPlatformService
import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.trip.wagons.data.domain.GetPlatformPlaces
import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException

/** The platform's seat search: asked again after each pause until the backend has the wagons. */
class GetPlatformPlacesTest {

    /**
     * Tomorrow moved forward to a Monday, so monday.plusDays(1) is always a Tuesday.
     */
    private val monday = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY))
    private lateinit var getPlaces: GetPlatformPlaces

    @Before
    fun start() {
        Backend.start(Backend.DEFAULT_PORT)
        getPlaces = GetPlatformPlaces(WagonsRepository(ServiceGenerator.createService(Api.MONOLITH, AviaPlatformService::class.java)))
    }

    @After
    fun stop() = Backend.stop()

    private fun search(day: LocalDate) = runBlocking {
        // The departure is the ISO local date-time of the given day at 07:30.
        getPlaces.run(PlatformSearchParams("2700000", "2700770", "017Х", "${day}T07:30:00"))
    }

    @Test
    fun theSearchIsAskedAgainUntilItHasTheWagons() {
        // Casting to the other side throws ClassCastException and fails the test.
        val found = (search(monday) as Either.Left).value
        assertEquals("done", found.status)
        assertEquals(listOf("01", "02", "03", "04", "05"), found.forwardSearch.wagons.map { it.number })
        assertEquals(16, found.forwardSearch.wagons.first().freeSeatsCount)
    }

    @Test
    fun aDayTheTrainDoesNotRunIsRefused() {
        val refused = (search(monday.plusDays(1)) as Either.Right).value
        assertEquals(400, (refused as HttpException).code())
    }
}
