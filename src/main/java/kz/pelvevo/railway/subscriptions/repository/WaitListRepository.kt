/*
 * Talks to the wait-list endpoints for the signed-in user. The interface offers subscribe, list
 * and delete. The implementation adds the user's token to each call and runs the call through
 * BaseRepository.safeApiCall, with PlatformError as the error type.
 */
package kz.pelvevo.railway.subscriptions.repository

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository
import kz.pelvevo.railway.auth.domain.repository.LocalTokenRepository
import kz.pelvevo.railway.base.model.PlatformError
import kz.pelvevo.railway.subscriptions.models.SubscriptionsPage
import kz.pelvevo.railway.trip.trains.domain.model.WaitListParams

interface WaitListRepository {
    suspend fun subscribe(params: WaitListParams): Result<Any>

    suspend fun getSubscriptions(): Result<SubscriptionsPage>

    suspend fun deleteSubscription(id: Int): Result<Unit>
}

/** The wait list at the server, under the signed-in user's token. */
class WaitListRepositoryImpl(
    private val service: WaitListService,
    private val tokenRepository: LocalTokenRepository
) : WaitListRepository, BaseRepository() {

    /**
     * Null when no consumer token is stored; Retrofit leaves out a header whose value is null, so
     * the request then goes without Authorization.
     */
    private fun authorization() = tokenRepository.consumerToken?.let { "Token $it" }

    override suspend fun subscribe(params: WaitListParams): Result<Any> =
        safeApiCall(PlatformError::class) { service.subscribe(authorization(), params) }

    override suspend fun getSubscriptions(): Result<SubscriptionsPage> =
        safeApiCall(PlatformError::class) { service.getSubscriptions(authorization()) }

    /**
     * The body of the delete answer is dropped: a success becomes Success(Unit), and an error is
     * passed through as it came.
     */
    override suspend fun deleteSubscription(id: Int): Result<Unit> =
        when (val result = safeApiCall(PlatformError::class) { service.deleteSubscription(authorization(), id) }) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> result
        }
}
