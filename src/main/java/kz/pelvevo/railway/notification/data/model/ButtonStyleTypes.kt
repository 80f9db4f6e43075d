package kz.pelvevo.railway.notification.data.model

/** The button styles of platform notifications, by the server's name. */
enum class ButtonStyleTypes(val type: String) {
    GREEN("green"),
    BLUE("blue")
}
