/*
 * Runs a train search for a subscription through the trains repository and maps the Result to
 * Either, with the response as Left and the exception as Right.
 */
package kz.pelvevo.railway.subscriptions.usecases

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.trip.trains.data.ITrainsRepository
import kz.pelvevo.railway.trip.trains.data.model.SearchResponse

class GetSubscriptionTrainsUseCase(
    private val repository: ITrainsRepository
) : UseCase<SearchResponse, String?> {
    /**
     * The nullable string is passed on unchanged, so what a null means is decided by the
     * repository.
     */
    override suspend fun run(params: String?): Either<SearchResponse, Exception> =
        when (val result = repository.searchForSubscription(params)) {
            is Result.Success -> Either.Left(result.data)
            is Result.Error -> Either.Right(result.exception)
        }
}
