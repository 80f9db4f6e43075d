package kz.pelvevo.railway.push

/** What the push-token registration sends: the token, the phone without its "+", the Firebase app instance id. */
data class FcmTokenModel(
    val pushToken: String,
    val phoneNumber: String,
    val appInstanceId: String?
)
