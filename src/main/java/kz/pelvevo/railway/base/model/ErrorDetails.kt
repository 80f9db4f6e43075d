package kz.pelvevo.railway.base.model

/** A failed request: where it went, what was sent, and what came back. */
data class ErrorDetails(val url: String, val requestBody: String, val exception: Exception)
