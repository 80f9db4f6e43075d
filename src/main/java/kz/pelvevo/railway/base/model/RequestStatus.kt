/*
 * Loading carries a flag to show or hide progress, and Error carries the failed request's details;
 * loading and error build them.
 */
package kz.pelvevo.railway.base.model

/** State of a view model's running request. */
sealed class RequestStatus {
    data class Loading(val isLoading: Boolean) : RequestStatus()
    data class Error(val details: ErrorDetails) : RequestStatus()
}

fun loading(isLoading: Boolean): RequestStatus = RequestStatus.Loading(isLoading)

fun error(details: ErrorDetails): RequestStatus = RequestStatus.Error(details)
