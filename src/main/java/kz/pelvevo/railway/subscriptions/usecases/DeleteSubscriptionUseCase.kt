/*
 * Deletes a subscription by its integer id through the repository and turns the network Result
 * into Either, with success in Left and the exception in Right.
 */
package kz.pelvevo.railway.subscriptions.usecases

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.subscriptions.repository.WaitListRepository

class DeleteSubscriptionUseCase(private val repository: WaitListRepository) : UseCase<Unit, Int> {
    override suspend fun run(params: Int): Either<Unit, Exception> {
        val result = repository.deleteSubscription(params)
        return when (result) {
            is Result.Error -> Either.Right(result.exception)
            is Result.Success -> Either.Left(result.data)
        }
    }
}
