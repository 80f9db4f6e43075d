/*
 * Refund auth request body: a code plus defaulted platform and version fields.
 */
package kz.pelvevo.railway.refund.connection.request

data class AuthRefundParams(
    val code: String,
    val platform: String = "android",
    val app_version: String = "2.3.10"
)
