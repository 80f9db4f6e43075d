/*
 * Fetches the page of subscriptions from the repository and maps the Result to Either, with the
 * page in Left and the exception in Right.
 */
package kz.pelvevo.railway.subscriptions.usecases

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.subscriptions.models.SubscriptionsPage
import kz.pelvevo.railway.subscriptions.repository.WaitListRepository

class GetSubscriptionsUseCase(private val repository: WaitListRepository) : UseCase<SubscriptionsPage, Unit?> {
    /**
     * params is ignored because the repository call takes no arguments, so callers may pass either
     * null or Unit.
     */
    override suspend fun run(params: Unit?): Either<SubscriptionsPage, Exception> =
        when (val result = repository.getSubscriptions()) {
            is Result.Error -> Either.Right(result.exception)
            is Result.Success -> Either.Left(result.data)
        }
}
