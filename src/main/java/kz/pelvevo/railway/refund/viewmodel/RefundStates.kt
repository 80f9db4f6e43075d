package kz.pelvevo.railway.refund.viewmodel

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.refund.model.RefundTicket

sealed class AuthState {
    data class Success(val sessionId: String) : AuthState()
    data class Error(val details: ErrorDetails) : AuthState()
}

/** The refundable tickets: of one train, or of the two trains of a round trip or a transfer. */
sealed class RefundTicketsState {
    data class TicketsOneWay(val tickets: List<RefundTicket>) : RefundTicketsState()
    data class TicketsRoundTrip(val there: List<RefundTicket>, val back: List<RefundTicket>) : RefundTicketsState()
    data class TicketsTransfer(val first: List<RefundTicket>, val second: List<RefundTicket>) : RefundTicketsState()
}

sealed class StatusState {
    data class Loading(val attempt: Int) : StatusState()
    data class Success(val attempts: Int) : StatusState()
    /** Still in progress: ask again. */
    object CheckAgain : StatusState()
    /** Still in progress after the last check: the refund goes on without the app. */
    object LongSuccess : StatusState()
    /** The carrier refused the refund. */
    object KtjError : StatusState()
    data class UnknownError(val status: Int) : StatusState()
    data class HttpError(val exception: Exception, val orderNumber: String) : StatusState()
}
