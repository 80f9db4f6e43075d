/*
 * Callable contract that stores a given push token string locally.
 */
package kz.pelvevo.railway.push.repository.useCases

interface ISavePushTokenUseCase {

    operator fun invoke(pushToken: String)
}
