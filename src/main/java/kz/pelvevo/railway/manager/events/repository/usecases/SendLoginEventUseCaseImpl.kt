/*
 * Forwards a login event to the injected MindBoxRepository and returns its Result unchanged. This
 * lets the caller examine the outcome and the Retrofit response it wraps.
 */
package kz.pelvevo.railway.manager.events.repository.usecases

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.manager.events.data.LoginEvent
import kz.pelvevo.railway.manager.events.repository.MindBoxRepository
import retrofit2.Response

class SendLoginEventUseCaseImpl(
    val repository: MindBoxRepository,
) : SendLoginEventUseCase {

    override suspend fun invoke(params: LoginEvent): Result<Response<Any>> =
        repository.sendMindBoxEvent(params)

}
