package kz.pelvevo.railway.connection.model

/** The `status` a monolith response carries. */
enum class MonolithResponseStatus(private val value: String) {
    SUCCESS("success");

    fun value(): String = value
}
