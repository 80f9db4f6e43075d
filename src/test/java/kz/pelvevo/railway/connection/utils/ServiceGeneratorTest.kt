/*
 * Checks ServiceGenerator.createService against a JDK HttpServer on a free local port, created for
 * each test instance and stopped after it. The server logs each request into seen as method, URI,
 * body and Authorization header. It answers fixed JSON for the two notification paths and a 404
 * for anything else. The tests compare the parsed bodies and the log. They then show that an error
 * status comes back as an unsuccessful Response, while an unreachable server makes await throw.
 */
package kz.pelvevo.railway.connection.utils

import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

/** A service shaped like the app's (Deferred<Response<T>>, form PATCH) against a local server. */
class ServiceGeneratorTest {

    interface Notes {
        @GET("notifications")
        fun list(): Deferred<Response<ArrayList<Note>>>

        @FormUrlEncoded
        @PATCH("notifications/{id}/")
        fun read(@Path("id") id: String, @Field("is_read") isRead: String): Deferred<Response<Note>>
    }

    data class Note(val id: Int, val title: String)

    private val seen = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            seen += "${exchange.requestMethod} ${exchange.requestURI} $body ${exchange.requestHeaders.getFirst("Authorization")}"
            val (status, reply) = when (exchange.requestURI.path) {
                "/notifications" -> 200 to """[{"id":7,"title":"Поезд"}]"""
                "/notifications/7/" -> 200 to """{"id":7,"title":"Прочитано"}"""
                else -> 404 to """{"detail":"not found"}"""
            }
            val bytes = reply.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * Built from the port the system actually bound, since the server asked for port 0.
     */
    private val base = "http://127.0.0.1:${server.address.port}/"

    @After
    fun stop() = server.stop(0)

    @Test
    fun callsCarryHeadersAndBodiesComeBackParsed() = runBlocking {
        val service = ServiceGenerator.createService(base, Notes::class.java, hashMapOf("Authorization" to "RegistrationToken abc"))

        assertEquals(listOf(Note(7, "Поезд")), service.list().await().body())
        assertEquals(Note(7, "Прочитано"), service.read("7", "true").await().body())
        // The GET has no body, hence the two spaces in its line, and the PATCH sends its field
        // form-encoded.
        assertEquals(
            listOf("GET /notifications  RegistrationToken abc", "PATCH /notifications/7/ is_read=true RegistrationToken abc"),
            seen
        )

        // Id 8 reaches the 404 branch. await still returns, with the status carried in the
        // Response.
        val missing = service.read("8", "true").await()
        assertFalse(missing.isSuccessful)
        assertEquals(404, missing.code())
    }

    @Test
    fun unreachableServerFailsTheAwait() {
        // Stopping the server first leaves nothing listening at base, so the call created without
        // extra headers fails with an IOException from await.
        server.stop(0)
        val service = ServiceGenerator.createService(base, Notes::class.java)
        assertThrows(IOException::class.java) { runBlocking { service.list().await() } }
    }
}
