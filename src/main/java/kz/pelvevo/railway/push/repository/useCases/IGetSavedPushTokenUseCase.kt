/*
 * Callable contract that returns the saved push token as a string.
 */
package kz.pelvevo.railway.push.repository.useCases

interface IGetSavedPushTokenUseCase {

    operator fun invoke(): String
}
