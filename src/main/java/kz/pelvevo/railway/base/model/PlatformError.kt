package kz.pelvevo.railway.base.model

/** Error body of the platform API (`{"detail": "..."}`). */
class PlatformError(val detail: String? = null) : Exception() {
    override val message: String?
        get() = detail
}
