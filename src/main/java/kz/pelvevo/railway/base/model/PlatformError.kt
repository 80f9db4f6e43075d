package kz.pelvevo.railway.base.model

import com.google.gson.annotations.SerializedName
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse

/** Error body of the platform API (`{"detail": "..."}`). */
class PlatformError(
    val detail: String? = null,
    /** The alert the platform asks the app to show, when it asks for one. */
    @SerializedName("error_action")
    val errorAction: PlatformBookResponse.ErrorAction? = null,
) : Exception() {
    override val message: String?
        get() = detail
}
