/*
 * Declares a suspending login-event sender that, unlike the booking and search senders, returns
 * the repository's Result.
 */
package kz.pelvevo.railway.manager.events.repository.usecases

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.manager.events.data.LoginEvent
import retrofit2.Response

interface SendLoginEventUseCase {

    suspend operator fun invoke(params: LoginEvent): Result<Response<Any>>

}
