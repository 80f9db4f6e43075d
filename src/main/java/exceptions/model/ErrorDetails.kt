package exceptions.model

/** A failed request: its address, its input and the exception it ended with. */
data class ErrorDetails(val apiUrl: String, val inParams: Any?, val exception: Exception)
