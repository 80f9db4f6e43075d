/*
 * Use case that subscribes to free seats through the wait-list repository and turns its Result
 * into Either: the server's answer goes on Left, the exception on Right.
 */
package kz.pelvevo.railway.subscriptions.usecases

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.subscriptions.repository.WaitListRepository
import kz.pelvevo.railway.trip.trains.domain.model.WaitListParams

class SubscribeToTrainFreeSeats(private val repository: WaitListRepository) : UseCase<Any, WaitListParams> {
    override suspend fun run(params: WaitListParams): Either<Any, Exception> =
        when (val result = repository.subscribe(params)) {
            is Result.Success -> Either.Left(result.data)
            is Result.Error -> Either.Right(result.exception)
        }
}
