package kz.pelvevo.railway.connection.utils

object Api {
    /** The monolith REST base: the backend replacement on this machine; `-Drailway.api=<url>` moves it. */
    val MONOLITH: String = System.getProperty("railway.api", "http://127.0.0.1:8089/")

    /** The platform shop's order-creation WebSocket (the token is appended); `-Drailway.ws=<url>` moves it. */
    val PLATFORM_BOOKING_SOCKET: String =
        System.getProperty("railway.ws", "ws://127.0.0.1:8090/ws/v1/orders/create/?token=")
}
