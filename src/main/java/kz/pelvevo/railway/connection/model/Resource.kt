package kz.pelvevo.railway.connection.model

/** State of a request: loading, its data, or the error text it failed with. */
data class Resource<out T>(val status: NetworkStatus, val data: T? = null, val exception: String? = null) {

    enum class NetworkStatus { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> success(data: T? = null): Resource<T> = Resource(NetworkStatus.SUCCESS, data)
        fun <T> error(exception: String? = null): Resource<T> = Resource(NetworkStatus.ERROR, exception = exception)
        fun <T> loading(): Resource<T> = Resource(NetworkStatus.LOADING)
    }
}
