package kz.pelvevo.railway.token

/** Keys of the signed-in user's data in the default preferences. */
object TokenServiceConfig {
    const val USER_TOKEN = "user_token"
    const val USER_PHONE = "user_phone"
    const val REFRESH_TOKEN = "refresh_token"
}
