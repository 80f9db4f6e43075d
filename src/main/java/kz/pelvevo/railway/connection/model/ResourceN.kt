package kz.pelvevo.railway.connection.model

import kz.pelvevo.railway.base.model.ErrorDetails

/** State of a request: loading, its data, or the details of the failure. */
data class ResourceN<out T>(val status: NetworkStatus, val data: T? = null, val details: ErrorDetails? = null) {

    enum class NetworkStatus { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> success(data: T? = null): ResourceN<T> = ResourceN(NetworkStatus.SUCCESS, data)
        fun <T> error(details: ErrorDetails? = null): ResourceN<T> = ResourceN(NetworkStatus.ERROR, details = details)
        fun <T> loading(): ResourceN<T> = ResourceN(NetworkStatus.LOADING)
    }
}
