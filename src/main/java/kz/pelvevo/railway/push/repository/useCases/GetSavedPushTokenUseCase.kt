/*
 * Forwards to the repository to return the push token saved in local storage.
 */
package kz.pelvevo.railway.push.repository.useCases

import kz.pelvevo.railway.push.repository.PushTokenRepository

class GetSavedPushTokenUseCase(
    private val repository: PushTokenRepository
) : IGetSavedPushTokenUseCase {

    override fun invoke(): String {
        return repository.getSavedPushToken()
    }
}
