/*
 * Drives BaseRepository.safeApiCall through several call forms from a small subclass and checks
 * what Result.Error carries. An HTTP error body is parsed into ApiPlatformError when an error
 * class is named. The HttpException is kept when the body is not JSON. A returned unsuccessful
 * Response becomes an HttpException. Other exceptions are passed through unchanged.
 */
package com.galnemex.networkkit.data.repository

import com.galnemex.networkkit.data.model.Result
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kz.pelvevo.railway.connection.model.ApiPlatformError
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class BaseRepositoryTest {

    /**
     * Each wrapper reaches safeApiCall through a different parameter form: errorClass,
     * errorHandler, a call returning Response, or a positional call.
     */
    private class Repo : BaseRepository() {
        suspend fun withErrorClass(call: suspend () -> Any) = safeApiCall(call = call, errorClass = ApiPlatformError::class)
        suspend fun withErrorHandler(call: suspend () -> Any) = safeApiCall(apiCall = call, errorHandler = ApiPlatformError::class)
        suspend fun event(call: suspend () -> Response<Any>): Result<Response<Any>> = safeApiCall { call() }
        suspend fun push(call: suspend () -> Any): Result<Any> = safeApiCall({ call() })
    }

    private val repo = Repo()

    /**
     * Builds the HttpException Retrofit throws for a non-2xx reply, with the given status and
     * body.
     */
    private fun httpError(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))

    private fun errorOf(result: Result<*>) = (result as Result.Error).exception

    @Test
    fun httpErrorBodyIsParsedIntoTheCallersErrorClass() = runBlocking {
        val limit = errorOf(repo.withErrorClass {
            // This body carries timeout 42, so the parsed error reports hasTimeout and keeps 42 on
            // its first entry.
            throw httpError(429, """{"errors":[{"code":"limit","message":"Too many requests","timeout":42}]}""")
        }) as ApiPlatformError
        assertTrue(limit.hasTimeout)
        assertEquals(42, limit.errors.first().timeout)

        val invalid = errorOf(repo.withErrorHandler {
            // With no timeout in the entry, hasTimeout is false and the entry's message becomes
            // localizedMessage.
            throw httpError(400, """{"errors":[{"message":"Code is not valid"}]}""")
        }) as ApiPlatformError
        assertFalse(invalid.hasTimeout)
        assertEquals("Code is not valid", invalid.localizedMessage)

        // An HTML body can't be parsed, so the original HttpException with code 502 is returned
        // instead.
        val notJson = errorOf(repo.withErrorClass { throw httpError(502, "<html>Bad gateway</html>") })
        assertEquals(502, (notJson as HttpException).code())
    }

    @Test
    fun unsuccessfulResponseIsAnErrorAndSuccessfulOneIsData() = runBlocking {
        // A Response returned with status 500, not thrown, still ends as an error: an
        // HttpException with that code.
        val failed = errorOf(repo.event { Response.error(500, "{}".toResponseBody()) })
        assertEquals(500, (failed as HttpException).code())

        val ok = Response.success<Any>("sent")
        // A successful Response is passed back as the same object, not copied.
        assertSame(ok, (repo.event { ok } as Result.Success).data)
    }

    @Test
    fun ioAndOtherExceptionsArePassedAsTheyAre() = runBlocking {
        val io = IOException("no network")
        assertSame(io, errorOf(repo.withErrorClass { throw io }))
        val other = IllegalStateException("bad json")
        assertSame(other, errorOf(repo.push { throw other }))
    }
}
