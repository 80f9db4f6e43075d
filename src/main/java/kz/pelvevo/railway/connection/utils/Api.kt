package kz.pelvevo.railway.connection.utils

object Api {
    /** The monolith REST base: the backend replacement on this machine; `-Drailway.api=<url>` moves it. */
    val MONOLITH: String = System.getProperty("railway.api", "http://127.0.0.1:8089/")
}
