/*
 * Books an order on the platform over a WebSocket and reads the shop's payment status and
 * surcharge bill over HTTP. startBooking opens the socket, sends the request text once and turns
 * every incoming frame into a Result in a cold flow. The flow ends when the socket closes or
 * fails. If the collector cancels, the socket is closed with the normal code. The two HTTP calls
 * return the Result that PaymentStatus polls.
 */
package kz.pelvevo.railway.trip.payment.data

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository
import com.google.gson.Gson
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kz.pelvevo.railway.auth.domain.repository.LocalTokenRepository
import kz.pelvevo.railway.base.model.PlatformError
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * [socketUrl] ends in `?token=`: the consumer token is appended. Each text frame is one answer: a booked order, or
 * an error (`detail`, `error_action`) that becomes a [PlatformError].
 */
class PlatformBookingRepository(
    private val socketUrl: String,
    private val client: OkHttpClient,
    private val service: PaymentService,
    private val tokenRepository: LocalTokenRepository
) : BaseRepository(), IPlatformBookingRepository {

    /**
     * One Gson instance parses every frame of every socket.
     */
    private val gson = Gson()

    override fun startBooking(request: String): Flow<Result<PlatformBookResponse>> = callbackFlow {
        // A null consumer token appends nothing.
        val url = socketUrl + tokenRepository.consumerToken.orEmpty()
        // The listener runs on OkHttp's threads, so it uses the non-suspending trySend. A frame
        // sent while the flow's buffer is full can be dropped.
        val socket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val response = gson.fromJson(text, PlatformBookResponse::class.java)
                trySend(
                    if (response.isSuccess()) Result.Success(response)
                    else Result.Error(PlatformError(response.detail, response.errorAction))
                )
            }

            // Answering the server's close with the normal code finishes the close handshake, and
            // onClosed follows.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(NORMAL_CLOSURE, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                // Closing the channel completes the flow for the collector.
                channel.close()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // A Throwable that is not an Exception is wrapped, because Result.Error carries an
                // Exception.
                trySend(Result.Error(t as? Exception ?: Exception(t)))
                channel.close()
            }
        })
        // send only queues the text; OkHttp writes it once the connection is open.
        socket.send(request)
        // callbackFlow requires awaitClose. It suspends until the channel closes or the collector
        // cancels, and only then closes the socket.
        awaitClose { socket.close(NORMAL_CLOSURE, null) }
    }

    override suspend fun getPaymentStatus(shopOrderId: String, token: String) =
        safeApiCall { service.paymentStatus(shopOrderId, "Bearer $token") }

    override suspend fun getSurchargePaymentBill(shopOrderId: String) = safeApiCall { service.surchargeBill(shopOrderId) }

    private companion object {
        /**
         * 1000 is the WebSocket normal-closure status code.
         */
        const val NORMAL_CLOSURE = 1000
    }
}
