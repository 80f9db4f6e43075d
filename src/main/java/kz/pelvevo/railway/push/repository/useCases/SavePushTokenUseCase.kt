/*
 * Forwards a push token to the repository for local storage through invoke.
 */
package kz.pelvevo.railway.push.repository.useCases

import kz.pelvevo.railway.push.repository.PushTokenRepository

class SavePushTokenUseCase(
    private val repository: PushTokenRepository
) : ISavePushTokenUseCase {

    override fun invoke(pushToken: String) {
        repository.savePushToken(pushToken)
    }
}
