package kz.pelvevo.railway.base.model

import com.google.gson.annotations.SerializedName

/**
 * Error body of the platform API (`{"detail": "...", "error_action": {...}}`); [errorAction] says where
 * the app can lead the user from it.
 */
class PlatformError(
    val detail: String? = null,
    @SerializedName("error_action") val errorAction: ErrorAction? = null
) : Exception() {
    override val message: String?
        get() = detail

    data class ErrorAction(val action: String?, val title: String?, val text: String?)
}
