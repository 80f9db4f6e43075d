/*
 * Invokable wrapper that asks the repository to clear its saved time stamp.
 */
package kz.pelvevo.railway.order.domain.usecase

import kz.pelvevo.railway.order.domain.CurrentTimeRepository

class RemoveSavedTimeStamp(private val repository: CurrentTimeRepository) {
    operator fun invoke() {
        return repository.removeSavedTimeStamp()
    }
}
