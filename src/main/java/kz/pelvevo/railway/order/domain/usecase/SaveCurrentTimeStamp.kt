/*
 * Invokable wrapper that asks the repository to record the current time stamp.
 */
package kz.pelvevo.railway.order.domain.usecase

import kz.pelvevo.railway.order.domain.CurrentTimeRepository

class SaveCurrentTimeStamp(private val currentTimeRepository: CurrentTimeRepository) {
    operator fun invoke() {
        return currentTimeRepository.saveCurrentTimeStamp()
    }
}
