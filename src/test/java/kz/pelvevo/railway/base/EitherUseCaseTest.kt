/*
 * Checks this package's Either and UseCase, in which Left holds the success value and Right the
 * error. fold applies its first lambda to Left and its second to Right, and invoking a UseCase
 * hands run's result to the callback.
 */
package kz.pelvevo.railway.base

import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class EitherUseCaseTest {

    private val error = IOException("no connection")

    /** Finds a train by number: the train on the left, the error on the right. */
    private val findTrain = object : UseCase<String, String> {
        override suspend fun run(params: String): Either<String, Exception> =
            if (params == "001Т") Either.Left("Тальго $params") else Either.Right(error)
    }

    @Test
    fun foldTakesLeftAsSuccessAndRightAsError() {
        assertEquals("ok 7", Either.Left(7).fold({ "ok $it" }, { "error" }))
        assertEquals("error no connection", Either.Right(error).fold({ "ok" }, { "error ${it.message}" }))
    }

    @Test
    fun invokeDeliversTheRunResult() = runBlocking {
        val results = mutableListOf<Either<String, Exception?>>()
        findTrain("001Т") { results += it }
        findTrain("999") { results += it }
        assertEquals(Either.Left("Тальго 001Т"), results[0])
        assertSame(error, (results[1] as Either.Right).value)
    }
}
