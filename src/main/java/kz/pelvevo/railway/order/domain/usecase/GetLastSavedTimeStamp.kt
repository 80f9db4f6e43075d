/*
 * Invokable wrapper that forwards to the repository's getLastSavedCurrentTimeStamp and returns its
 * value.
 */
package kz.pelvevo.railway.order.domain.usecase

import kz.pelvevo.railway.order.domain.CurrentTimeRepository

class GetLastSavedTimeStamp(private val repository: CurrentTimeRepository) {
    operator fun invoke(): Long {
        return repository.getLastSavedCurrentTimeStamp()
    }
}
