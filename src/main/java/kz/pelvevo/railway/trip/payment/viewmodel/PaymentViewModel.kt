/*
 * Turns user payment actions into booking and payment calls and reports each step through the
 * state LiveData. dispatch routes an action to a booking path (platform, transfer, or one of the
 * monolith booking endpoints, chosen by which keys the params carry), to continuePayment for an
 * order already booked, or to a payment method step (acquiring, browser link, cashback). A
 * successful booking fills cashedData, starts the single countdown behind timerData, saves the
 * monolith order id in SharedPreferences and starts payment status polling. The acquiring and
 * cashback steps read cashedData's shopId and orderPayment's billId, so they send a request only
 * after both are set. Results are handed to handler and collector objects built with this view
 * model.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

import android.content.SharedPreferences
import android.os.CountDownTimer

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cashback.rahmet.data.entity.RahmetInfo
import cashback.rahmet.data.entity.RahmetRequest
import cashback.rahmet.domain.usecase.StartRahmet

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kz.pelvevo.railway.auth.domain.repository.LocalTokenRepository
import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.base.model.Monolith200Error
import kz.pelvevo.railway.connection.model.MonolithResponseStatus
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.order.model.PayBookedParams
import kz.pelvevo.railway.trip.connection.request.BookParams
import kz.pelvevo.railway.trip.connection.request.PlatformBookParams
import kz.pelvevo.railway.trip.connection.response.BookDto
import kz.pelvevo.railway.trip.payment.data.IPaymentRepository
import kz.pelvevo.railway.trip.payment.data.model.BookAnalyticRequest
import kz.pelvevo.railway.trip.payment.data.model.BookData
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse
import kz.pelvevo.railway.trip.payment.data.model.PromoCodeResponse
import kz.pelvevo.railway.trip.payment.data.model.TransferBookParams
import kz.pelvevo.railway.trip.payment.domain.BookTransferUseCase
import kz.pelvevo.railway.trip.payment.domain.GetOrderPayments
import kz.pelvevo.railway.trip.payment.domain.PaymentStatus
import kz.pelvevo.railway.trip.payment.domain.PlatformBook
import kz.pelvevo.railway.trip.payment.domain.SendBookAnalytic
import kz.pelvevo.railway.trip.payment.mapper.roundTripMapper

import payment.data.entity.OrderAcquiringRequest
import payment.domain.model.OrderParams
import payment.domain.model.OrderPayment
import payment.domain.usecase.FetchHtmlInternetAcquiring
import payment.domain.usecase.FetchOrderPaymentRW

/**
 * Drives booking and payment for a trip and publishes each step as a PaymentState. Once a booking
 * succeeds it is kept in cashedData, so repeated book or continue actions show it again
 * (ShowBookedOrder, TransferBooked for a transfer) instead of booking again.
 */
