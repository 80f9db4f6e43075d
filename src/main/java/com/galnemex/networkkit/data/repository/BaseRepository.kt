package com.galnemex.networkkit.data.repository

import com.galnemex.networkkit.data.model.Result
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KClass
import retrofit2.HttpException
import retrofit2.Response

abstract class BaseRepository {

    /**
     * Runs [apiCall] and wraps its outcome. An HTTP error (a thrown [HttpException] or an unsuccessful
     * [Response]) becomes its error body parsed into [errorHandler] when one is given and the body
     * fits, else the [HttpException]; any other exception is passed on as it is.
     */
    protected suspend fun <T : Any> safeApiCall(
        apiCall: suspend () -> T,
        errorHandler: KClass<out Exception>? = null
    ): Result<T> = try {
        val data = apiCall()
        if (data is Response<*> && !data.isSuccessful) Result.Error(httpError(HttpException(data), errorHandler))
        else Result.Success(data)
    } catch (e: HttpException) {
        Result.Error(httpError(e, errorHandler))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error(e)
    }

    /** The same, with the call last so that it can be a trailing lambda. */
    protected suspend fun <T : Any> safeApiCall(
        errorClass: KClass<out Exception>? = null,
        call: suspend () -> T
    ): Result<T> = safeApiCall(call, errorClass)

    private fun httpError(e: HttpException, errorClass: KClass<out Exception>?): Exception =
        errorClass?.let { cls ->
            runCatching { errorGson.fromJson(e.response()?.errorBody()?.string(), cls.java) }.getOrNull()
        } ?: e

    private companion object {
        /** Leaves Throwable's own fields alone, so error bodies parse into exception classes. */
        val errorGson: Gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes) = f.declaringClass == Throwable::class.java
            override fun shouldSkipClass(clazz: Class<*>) = false
        }).create()
    }
}
