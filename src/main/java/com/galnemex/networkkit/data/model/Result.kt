package com.galnemex.networkkit.data.model

/** Outcome of a network call: the response data, or the exception that ended it. */
sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