class PaymentViewModel(
    internal val repository: IPaymentRepository,
    private val bookTransfer: BookTransferUseCase,
    private val platformBook: PlatformBook,
    private val platformPaymentStatus: PaymentStatus,
    private val getOrderPayments: GetOrderPayments,
    private val fetchOrderPayment: FetchOrderPaymentRW,
    private val htmlInternetAcquiring: FetchHtmlInternetAcquiring,
    private val startRahmet: StartRahmet,
    private val sendAnalytic: SendBookAnalytic,
    remoteConfig: RemoteConfigManager = RemoteConfigManager(),
    internal val rahmetInfo: RahmetInfo,
    private val sharedPreferences: SharedPreferences,
    private val tokenRepository: LocalTokenRepository
) : SuspendableViewModel() {

    /**
     * Booked order. Every booking and continue path checks it first and, when set, republishes it
     * instead of calling the network. handleSuccess sets it here; being internal, code elsewhere
     * in this module can also read or set it.
     */
    internal var cashedData: BookData? = null
    /**
     * Source of billId for startPaymentAcquiring and startRahmetProcessing. While it is null,
     * those two publish PaymentsLoading(true) but send no request.
     */
    internal var orderPayment: OrderPayment? = null
    /** The promo code applied to the order, shown again when the screen is made again. */
    var appliedPromoCode: PromoCodeResponse? = null

    /**
     * The single payment countdown. It stays null until the first startPaymentTimer call and is
     * cancelled and cleared in onCleared.
     */
    private var timer: CountDownTimer? = null

    /**
     * Mutable source behind state. It is internal, so the helper handlers and collectors in this
     * module can reach it.
     */
    internal val _state: MutableLiveData<PaymentState> = MutableLiveData()
    val state: LiveData<PaymentState> = _state
    /**
     * Remaining milliseconds of the payment countdown, set on each one-second tick and set to 0
     * when the countdown finishes.
     */
    var timerData: MutableLiveData<Long> = MutableLiveData()

    /**
     * Read once at construction. Only the value 1 turns on the new shop flow; any other value
     * keeps the old one. It picks the payment method source in handlePlatformBook and
     * continuePayment.
     */
    private val isNewShop: Boolean =
        remoteConfig.getInt("rw_android_new_shop") == 1

    /**
     * Single entry point for screen actions. Which bookByPlatform overload runs is chosen by the
     * declared type of each action's bookParams: PlatformBookParams or BookParams.
     */
    fun dispatch(action: PaymentAction) {
        when (action) {
            is PaymentAction.BookByPlatform -> bookByPlatform(action.bookParams)
            is PaymentAction.BookByPlatformNew -> bookByPlatform(action.bookParams)
            is PaymentAction.BookTransfer -> bookTransferTicket(action.params)
            is PaymentAction.Book -> bookTicket(action.bookParams)
            is PaymentAction.ContinuePayment -> continuePayment(action.params)
            is PaymentAction.SendToken -> sendPushToken(action.pushToken, action.phone)
            is PaymentAction.Method.Acquiring -> {
                startPaymentAcquiring(action.serviceName, action.providerId)
            }
            is PaymentAction.Method.Internet -> loadKaspiPayment(action.link)
            is PaymentAction.Method.Cashback -> {
                startRahmetProcessing(action.providerId)
            }
            is PaymentAction.SendAnalytic -> sendBookingAnalytics(action)
        }
    }

    /**
     * Platform booking for PlatformBookParams. The cached path saves the order id and republishes
     * the order, but unlike the BookParams overload it does not poll payment status. The request
     * carries each selected train's techNumber, with appInstanceId and accountPhone left null.
     */
    private fun bookByPlatform(params: PlatformBookParams) {
        cashedData?.let {
            it.monolithOrderId?.let { orderId -> saveOrderId(orderId) }
            _state.value = PaymentState.ShowBookedOrder(it)
            return
        }

        _state.value = PaymentState.Loading(true)
        launch {
            val request = with(params) {
                toPlatformRequest(
                    data.stationsFrom,
                    data.stationsTo,
                    data.selectedTrains.map { it.train.trainInfo.techNumber },
                    appInstanceId = null,
                    accountPhone = null
                )
            }
            // Every emitted result goes to a new PlatformBookCollector, and Loading(false) is
            // posted after each one. A flow that emits several times therefore clears loading each
            // time.
            platformBook(request).collect { result ->
                PlatformBookCollector(this@PaymentViewModel, params).emit(result)
                _state.value = PaymentState.Loading(false)
            }
        }
    }

    /**
     * Platform booking for BookParams. The cached path also starts status polling. Train numbers
     * are taken from train.number, and a null number becomes an empty string.
     */
    private fun bookByPlatform(params: BookParams) {
        cashedData?.let {
            it.monolithOrderId?.let { orderId -> saveOrderId(orderId) }
            getPaymentStatus(it.order?.shopId, it.monolithOrderId)
            _state.value = PaymentState.ShowBookedOrder(it)
            return
        }

        _state.value = PaymentState.Loading(true)
        launch {
            val request = with(params) {
                toPlatformRequest(
                    data.stationsFrom,
                    data.stationsTo,
                    data.selectedTrains.map { it.train.number.orEmpty() }
                )
            }
            platformBook(request).collect { result ->
                BookByPlatformCollector(this@PaymentViewModel, params).emit(result)
                _state.value = PaymentState.Loading(false)
            }
        }
    }

    /**
     * Continues after a platform booking succeeds. In the new shop flow only the response is
     * passed on, so fetchPaymentMethods needs response.shopId to be non-null.
     */
    internal fun handlePlatformBook(response: PlatformBookResponse) {
        launch {
            if (isNewShop) {
                fetchPaymentMethods(response = response)
            } else {
                // Old shop flow: the order's payment methods from the monolith, read as the use case gives
                // them (Left is the result).
                PlatformBookEitherHandler(this@PaymentViewModel, response)(getOrderPayments.run(response))
            }
        }
    }

    /**
     * Runs on Main.immediate, so when called on the main thread the cache check and Loading(true)
     * happen before dispatch returns. return@launch ends only this coroutine.
     */
    private fun bookTicket(bookParams: BookParams) = launch(Dispatchers.Main.immediate) {
        cashedData?.let {
            it.monolithOrderId?.let { orderId -> saveOrderId(orderId) }
            getPaymentStatus(it.order?.shopId, it.monolithOrderId)
            _state.value = PaymentState.ShowBookedOrder(it)
            return@launch
        }

        _state.value = PaymentState.Loading(true)

        // Endpoint choice: a non-null wagonSearchResultId goes to bookTicketForNewSearch.
        // Otherwise a non-null key goes to bookTicketFromWS. Otherwise a round trip goes to
        // bookTicketRT through roundTripMapper. Everything else goes to bookTicket with sessionId.
        // For example, wagonSearchResultId null and key "k" selects bookTicketFromWS.
        val response = when {
            bookParams.wagonSearchResultId == null -> {
                bookParams.key?.let { key ->
                    bookParams.data.run {
                        // Only the first place's car and seats are sent, and an empty places list
                        // makes first() throw. The passenger lists are parallel, with one entry
                        // per passenger in the same order. Missing text becomes an empty string,
                        // sex defaults to "0" and citizenship to "KAZ". Seats are joined with ",
                        // ", so seats 12 and 13 become "12, 13".
                        with(places.first()) {
                            repository.bookTicketFromWS(
                                key = key,
                                email = contacts.email,
                                phone = contacts.phone,
                                carNumber = carNumber,
                                seatNumber = seatRange.joinToString { it.toString() },
                                tariffCode = passengers.map { it.tariff.codeName() },
                                discountCardNumber = passengers.map { it.discountCardNumber.orEmpty() },
                                firstname = passengers.map { it.firstname.orEmpty() },
                                lastname = passengers.map { it.lastname.orEmpty() },
                                patronymic = passengers.map { it.patronymic.orEmpty() },
                                docType = passengers.map { it.docType },
                                docNumber = passengers.map { it.docNumber.orEmpty() },
                                dob = passengers.map { it.dob.orEmpty() },
                                sex = passengers.map { it.sex ?: "0" },
                                citizenship = passengers.map { it.citizenship ?: "KAZ" },
                                elReg = bookParams.isElReg,
                                services = bookParams.services,
                                isConnecting = bookParams.isTransit,
                                iin = passengers.map { it.iin ?: "" },
                                shareCompanionData = bookParams.shareCompanionData,
                                needBedLinen = bookParams.needBedLinen,
                                isEmailShown = bookParams.isEmailShown
                            )
                        }
                    }
                } ?: run {
                    if (bookParams.isRoundtrip()) {
                        repository.bookTicketRT(roundTripMapper.invoke(bookParams))
                    } else {
                        bookParams.data.run {
                            with(places.first()) {
                                // This endpoint sends tariff.code as a string, while the other two
                                // send tariff.codeName().
                                repository.bookTicket(
                                    sessionId = bookParams.sessionId,
                                    email = contacts.email,
                                    phone = contacts.phone,
                                    carNumber = carNumber,
                                    seatNumber = seatRange.joinToString { it.toString() },
                                    tariffCode = passengers.map { it.tariff.code.toString() },
                                    discountCardNumber = passengers.map {
                                        it.discountCardNumber.orEmpty()
                                    },
                                    firstname = passengers.map { it.firstname.orEmpty() },
                                    lastname = passengers.map { it.lastname.orEmpty() },
                                    patronymic = passengers.map { it.patronymic.orEmpty() },
                                    docType = passengers.map { it.docType },
                                    docNumber = passengers.map { it.docNumber.orEmpty() },
                                    dob = passengers.map { it.dob.orEmpty() },
                                    sex = passengers.map { it.sex ?: "0" },
                                    citizenship = passengers.map { it.citizenship ?: "KAZ" },
                                    iin = passengers.map { it.iin ?: "" },
                                    elReg = bookParams.isElReg,
                                    services = bookParams.services,
                                    shareCompanionData = bookParams.shareCompanionData,
                                    needBedLinen = bookParams.needBedLinen,
                                    isEmailShown = bookParams.isEmailShown
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                bookParams.data.run {
                    with(places.first()) {
                        repository.bookTicketForNewSearch(
                            wagonSearchResultId = bookParams.wagonSearchResultId,
                            email = contacts.email,
                            phone = contacts.phone,
                            carNumber = carNumber,
                            seatNumber = seatRange.joinToString { it.toString() },
                            tariffCode = passengers.map { it.tariff.codeName() },
                            discountCardNumber = passengers.map { it.discountCardNumber.orEmpty() },
                            firstname = passengers.map { it.firstname.orEmpty() },
                            lastname = passengers.map { it.lastname.orEmpty() },
                            patronymic = passengers.map { it.patronymic.orEmpty() },
                            docType = passengers.map { it.docType },
                            docNumber = passengers.map { it.docNumber.orEmpty() },
                            dob = passengers.map { it.dob.orEmpty() },
                            sex = passengers.map { it.sex ?: "0" },
                            citizenship = passengers.map { it.citizenship ?: "KAZ" },
                            iin = passengers.map { it.iin ?: "" },
                            elReg = bookParams.isElReg,
                            services = bookParams.services,
                            isConnecting = bookParams.isTransit,
                            shareCompanionData = bookParams.shareCompanionData,
                            needBedLinen = bookParams.needBedLinen,
                            isEmailShown = bookParams.isEmailShown
                        )
                    }
                }
            }
        }

        // A Result that is neither Success nor Error publishes nothing here apart from the
        // Loading(false) that follows.
        if (response is Result.Success) {
            handleSuccess(response.data, bookParams)
        } else if (response is Result.Error) {
            _state.value =
                PaymentState.Failure.GeneralError(
                    ErrorDetails("api/book", bookParams.toString(), response.exception)
                )
        }

        // Posted after the outcome state, so observers see Success or Failure first and then
        // loading switched off.
        _state.value = PaymentState.Loading(false)
    }

    /**
     * A transport success can still fail: any status other than SUCCESS becomes a GeneralError
     * carrying the monolith text. A null result returns without publishing anything. The order is
     * timer, cache, saved id, status polling, then Success.
     */
    private fun handleSuccess(data: BookDto, params: BookParams) {
        if (data.status == MonolithResponseStatus.SUCCESS.value()) {
            val result = data.result ?: return
            // The round trip flag comes from the order and is false when the order is null.
            val bookData = result.toBookData(result.order?.isRoundtrip() ?: false)
            startPaymentTimer(bookData.expiresIn)
            cashedData = bookData
            bookData.monolithOrderId?.let { saveOrderId(it) }
            getPaymentStatus(bookData.order?.shopId, bookData.monolithOrderId)
            _state.value = PaymentState.Success(bookData)
        } else {
            _state.value = PaymentState.Failure.GeneralError(
                ErrorDetails("api/book", params.toString(), Monolith200Error(data.text))
            )
        }
    }

    /**
     * Overwrites the single SAVED_ORDER_ID key. The edit block applies asynchronously because it
     * uses the default commit = false.
     */
    internal fun saveOrderId(orderId: String) {
        sharedPreferences.edit {
            putString(SAVED_ORDER_ID, orderId)
        }
    }

    // Started once; later calls keep the running countdown.
    internal fun startPaymentTimer(leftTime: Long) {
        // leftTime is in milliseconds. For example, 900000 ticks about every second with values
        // counting down from about 899000, then onFinish sets 0. A later call with a different
        // time does not restart or change the running countdown.
        if (timer == null) {
            timer = object : CountDownTimer(leftTime, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    timerData.value = millisUntilFinished
                }

                override fun onFinish() {
                    timerData.value = 0L
                }
            }.start()
        }
    }

    /**
     * Cancelling stops further ticks from writing timerData once the view model is gone.
     */
    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    /**
     * A cached transfer is shown again with shownAgain = true. This path saves no order id and
     * starts no status polling.
     */
    private fun bookTransferTicket(params: Array<TransferBookParams>) {
        cashedData?.let {
            _state.value = PaymentState.TransferBooked(it, shownAgain = true)
            return
        }
        _state.value = PaymentState.Loading(true)

        launch {
            // On failure only loading is cleared. On success the result goes through the same
            // payment method loading as a platform booking.
            // The use case gives the booked order on the left.
            BookTransferResultHandler(this@PaymentViewModel, params)(bookTransfer.run(params))
        }
    }

    /**
     * Opens payment for an order booked earlier. Without a cache, the new shop flow with a shopId
     * loads payment methods as from the orders page. Otherwise it builds the screen state from
     * params alone and starts the countdown with params.leftTime. cashedData is not set on either
     * branch here.
     */
    private fun continuePayment(params: PayBookedParams) {
        cashedData?.let {
            _state.value = PaymentState.ShowBookedOrder(it)
            it.order?.shopId?.let { shopId -> getPaymentStatus(shopId, it.monolithOrderId) }
            return
        }

        _state.value = PaymentState.PaymentMethodsLoading(true)

        if (isNewShop && params.shopId != null) {
            fetchPaymentMethods(payBookedParams = params, fromOrdersPage = true)
        } else {
            _state.value = PaymentState.PaymentMethodsLoading(false)

            // A one-way order with exactly two bookings is shown as a transfer. A round trip with
            // two bookings, or a one-way order with one booking, is shown as a plain booked order.
            val state = if (!params.isRoundTrip && params.orderResponse?.bookings?.size == 2) {
                PaymentState.TransferBooked(data = params.toBookData(), shownAgain = true)
            } else {
                PaymentState.ShowBookedOrder(bookData = params.toBookData())
            }

            _state.value = state

            startPaymentTimer(params.leftTime)
        }
    }

    /**
     * Callers pass either payBookedParams or response. For each field, payBookedParams wins and
     * response fills the gaps.
     */
    private fun fetchPaymentMethods(
        payBookedParams: PayBookedParams? = null,
        response: PlatformBookResponse? = null,
        fromOrdersPage: Boolean? = false
    ) {
        // When payBookedParams has no shopId, response and its shopId must be non-null, or !!
        // throws. continuePayment checks params.shopId first, and handlePlatformBook passes only
        // the response.
        val shopId = payBookedParams?.shopId ?: response?.shopId!!
        val monolithOrderId = payBookedParams?.orderId ?: response?.monolithOrderId
        val customerType = payBookedParams?.orderResponse?.customerType
            ?: response?.customerType
        val params = OrderParams(
            shopId = shopId,
            customerType = customerType
        )

        // Status polling starts before the methods request. getPaymentStatus skips it when either
        // id is blank.
        getPaymentStatus(shopId, monolithOrderId)

        // fold takes the error handler first and the success handler second. Loading(false) is
        // posted after either one.
        fetchOrderPayment(params) { result ->
            result.fold(
                FetchPaymentMethodsErrorHandler(this),
                PaymentMethodsFetchedHandler(this, payBookedParams, response, fromOrdersPage)
            )

            _state.value = PaymentState.Loading(false)
        }
    }

    /**
     * Returns silently unless both ids are non-blank and a consumer token is stored. Callers pass
     * the order's shopId as aviaShopOrderId. The collector is given the monolith order id.
     */
    internal fun getPaymentStatus(aviaShopOrderId: String?, monolithOrderId: String?) {
        if (aviaShopOrderId.isNullOrBlank() || monolithOrderId.isNullOrBlank()) return

        if (tokenRepository.consumerToken.isNullOrBlank()) return

        launch {
            platformPaymentStatus(
                orderId = aviaShopOrderId,
                token = tokenRepository.consumerToken!!
            ).collect(PaymentStatusCollector(this@PaymentViewModel, monolithOrderId))
        }
    }

    /**
     * Builds a request only when orderPayment has a billId and the cached order has a shopId.
     * Otherwise only PaymentsLoading(true) is published.
     */
    fun startPaymentAcquiring(serviceName: String, providerId: String) {
        _state.value = PaymentState.PaymentsLoading(true)

        val request = orderPayment?.billId?.let { billId ->
            cashedData?.order?.shopId?.let { shopId ->
                OrderAcquiringRequest(
                    serviceName = serviceName,
                    billId = billId,
                    shopId = shopId,
                    providerId = providerId
                )
            }
        }

        request?.let {
            htmlInternetAcquiring(it) { result ->
                result.fold(PaymentAcquiringErrorHandler(this), PaymentAcquiringFetchedHandler(this))
            }
        }
    }

    /**
     * Replaces every occurrence of the placeholder in link with the cached monolith order id, so
     * "pay/monolith_order_id" with id 42 becomes "pay/42". Without a cached id nothing is
     * published.
     */
    private fun loadKaspiPayment(link: String) {
        cashedData?.monolithOrderId?.let {
            val url = link.replace(MONOLITH_ORDER_ID_STRING, it)
            _state.value = PaymentState.Method.OpenBrowser(link = url)
        }
    }

    /**
     * Uses the same billId and shopId requirement as acquiring and adds rahmetInfo to the request.
     * If either id is missing, only PaymentsLoading(true) is published.
     */
    private fun startRahmetProcessing(providerId: String) {
        _state.value = PaymentState.PaymentsLoading(true)

        val request = orderPayment?.billId?.let { billId ->
            cashedData?.order?.shopId?.let { shopId ->
                RahmetRequest(
                    billId = billId,
                    providerId = providerId,
                    shopId = shopId,
                    rahmetInfo = rahmetInfo
                )
            }
        }

        request?.let {
            startRahmet(it) { result ->
                result.fold(RahmetErrorHandler(this), RahmetOpenHandler(this))
            }
        }
    }

    /**
     * Delegates to the top-level sendPushToken in this package. That function takes phone before
     * pushToken, the reverse of this method's parameter order.
     */
    private fun sendPushToken(pushToken: String, phone: String) = launch {
        kz.pelvevo.railway.trip.payment.viewmodel.sendPushToken(this@PaymentViewModel, phone, pushToken)
    }

    private fun sendBookingAnalytics(action: PaymentAction.SendAnalytic) {
        // The analytic call's result is not read.
        launch { sendAnalytic(BookAnalyticRequest(action.orderId, action.appInstanceId)) }
    }

    /**
     * Read from the repository on each access, not cached here.
     */
    val savedPushToken: String get() = repository.getSavedPushToken()

    fun saveToken(token: String) = repository.saveToken(token)

    companion object {
        private const val PAID = "PAID"
        private const val EXPIRED = "EXPIRED"
        private const val MALE_GENDER = "0"
        // Placeholder text that loadKaspiPayment replaces in payment links.
        private const val MONOLITH_ORDER_ID_STRING = "monolith_order_id"
        // Public, so other code can read the order id that saveOrderId stores under this key.
        const val SAVED_ORDER_ID = "saved_order_id"
    }
}
