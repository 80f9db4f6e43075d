/*
 * Starts a booking by turning the request into JSON with Gson. It relays each repository result as
 * an Either, with Left for success and Right for the exception. invoke returns a cold flow, so no
 * booking call runs until it is collected.
 */
package kz.pelvevo.railway.trip.payment.domain

import com.google.gson.Gson
import com.galnemex.networkkit.data.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.trip.payment.data.IPlatformBookingRepository
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookingRequest

class PlatformBook constructor(
    private val repository: IPlatformBookingRepository
) {
    suspend operator fun invoke(request: PlatformBookingRequest): Flow<Either<PlatformBookResponse, Exception>> =
        flow {
            // flowOn switches only the repository flow upstream of it to Dispatchers.IO. The emits
            // below run in the collector's context.
            val response = repository.startBooking(Gson().toJson(request)).flowOn(Dispatchers.IO)
            response.collect {
                // Each Result maps to exactly one emission. An Error does not end collection, so
                // later results are still relayed.
                when (it) {
                    is Result.Success -> {
                        emit(Either.Left(it.data))
                    }
                    is Result.Error -> {
                        emit(Either.Right(it.exception))
                    }
                }
            }
        }
}
