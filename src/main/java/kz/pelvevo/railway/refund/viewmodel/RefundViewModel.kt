/*
 * Drives a ticket refund flow: a refund is started for an order number, tickets are loaded for a
 * session and grouped by direction, the user toggles tickets, the chosen ticket numbers are
 * confirmed, and the refund status is polled. Each step launches a coroutine on the repository or
 * use case and publishes its outcome to its own LiveData. One-shot results go through
 * SingleLiveEvent, while the ticket grouping and the selection are held in MutableLiveData.
 * Polling is not looped here: each checkStatus call makes one request and emits CheckAgain, so the
 * observer must call checkStatus again, and confirmRefund must run first because it resets the
 * shared attempt counter.
 */
package kz.pelvevo.railway.refund.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.galnemex.extensionkit.SingleLiveEvent
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.connection.model.ResourceN
import kz.pelvevo.railway.refund.connection.IRefundRepository
import kz.pelvevo.railway.refund.connection.request.CheckRefundStatusParams
import kz.pelvevo.railway.refund.connection.request.ConfirmRefundParams
import kz.pelvevo.railway.refund.connection.request.InitRefundParams
import kz.pelvevo.railway.refund.connection.response.AuthRefundDto
import kz.pelvevo.railway.refund.connection.response.ConfirmRefundDto
import kz.pelvevo.railway.refund.connection.response.InitRefundDto
import kz.pelvevo.railway.refund.domain.GetRefundTicketsUseCase
import kz.pelvevo.railway.refund.model.RefundStatus
import kz.pelvevo.railway.refund.model.RefundTicket

