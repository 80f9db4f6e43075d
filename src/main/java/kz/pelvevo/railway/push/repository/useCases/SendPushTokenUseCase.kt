/*
 * Sends the push token through the repository and turns the repository's Result into an Either for
 * the shared UseCase base.
 */
package kz.pelvevo.railway.push.repository.useCases

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.push.FcmTokenModel
import kz.pelvevo.railway.push.repository.PushTokenRepository

class SendPushTokenUseCase(
    private val repository: PushTokenRepository
) : UseCase<Any, FcmTokenModel> {

    override suspend fun run(params: FcmTokenModel): Either<Any, Exception?> {
        // Success data goes to Left and the error's exception goes to Right. Left therefore
        // carries the success value here.
        return when (val result = repository.sendPushToken(params)) {
            is Result.Error -> Either.Right(result.exception)
            is Result.Success<*> -> Either.Left(result.data)
        }
    }
}
