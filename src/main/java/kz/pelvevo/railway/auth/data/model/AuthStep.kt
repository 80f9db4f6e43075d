package kz.pelvevo.railway.auth.data.model

/** The step of the sign-in at which an authorization failure happened. */
enum class AuthStep {
    START_SESSION,
    SEND_OTP,
    VERIFY_OTP,
    GET_TOKEN,
}
