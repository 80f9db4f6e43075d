package kz.pelvevo.railway.connection.model

/** Error body of the platform API, `{"errors": [{"message", "timeout"}]}`; its message joins the errors' messages. */
class ApiPlatformError(val errors: List<ApiError> = emptyList()) : Exception() {

    /** The first error gives the seconds to wait before asking again. */
    val hasTimeout: Boolean get() = errors.firstOrNull()?.timeout != null

    override val message: String get() = errors.mapNotNull { it.message }.joinToString("\n")

    data class ApiError(val message: String? = null, val timeout: Int? = null)
}
