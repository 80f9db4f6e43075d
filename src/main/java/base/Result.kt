package base

import exceptions.model.ErrorDetails

/** Outcome of a repository call: its data, or the details of the failed request. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val errorDetails: ErrorDetails) : Result<Nothing>()
}
