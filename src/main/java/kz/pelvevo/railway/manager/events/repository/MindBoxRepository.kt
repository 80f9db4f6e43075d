/*
 * Declares one contract for sending four kinds of event (login, train search, place search and
 * booking). Each kind has its own overload, and each overload returns a networkkit Result that
 * wraps the Retrofit response.
 */
package kz.pelvevo.railway.manager.events.repository

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.manager.events.data.BookingEvent
import kz.pelvevo.railway.manager.events.data.LoginEvent
import kz.pelvevo.railway.manager.events.data.PlaceSearchEvent
import kz.pelvevo.railway.manager.events.data.TrainSearchEvent
import retrofit2.Response

interface MindBoxRepository {

    /**
     * The overloads differ only by parameter type, so the compiler picks one from the static type
     * of the argument.
     */
    suspend fun sendMindBoxEvent(loginEvent: LoginEvent): Result<Response<Any>>
    suspend fun sendMindBoxEvent(trainSearchEvent: TrainSearchEvent): Result<Response<Any>>
    suspend fun sendMindBoxEvent(placeSearchEvent: PlaceSearchEvent): Result<Response<Any>>
    suspend fun sendMindBoxEvent(bookingEvent: BookingEvent): Result<Response<Any>>

}
