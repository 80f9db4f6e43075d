/*
 * Loads wagons for two transfer legs concurrently and merges the outcome into one Either. Both
 * requests start in parallel on the IO dispatcher, and handleResponse reduces each Result to a
 * success flag, payload and exception. The first failure in leg order becomes the Right value,
 * while full success yields both payloads as Left.
 */
package kz.pelvevo.railway.trip.wagons.transfers.domain

import com.galnemex.networkkit.data.model.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.base.model.Monolith200Error
import kz.pelvevo.railway.trip.connection.response.WagonsDto
import kz.pelvevo.railway.trip.connection.response.WagonsResponse
import kz.pelvevo.railway.trip.wagons.transfers.CarsSearchParams
import kz.pelvevo.railway.trip.wagons.transfers.data.ITransfersRepository

class GetTransferCars(private val repository: ITransfersRepository) : UseCase<List<WagonsResponse>, List<CarsSearchParams>> {
    override suspend fun run(params: List<CarsSearchParams>): Either<List<WagonsResponse>, Exception> {
        return withContext(Dispatchers.IO) {
            // Only the first and last params are used; an empty list throws, and one element
            // fetches the same leg twice.
            val firstDeferred = async(Dispatchers.IO) { repository.fetchCars(params.first()) }
            val secondDeferred = async(Dispatchers.IO) { repository.fetchCars(params.last()) }

            val (firstSuccess, result1, error1) = handleResponse(firstDeferred.await())
            val (secondSuccess, result2, error2) = handleResponse(secondDeferred.await())

            // Both results are awaited before this check, so a first-leg error wins over any
            // second-leg error.
            if (!firstSuccess) {
                Either.Right(error1!!)
            } else if (!secondSuccess) {
                Either.Right(error2!!)
            } else {
                val resultArray = arrayOf(result1!!, result2!!)
                Either.Left(resultArray.asList())
            }
        }
    }

    private fun handleResponse(response: Result<WagonsDto>): Triple<Boolean, WagonsResponse?, Exception?> {
        return when(response) {
            is Result.Success -> {
                if (response.data.isSuccess()) {
                    Triple(true, response.data.result, null)
                } else {
                    // A Success whose body reports failure still becomes an error, built from the
                    // body's text.
                    Triple(false, null, Monolith200Error(response.data.text))
                }
            }
            is Result.Error -> Triple(false, null, response.exception)
        }
    }
}