class RefundViewModel(
    private val repository: IRefundRepository,
    private val getRefundTickets: GetRefundTicketsUseCase
): SuspendableViewModel() {

    companion object {
        /**
         * Pause in milliseconds after an in-progress status answer, applied before either
         * CheckAgain or LongSuccess is emitted.
         */
        private const val CHECK_AGAIN_DELAY_TIME = 5000L
        /**
         * Code passed to UnknownError when the status list is empty, so it can be told apart from
         * a status code taken from the list.
         */
        private const val EMPTY_STATUSES = -1
        private const val CHECK_LIMIT = 10
    }

// --- Init: the order's number, a code sent by SMS --------------------------------------------------------------------------

    private val _initResult = SingleLiveEvent<ResourceN<InitRefundDto>>()
    val initResult: LiveData<ResourceN<InitRefundDto>> = _initResult

    fun initRefund(orderNumber: String) {
        val params = InitRefundParams(orderNumber)
        // Loading is set on the caller's thread before the coroutine starts, so observers see it
        // before any result.
        _initResult.value = ResourceN.loading()
        launch {
            when (val result = repository.initRefund(params)) {
                is Result.Success -> _initResult.value = ResourceN.success(result.data)
                is Result.Error -> _initResult.value =
                    ResourceN.error(ErrorDetails("refunds/api/init/", params.toString(), result.exception))
            }
        }
    }

// --- Authorize and Load Refund Tickets -------------------------------------------------------------------------------------

    private val _authResult = SingleLiveEvent<AuthState>()
    val authResult: LiveData<AuthState> = _authResult

    private val _refundTicketsState = MutableLiveData<RefundTicketsState>()
    val refundTicketsState: LiveData<RefundTicketsState> get() = _refundTicketsState

    /**
     * For a transfer order, tickets are split by isFirstPart and TicketsTransfer is emitted only
     * when both halves are non-empty. Otherwise they are split by forward, for example two forward
     * tickets and one backward ticket give TicketsRoundTrip with lists of 2 and 1.
     */
    private fun handleTicketsResponse(response: AuthRefundDto) {
        val tickets = response.tickets
        if (response.order.isTransfer) {
            val thereTickets = tickets.filter { ticket: RefundTicket -> ticket.isFirstPart() }
            val backTickets = tickets.filter { ticket: RefundTicket -> !ticket.isFirstPart() }
            if (thereTickets.isNotEmpty() && backTickets.isNotEmpty()) {
                _refundTicketsState.value = RefundTicketsState.TicketsTransfer(thereTickets, backTickets)
            }
            else {
                _refundTicketsState.value = RefundTicketsState.TicketsOneWay(response.tickets)
            }
        }
        else {
            val thereTickets = tickets.filter { ticket: RefundTicket -> ticket.forward }
            val backwardTickets = tickets.filter { ticket: RefundTicket -> !ticket.forward }
            // If either direction is empty, all tickets are shown as one-way.
            if (thereTickets.isEmpty() || backwardTickets.isEmpty()) {
                _refundTicketsState.value = RefundTicketsState.TicketsOneWay(tickets)
            }
            else {
                _refundTicketsState.value = RefundTicketsState.TicketsRoundTrip(thereTickets, backwardTickets)
            }
        }
    }

    private fun handleRefundTicketsError(exception: Exception, sessionId: String) {
        // todo понять нужно ли обрабатывать 401
        _authResult.value = AuthState.Error(ErrorDetails("refunds/api/auth/", sessionId, exception))
    }

    /**
     * On success, authResult gets Success before refundTicketsState is updated. On failure, only
     * authResult changes and the previous ticket grouping is kept.
     */
    fun loadRefundTickets(sessionId: String) {
        launch {
            // The first fold branch receives the AuthRefundDto and the second receives the
            // Exception.
            getRefundTickets(sessionId) { response ->
                response.fold(
                    {
                        _authResult.value = AuthState.Success(sessionId)
                        handleTicketsResponse(it)
                    },
                    {
                        handleRefundTicketsError(it, sessionId)
                    })
            }
        }
    }

// --- Select Tickets --------------------------------------------------------------------------------------------------------

    private val _selectedTickets = MutableLiveData<ArrayList<RefundTicket>>()
    val selectedTickets: LiveData<ArrayList<RefundTicket>>
        get() = _selectedTickets

    /**
     * Tickets are matched by ticketNumber rather than by identity. For example, with [A, B]
     * selected, passing B leaves [A] and passing C gives [A, C]. The same list instance is mutated
     * and then reassigned to value so that observers are notified.
     */
    fun selectTicket(ticket: RefundTicket) {
        if (selectedTickets.value == null) {
            val result = arrayListOf(ticket)
            _selectedTickets.value = result
        } else {
            val result = selectedTickets.value!!
            // the last ticket with the same number is toggled off
            var found = false
            var foundIndex = 0
            for (i in 0 until result.size) {
                if (result[i].ticketNumber == ticket.ticketNumber) {
                    found = true
                    foundIndex = i
                }
            }
            if (found) result.removeAt(foundIndex) else result.add(ticket)
            _selectedTickets.value = result
        }
    }

    /**
     * Returns a new list in selection order, and an empty list when nothing has been selected.
     */
    fun getSelectedTicketNumbers(): ArrayList<String> {
        val ticketIds = arrayListOf<String>()
        selectedTickets.value?.let { tickets ->
            tickets.forEach {
                ticketIds.add(it.ticketNumber)
            }
        }
        return ticketIds
    }

    /**
     * Empties the held list in place without reassigning value, so this call emits nothing to
     * observers. When nothing was ever selected it does nothing.
     */
    fun clearSelectedTickets() {
        selectedTickets.value?.clear()
    }

// --- Confirm ---------------------------------------------------------------------------------------------------------------

    private val _confirmResult = SingleLiveEvent<ResourceN<ConfirmRefundDto>>()
    val confirmResult: LiveData<ResourceN<ConfirmRefundDto>> = _confirmResult

    fun confirmRefund(sessionId: String, tickets: ArrayList<String>) {
        val params = ConfirmRefundParams(tickets)
        // Resetting here starts a fresh polling sequence, so the first checkStatus after a confirm
        // reports attempt 1.
        checkingStatusAttempts = 0
        _confirmResult.value = ResourceN.loading()
        launch {
            // The session id is sent with a "Session " prefix, while ErrorDetails below records
            // only the params.
            val result = repository.confirmRefund("Session $sessionId", params)
            if (result is Result.Success) {
                _confirmResult.value = ResourceN.success(result.data)
            } else if (result is Result.Error) {
                _confirmResult.value =
                    ResourceN.error(
                        ErrorDetails(
                            "refunds/api/confirm/",
                            params.toString(),
                            result.exception
                        )
                    )
            }
        }
    }

// --- Check Status ----------------------------------------------------------------------------------------------------------

    private val _checkStatusResult = SingleLiveEvent<StatusState>()
    val checkStatusResult: LiveData<StatusState> = _checkStatusResult

    /**
     * Shared by confirmRefund, which resets it, by checkStatus, which increments it, and by
     * handleStatusResponse, which compares it with CHECK_LIMIT.
     */
    private var checkingStatusAttempts = 0
    fun checkStatus(orderNumber: String) {
        val params = CheckRefundStatusParams(orderNumber)
        // The prefix increment means the Loading value and the later Success value carry the count
        // including this call.
        _checkStatusResult.value = StatusState.Loading(++checkingStatusAttempts)
        launch {
            val result = repository.checkStatus(params)
            if (result is Result.Success) {
                handleStatusResponse(result.data)
            } else if (result is Result.Error) {
                _checkStatusResult.value = StatusState.HttpError(result.exception, orderNumber)
            }
        }
    }

    /**
     * Branches are tested in order, so success beats in-progress, and in-progress beats the
     * REJECTED check. For example, [APPLIED, APPLIED] gives Success, [APPLIED, REJECTED] fails the
     * first two tests and gives KtjError, and [APPLIED, ERROR] falls through to UnknownError
     * carrying the first item's status, which is APPLIED's.
     */
    private suspend fun handleStatusResponse(data: List<RefundStatus>) {
        when {
            data.isEmpty() -> _checkStatusResult.value = StatusState.UnknownError(EMPTY_STATUSES)
            refundSuccessful(data) ->
                _checkStatusResult.value = StatusState.Success(checkingStatusAttempts)
            // A list mixing APPLIED with pending items also matches this branch.
            refundInProgress(data) -> {
                // Suspends this coroutine only, so the emission arrives about five seconds after
                // the response.
                delay(CHECK_AGAIN_DELAY_TIME)
                when {
                    // The counter is reset when a refund is confirmed; from the tenth checkStatus
                    // call on, an in-progress response yields LongSuccess.
                    checkingStatusAttempts >= CHECK_LIMIT ->
                        _checkStatusResult.value = StatusState.LongSuccess  // высылаем сообщение в обратный вызов - это долго выполняется
                    else ->
                        _checkStatusResult.value = StatusState.CheckAgain
                }
            }
            ktjError(data) ->
                _checkStatusResult.value = StatusState.KtjError  // ошибка КТЖ, на случай если статус REJECTED и ошибка
            else ->
                _checkStatusResult.value = StatusState.UnknownError(data.first().status)
        }
    }

    /**
     * Returns true only if every item is APPLIED. The empty case never reaches this check because
     * the branch above catches it first.
     */
    private fun refundSuccessful(data: List<RefundStatus>) = data.all { it.getRefundStatus() == RefundStatus.Status.APPLIED }

    private fun ktjError(data: List<RefundStatus>) = data.any { it.getRefundStatus() == RefundStatus.Status.REJECTED }

    /**
     * Returns true when no item is REJECTED or ERROR, so any other status counts as still pending.
     */
    private fun refundInProgress(data: List<RefundStatus>) =
        data.all { it.getRefundStatus() != RefundStatus.Status.REJECTED && it.getRefundStatus() != RefundStatus.Status.ERROR }
}
