package kz.pelvevo.railway.order

import backend.Backend
import com.google.gson.Gson
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Calls to the running backend that stand for what other jobs do (a booking, a sign-in). */
object BackendCalls {

    const val PHONE = "77011234567"

    private fun post(path: String, vararg form: Pair<String, String>): Map<*, *> {
        val body = form.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, Charsets.UTF_8) }
        val request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:${Backend.DEFAULT_PORT}$path"))
            .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body)).build()
        return Gson().fromJson(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body(), Map::class.java)
    }

    private fun Map<*, *>.result() = this["result"] as Map<*, *>

    /** Books seats of car 03 of 001Т Almaty 2 → Astana in three days for one adult each, with the phone; the order's number. */
    fun book(vararg seats: Int): String {
        val date = DateTimeFormatter.ofPattern("dd.MM.yyyy").format(LocalDate.now().plusDays(3))
        val search = post("/api/search_trains", "from_station_code" to "2700000", "to_station_code" to "2708955", "dep_date" to date)
        val places = post("/api/search_places", "train_num" to "001Т", "session_id" to search.result()["session_id"] as String)
        val form = mutableListOf("session_id" to places.result()["session_id"] as String, "car_number" to "03",
            "seat_range" to seats.joinToString(","), "phonenum" to "+$PHONE", "email" to "ivanov@mail.kz")
        seats.forEachIndexed { i, _ ->
            form += listOf("tariff" to "Взрослый", "lastname" to "ИВАНОВ", "firstname" to listOf("ИВАН", "ПЁТР")[i % 2],
                "patron" to "ИВАНОВИЧ", "docNumber" to "N100$i")
        }
        return post("/api/book", *form.toTypedArray()).result()["order_id"] as String
    }

    /** Free places of car 03 of that train. */
    fun freePlaces(): List<*> {
        val date = DateTimeFormatter.ofPattern("dd.MM.yyyy").format(LocalDate.now().plusDays(3))
        val search = post("/api/search_trains", "from_station_code" to "2700000", "to_station_code" to "2708955", "dep_date" to date)
        val places = post("/api/search_places", "train_num" to "001Т", "session_id" to search.result()["session_id"] as String)
        return ((places.result()["wagons"] as List<*>).first { (it as Map<*, *>)["number"] == "03" } as Map<*, *>)["free_places"] as List<*>
    }

    private fun postJson(path: String, body: Map<String, Any>, session: String? = null): Any {
        val request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:${Backend.DEFAULT_PORT}$path"))
            .header("Content-Type", "application/json").apply { session?.let { header("Authorization", "Session $it") } }
            .POST(HttpRequest.BodyPublishers.ofString(Gson().toJson(body))).build()
        return Gson().fromJson(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body(), Any::class.java)
    }

    /** Another user refunds a ticket of their order, as the refund screens do, until it is applied. */
    fun refund(order: String, ticket: String) {
        postJson("/refunds/api/init/", mapOf("order_number" to order))
        val code = Backend.orders().refundCode(order)
        postJson("/refunds/api/confirm/", mapOf("tickets" to listOf(ticket)), code)
        repeat(2) { postJson("/refunds/api/status/", mapOf("order_number" to order)) }
    }

    /** The notifications of a push token, newest first, as the app reads them. */
    fun notifications(pushToken: String): List<Map<*, *>> {
        val request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:${Backend.DEFAULT_PORT}/notifications"))
            .header("Authorization", "RegistrationToken $pushToken").GET().build()
        return Gson().fromJson(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body(), List::class.java)
            .map { it as Map<*, *> }
    }

    /** The app's push token, registered with the phone as the token chain sends it. */
    fun registerPushToken(pushToken: String) {
        post("/yandex_appmetrica/create", "token" to pushToken, "phone" to PHONE)
    }

    /** A user token of the phone, as sign-in gets it. */
    fun signIn(): String {
        post("/auth/users/logon/otp", "phone" to PHONE)
        val code = Backend.auth().sentCode(PHONE)
        post("/auth/users/logon/verify-otp", "phone" to PHONE, "code" to code)
        return post("/auth/users/token", "phone" to PHONE, "password" to code)["token"] as String
    }
}
