package kz.pelvevo.railway.base.model

/** The monolith answered 200 but reported a failure; [message] is its text. */
class Monolith200Error(message: String?) : Exception(message)
