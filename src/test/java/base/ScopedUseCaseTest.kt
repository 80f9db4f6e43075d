/*
 * Checks that ScopedUseCase delivers its result to the callback on the main looper, and that
 * Success lands on Either's right side and Error on its left.
 */
package base

import android.os.Looper
import exceptions.model.ErrorDetails
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScopedUseCaseTest {

    /** Maps a repository [Result] to [Either] the way the payment use cases do. */
    private class Fetch : ScopedUseCase<Int, Result<Int>>() {
        /**
         * Success becomes Right and Error becomes Left, so fold's second lambda sees the data and
         * its first sees the details.
         */
        override suspend fun run(params: Result<Int>): Either<ErrorDetails, Int> = when (params) {
            is Result.Success -> Either.Right(params.data)
            is Result.Error -> Either.Left(params.errorDetails)
        }
    }

    /**
     * The callback may arrive later, so the main looper is idled in 5 ms steps for up to 5 s until
     * folded is set. If it never is, folded!! throws and the test fails.
     */
    private fun foldedOnMain(params: Result<Int>): Pair<String, Any> {
        var folded: Pair<String, Any>? = null
        Fetch()(params) { result ->
            assertSame(Looper.getMainLooper(), Looper.myLooper())
            folded = result.fold({ "left" to it }, { "right" to it })
        }
        val deadline = System.currentTimeMillis() + 5000
        while (folded == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return folded!!
    }

    @Test
    fun resultIsFoldedOnTheMainThreadFromTheMatchingSide() {
        assertEquals("right" to 7, foldedOnMain(Result.Success(7)))
        val details = ErrorDetails("api/orders", "params", IOException())
        assertEquals("left" to details, foldedOnMain(Result.Error(details)))
    }
}
