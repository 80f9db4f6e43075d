/*
 * Starts a booking or payment from its fragment arguments, then renders whatever the payment view
 * model reports: order number, amount, a countdown, payment method buttons, a promo code entry and
 * the order details. In onViewCreated the observers are registered first, and then one booking
 * action is dispatched. That action comes from setupActionsNew when platform search is on, or from
 * setupActions otherwise. Each PaymentState that comes back is routed by observeBookResponse to
 * view setup, external apps or web views, the acquiring screen, navigation, or error dialogs. The
 * orderId field, written by setupViews and navigateToPaymentState, is read later by the promo
 * dialog and the payment state screen. Passenger data and navigation flags live in the
 * activity-scoped TripViewModel.
 */
package kz.pelvevo.railway.trip.payment.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.galnemex.extensionkit.toast

import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.base.model.PlatformError
import kz.pelvevo.railway.constants.RemoteConfigValues
import kz.pelvevo.railway.databinding.FragmentPaymentBinding
import kz.pelvevo.railway.extensions.copyToClipboard
import kz.pelvevo.railway.extensions.getIdentifier
import kz.pelvevo.railway.extensions.getPriceString
import kz.pelvevo.railway.extensions.setThrottleOnClickListener
import kz.pelvevo.railway.manager.AppRateManager
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.order.model.PayBookedParams
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.connection.request.BookParams
import kz.pelvevo.railway.trip.connection.request.PlatformBookParams
import kz.pelvevo.railway.trip.payment.data.model.BookData
import kz.pelvevo.railway.trip.payment.data.model.PaymentMethod
import kz.pelvevo.railway.trip.payment.data.model.PromoCodeResponse
import kz.pelvevo.railway.trip.payment.view.NewPaymentView
import kz.pelvevo.railway.trip.payment.view.PaymentMethodView
import kz.pelvevo.railway.trip.payment.viewmodel.PaymentAction
import kz.pelvevo.railway.trip.payment.viewmodel.PaymentState
import kz.pelvevo.railway.trip.payment.viewmodel.PaymentViewModel
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.utils.AppBarListener
import kz.pelvevo.railway.utils.OnBackPressedListener
import kz.pelvevo.railway.views.CustomAlertDialog

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import payment.domain.model.OrderPayment

/**
 * Payment screen that also listens for back presses through MainActivity, which it registers with
 * in onAttach and leaves in onDetach.
 */
class PaymentFragment :
    BaseFragment<FragmentPaymentBinding>(FragmentPaymentBinding::inflate),
    OnBackPressedListener {

    /**
     * Set only in onAttach, when the host implements AppBarListener; used to hide and show the app
     * bar around the preloader and on back.
     */
    internal var appBarListener: AppBarListener? = null
    /**
     * Mirrors tripViewModel.isOrderListFromAccountFragment through an observer; it decides where
     * onBackPressed returns to.
     */
    private var isFromAccountFragment = false

    /**
     * Scoped to the activity through Koin's sharedViewModel, so trip data outlives this fragment;
     * the payment view model below is scoped to this fragment.
     */
    internal val tripViewModel: TripViewModel by sharedViewModel()
    internal val paymentViewModel: PaymentViewModel by viewModel()

    /**
     * Read once from remote config on first access; only the value 1 turns it on, and then
     * setupActions books one-way trips through BookByPlatform.
     */
    private val newBookingOn: Boolean by lazy {
        RemoteConfigManager().getInt("rw_android_rw_new_booking") == 1
    }

    /**
     * Passed to bookData.getPayments to choose how the old-style payment methods are ordered.
     */
    private val sortPaymentsOn: Boolean by lazy {
        RemoteConfigManager().getInt("rw_sort_payment_methods") == 1
    }

    /**
     * When false, every ErrorResponse takes the generic error path instead of the custom alert
     * dialog.
     */
    private val errorPlaceBookedIsOn: Boolean by lazy {
        RemoteConfigManager().getBoolean("rw_android_place_booked")
    }

    /**
     * Each newInstance overload stores only one of the three parameter keys, so the other two of
     * these lazy reads give null.
     */
    private val bookParams: BookParams? by lazy {
        requireArguments().getParcelable(PARAMS)
    }

    private val platformBookParams: PlatformBookParams? by lazy {
        requireArguments().getParcelable(PLATFORM_PARAMS)
    }

    private val payBookParams: PayBookedParams? by lazy {
        requireArguments().getParcelable(PAY_BOOKED_PARAMS)
    }

    /**
     * False when the key is absent; the PayBookedParams overload stores true unless told
     * otherwise.
     */
    private val isFromOrderDetails: Boolean by lazy {
        requireArguments().getBoolean(IS_FROM_ORDER_DETAILS, false)
    }

    /**
     * Empty until setupViews or navigateToPaymentState sets it, so a timer expiry before any
     * booking passes an empty id on.
     */
    private var orderId: String = ""

    /**
     * Unlike the lazy flags above, this is read from remote config when the fragment object is
     * constructed.
     */
    private val showOrderDetailsBottomSheet: Boolean =
        RemoteConfigManager().getBoolean("rw_android_order_details_bottom_sheet")

    /**
     * A host that is not an AppBarListener triggers an immediate back press, so the screen is
     * never left without an app bar handler.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is MainActivity) {
            context.addOnBackPressedListener(this)
        }
        if (context is AppBarListener) {
            appBarListener = context
        } else activity?.onBackPressed()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        EventManager.logAppsFlyerEvent(requireContext(), "rw_PaymentPage")
        configureObservers()
        if (RemoteConfigValues.isPlatformSearch()) {
            setupActionsNew()
        } else {
            setupActions()
        }
    }

    /**
     * The isAdded check guards the binding access. While the preloader is visible a back press
     * does nothing, so a request in flight is not left behind. Otherwise the app bar is restored
     * and the user is sent to the trains stack when the order list came from the account screen,
     * or to the root.
     */
    override fun onBackPressed() {
        if (isAdded) {
            if (binding.preloaderView.isVisible) {
                return
            }
            appBarListener?.showAppBar()

            if (isFromAccountFragment) {
                tripViewModel.setIsOrdersListFromAccountFragment(false)
                navigationListener?.popToSpecificFragment(TRAINS_FRAGMENT_STACK_ID)
            } else {
                navigationListener?.popToRootFragment()
            }
        }
    }

    /**
     * Undoes the listener registration made in onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as MainActivity).removeOnBackPressedListener(this)
    }

    /**
     * Both the copy icon and the order number text copy the same value.
     */
    private fun configureCopyListeners() {

        binding.copyImage.setOnClickListener {
            copyOrderNumber()
        }

        binding.orderNumber.setOnClickListener {
            copyOrderNumber()
        }
    }

    private fun configureObservers() {
        observeBookResponse()

        // The value is remaining time in milliseconds. A null value is ignored. Zero resets all
        // four digits and pushes the payment state screen with the stored orderId and isSuccess
        // false.
        paymentViewModel.timerData.observe(viewLifecycleOwner) {
            it?.let {
                if (it == 0L) {
                    with(binding) {
                        seconds1.text = "0"
                        seconds2.text = "0"
                        minutes1.text = "0"
                        minutes2.text = "0"
                    }
                    navigateToPaymentState()
                    binding.timeLimitMessage.text = getString(R.string.booking_time_limit_finished)
                } else {

                    // Example: 125000 ms gives 125 % 60 = 5 seconds and 125000 / 60000 = 2
                    // minutes, shown as 02:05. Minutes wrap at 60, so 3725000 ms also shows 02:05.
                    val second = (it / 1000 % 60).toInt()
                    val minute = (it / (1000 * 60) % 60).toInt()

                    if (second < 10) {
                        binding.seconds1.text = "0"
                        binding.seconds2.text = "$second"
                    } else {
                        // A two-digit value is split into one character per view, e.g. 45 becomes
                        // "4" and "5".
                        val secondString = "$second"
                        binding.seconds1.text = secondString.substring(0, 1)
                        binding.seconds2.text = secondString.substring(1)
                    }

                    if (minute < 10) {
                        binding.minutes1.text = "0"
                        binding.minutes2.text = "$minute"
                    } else {
                        val minuteString = "$minute"
                        binding.minutes1.text = minuteString.substring(0, 1)
                        binding.minutes2.text = minuteString.substring(1)
                    }
                }
            }
        }

        // Keeps isFromAccountFragment current for onBackPressed.
        tripViewModel.isOrderListFromAccountFragment.observe(viewLifecycleOwner) {
            isFromAccountFragment = it
        }
    }

    /**
     * Adds one NewPaymentView per method. Its callback logs the click under a round-trip or
     * one-way event name, then maps the method subtype to a view model action. A subtype other
     * than the three handled only logs.
     */
    private fun configureNewPaymentMethods(
        newMethods: List<OrderPayment.Methods>,
        isRoundtrip: Boolean
    ) {
        newMethods.forEach { method ->
            binding.paymentMethodsLayout.addView(NewPaymentView(requireContext()).apply {
                configure(method)
                proceedToPayment = {
                    if (isRoundtrip) {
                        EventManager.logEvent(activity, "PaymentButtonRT", bundleOf("Payment" to it?.title))
                    } else {
                        EventManager.logEvent(activity, "PaymentButton", bundleOf("Payment" to it?.title))
                    }
                    if (it is OrderPayment.Methods.InternetAcquiring) {
                        // The view model answers this with StartAcquiring, which leads to
                        // startPaymentAcquiring and then PaymentAcquiringFetched.
                        paymentViewModel.dispatch(PaymentAction.Method.Acquiring(it.providerService, it.providerId))
                    } else if (it is OrderPayment.Methods.InternetBanking) {
                        paymentViewModel.dispatch(PaymentAction.Method.Internet(it.link))
                    } else if (it is OrderPayment.Methods.CashbackService) {
                        paymentViewModel.dispatch(PaymentAction.Method.Cashback(it.providerId))
                    }
                }
            })
        }
    }

    /**
     * Adds one PaymentMethodView for the older PaymentMethod model. A title containing the KASPI
     * text tries an external app through kaspiPay. Any other title opens the link handed to the
     * callback in an in-app web view. Either branch then logs again by trip type.
     */
    private fun configurePayment(method: PaymentMethod) {
        binding.paymentMethodsLayout.addView(
            PaymentMethodView(requireContext()).apply {
                configure(method)
                setProceedToPayment {
                    if (method.title.contains(KASPI)) {
                        // paymentLink is tried first and the callback's link is the fallback, as
                        // kaspiPay's null check and error handler decide.
                        kaspiPay(method.paymentLink, it)
                        EventManager.logEvent(
                            context,
                            "PaymentButton",
                            bundleOf("Payment" to method.title)
                        )
                    } else {
                        EventManager.logEvent(
                            context,
                            "PaymentButton",
                            bundleOf("Payment" to method.title)
                        )
                        navigationListener?.pushFragment(
                            PaymentWebViewFragment.newInstance(it)
                        )
                    }
                    if (tripViewModel.isRoundtrip()) {
                        EventManager.logEvent(activity, "PaymentButtonRT", bundleOf("Payment" to method.title))
                    } else {
                        EventManager.logEvent(activity, "PaymentButton", bundleOf("Payment" to method.title))
                    }
                }
            }
        )
    }

    /**
     * Fills the screen for a transfer booking from data.order rather than monolithOrderId and
     * amount. Unlike setupViews, it sets no orderId field and no promo code.
     */
    private fun configureTransferDetails(data: BookData) {
        setTitle(getString(R.string.payment_title))
        with(binding) {
            orderNumber.text = data.order?.orderId
            amountToPayText.text = getString(R.string.payment_amount, data.order?.price?.getPriceString())
            paymentMethodsLayout.removeAllViews()
            data.order?.paymentMethods?.forEach { method ->
                configurePayment(method)
            }
            configureCopyListeners()
            orderDetailsContainer.apply {
                data.order?.bookings?.takeIf { it.isNotEmpty() }?.let {
                    // The first booking fills the outbound view and the last fills the return
                    // view. With a single booking, both show the same one; an empty list fills
                    // neither.
                    orderDetailTo.setOrder(it.first())
                    orderDetailTo.setTitle(
                        getString(
                            R.string.direction,
                            it.first().stationFrom,
                            it.first().stationTo
                        )
                    )
                    orderDetailFrom.setOrder(it.last())
                    orderDetailFrom.setTitle(
                        getString(
                            R.string.direction,
                            it.last().stationFrom,
                            it.last().stationTo
                        )
                    )
                }
                // detailsClicked toggles from the current visibility, so the extra call when the
                // remote value is 1 opens the details at once.
                orderDetailTitle.setOnClickListener { detailsClicked(data) }
                if (RemoteConfigManager().getInt("rw_booking_details") == 1) {
                    detailsClicked(data)
                }
            }
        }
    }

    /** The promo code entry of the order: the dialog applies a code, then the discount and the new total show. */
    private fun configurePromoCode() {
        // Resets the entry to its unapplied state each time setupViews runs, with the total row
        // hidden until a code is applied.
        with(binding) {
            totalContainer.isVisible = false
            discountTitleText.text = getString(R.string.promo_code_title)
            discountValueText.text = getString(R.string.promo_code_enter_action)
            discountContainer.setOnClickListener {
                // The dialog gets orderId, which setupViews assigns before it calls this method.
                PromoCodeDialogFragment.newInstance(orderId).apply {
                    onApplied = { promo ->
                        paymentViewModel.appliedPromoCode = promo
                        showPromoCode(promo)
                        EventManager.logEvent(this@PaymentFragment.context, "PromoCodeApplied")
                    }
                    onError = { handleError(it, "PromoCodeError") }
                }.show(childFragmentManager, PROMO_CODE_DIALOG_TAG)
            }
        }
        // appliedPromoCode lives in the view model, so a rebuilt view shows the discount again
        // without a new request.
        paymentViewModel.appliedPromoCode?.let(::showPromoCode)
    }

    /**
     * Removes the click listener so no second code can be entered, and replaces the amount to pay
     * with promo.amount.
     */
    private fun showPromoCode(promo: PromoCodeResponse) = with(binding) {
        discountTitleText.text = getString(R.string.promo_code_discount)
        discountValueText.text = getString(R.string.promo_code_discount_value, promo.discount.getPriceString())
        discountContainer.setOnClickListener(null)
        totalContainer.isVisible = true
        totalTitleText.text = getString(R.string.promo_code_total)
        totalValueText.text = promo.amount.getPriceString()
        amountToPayText.text = getString(R.string.payment_amount, promo.amount.getPriceString())
    }

    private fun copyOrderNumber() {
        // Copies the text shown on screen, which setupViews or configureTransferDetails wrote.
        copyToClipboard(binding.orderNumber.text.toString(), COPY_LABEL)
        EventManager.logEvent(context, "RWCopyOrderNumber")
        context?.toast(getString(R.string.order_number_copied))
    }

    /**
     * The bundle key is the exception's message, or its localizedMessage when message is null. An
     * empty or absent passenger list gives an empty bundle.
     */
    private fun createErrorBundle(exception: Exception): Bundle {
        val bundle = Bundle()
        if (RemoteConfigValues.isPlatformSearch()) {
            platformBookParams?.data?.passengers?.forEach {
                bundle.putString(exception.message ?: exception.localizedMessage, it.toString())
            }
        } else {
            bookParams?.data?.passengers?.forEach {
                bundle.putString(exception.message ?: exception.localizedMessage, it.toString())
            }
        }
        return bundle
    }

    /**
     * The outbound view's visibility drives the arrow and the event name. The return view flips
     * its own visibility only for orders with exactly two bookings.
     */
    private fun detailsClicked(bookData: BookData) {

        val layoutTracks = binding.orderDetailsContainer

        with(layoutTracks) {
            if (!orderDetailTo.isVisible) {
                orderDetailTo.visibility = View.VISIBLE
                arrowImg.setImageResource(R.drawable.ic_arrow_up)
                EventManager.logEvent(context, "BookingDetailsButtonShow")
            } else {
                orderDetailTo.visibility = View.GONE
                arrowImg.setImageResource(R.drawable.ic_arrow_down)
                EventManager.logEvent(context, "BookingDetailsButtonHide")
            }

            if (bookData.order?.bookings?.size == COMPLEX_BOOKING_SIZE) {
                orderDetailFrom.visibility =
                    if (orderDetailFrom.isVisible) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Without a text argument the booking preloader message is shown.
     */
    private fun handleProgress(loading: Boolean, text: String = getString(R.string.preloading_booking)) {
        if (loading) showPreloader(text) else hidePreloader()
    }

    /**
     * When the message equals the generic unknown-error text, that text becomes the key and the
     * value carries the push token and phone. Any other message goes under "Error".
     */
    private fun handleSendTokenError(exception: Exception, pushToken: String? = null, phone: String? = null) {
        val errorMsg = exception.getErrorMessage()

        val bundle = if (errorMsg == getString(R.string.unknown_error_message)) {
            bundleOf(
                errorMsg to getString(
                    R.string.error_send_push,
                    pushToken,
                    phone
                )
            )
        } else bundleOf("Error" to errorMsg)

        EventManager.logEvent(context, "BookingTokenError", bundle)
    }

    private fun hidePreloader() {
        with(binding.preloaderView) {
            visibility = View.GONE
            // Posted to the view's message queue, so the app bar comes back after the visibility
            // change is applied.
            post {
                appBarListener?.showAppBar()
            }
        }
    }

    /**
     * Opens kaspiPaymentLink when given, else link, with ACTION_VIEW. If no app can handle the
     * intent, link alone is opened in the in-app web view.
     */
    internal fun kaspiPay(kaspiPaymentLink: String? = null, link: String?) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(kaspiPaymentLink ?: link)
                )
            )
        } catch (e: ActivityNotFoundException) {
            navigationListener?.pushFragment(
                PaymentWebViewFragment.newInstance(link)
            )
        }
    }

    /**
     * A null orderId keeps the stored one, which is how the timer expiry reuses the last booked
     * id.
     */
    private fun navigateToPaymentState(orderId: String? = null, isSuccess: Boolean = false) {
        if (orderId != null) {
            this.orderId = orderId
        }
        navigationListener?.pushFragment(
            PaymentStateFragment.newInstance(
                this.orderId,
                isSuccess = isSuccess
            )
        )
    }

    private fun observeBookResponse() {
        // One handler for every PaymentState. The success-like states clear tmpSavedPassengers,
        // first logging an event when that list was non-empty, which marks a booking that followed
        // a place or train search error.
        paymentViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is PaymentState.Loading -> {
                    handleProgress(it.show)
                }
                is PaymentState.Success -> {
                    if (!tripViewModel.tmpSavedPassengers.isNullOrEmpty()) {
                        EventManager.logEvent(
                            context,
                            "SuccessOrderAfterPlaceTrainSearchError"
                        )
                    }
                    clearTmpSavedPassengers()

                    // Throws if a successful booking has no monolithOrderId.
                    val orderId = it.bookData.monolithOrderId!!

                    sendBookAnalytics(orderId)
                    setupViews(it.bookData)
                    tripViewModel.saveSelectedPassengers(requireContext())
                    EventManager.logEvent(
                        context,
                        "success_booking",
                        bundleOf("order_id" to it.bookData.monolithOrderId)
                    )
                    AppRateManager(requireContext()).scheduleAppRate()
                    // Clears the flag that the error dialog sets before sending the user back to
                    // search.
                    tripViewModel.returnedBack = false
                }
                is PaymentState.TransferBooked -> {
                    if (!tripViewModel.tmpSavedPassengers.isNullOrEmpty()) {
                        EventManager.logEvent(
                            context,
                            "SuccessOrderAfterPlaceTrainSearchError"
                        )
                    }
                    clearTmpSavedPassengers()

                    val orderId = it.data.monolithOrderId!!

                    // shownAgain keeps the booking analytics from being sent twice when the same
                    // booked transfer is emitted again.
                    if (!it.shownAgain) sendBookAnalytics(orderId)
                    configureTransferDetails(it.data)
                }
                is PaymentState.ShowBookedOrder -> {
                    if (!tripViewModel.tmpSavedPassengers.isNullOrEmpty()) {
                        EventManager.logEvent(
                            context,
                            "SuccessOrderAfterPlaceTrainSearchError"
                        )
                    }
                    clearTmpSavedPassengers()

                    setupViews(it.bookData)
                }
                is PaymentState.SendTokenError -> {
                    handleSendTokenError(it.exception, it.pushToken, it.phone)
                }
                is PaymentState.PaymentMethodsFetched -> {
                    if (tripViewModel.alternativeTrainsCLicked) {
                        EventManager.logEvent(requireContext(), "AlternativeSearchBook")
                    }

                    clearTmpSavedPassengers()

                    setupViews(it.response)
                    tripViewModel.saveSelectedPassengers(requireContext())
                    // The new shop's booking: its analytics and rating count once, as Success does for the old shop.
                    if (!isFromOrderDetails) {
                        sendBookAnalytics(it.response.monolithOrderId!!)
                        AppRateManager(requireContext()).scheduleAppRate()
                    }
                }
                is PaymentState.Method.OpenBrowser -> {
                    kaspiPay(null, it.link)
                }
                is PaymentState.Method.StartAcquiring -> {
                    // Hands the chosen provider back to the view model, which later emits
                    // PaymentAcquiringFetched with the page to show.
                    paymentViewModel.startPaymentAcquiring(it.serviceName, it.providerId)
                }
                is PaymentState.Method.OpenRahmetApp -> {
                    openRahmetApp(it.link)
                    hidePreloader()
                }
                is PaymentState.PaymentAcquiringFetched -> {
                    openPaymentAcquiringDialogFragment(it.orderId, it.html)
                }
                is PaymentState.Failure.GeneralError -> {
                    clearTmpSavedPassengers()

                    handleErrorWithPromoCheck(
                        it.errorDetails.exception,
                        "BookError",
                        createErrorBundle(it.errorDetails.exception),
                        it.errorDetails
                    ) {
                        appBarListener?.showAppBar()
                        navigationListener?.popFragment()
                    }
                }
                is PaymentState.Failure.PaymentStartError -> {
                    clearTmpSavedPassengers()

                    handleError(
                        it.errorDetails.exception,
                        "PaymentMethodFetchError",
                        createErrorBundle(it.errorDetails.exception),
                        it.errorDetails
                    )
                }
                is PaymentState.ErrorResponse -> {
                    // The generic error path is taken when the action is null or blank, is
                    // "passengers_info", or the place-booked flag is off. Any other action shows
                    // the custom alert instead.
                    if (it.alertData.action.isNullOrBlank() ||
                        it.alertData.action == "passengers_info" ||
                        !errorPlaceBookedIsOn
                    ) {
                        clearTmpSavedPassengers()

                        handleErrorWithPromoCheck(
                            it.errorDetails.exception,
                            "BookError",
                            createErrorBundle(it.errorDetails.exception),
                            it.errorDetails
                        ) {
                            appBarListener?.showAppBar()
                            navigationListener?.popFragment()
                        }
                    } else {
                        val dialog = CustomAlertDialog.newInstance(it.alertData, CUSTOM_ALERT_DIALOG_TAG)

                        // "search_trains" returns to the search stack (id 0) and "search_places"
                        // to the trains stack (id 1). Any other action leaves navigation
                        // unchanged.
                        dialog.onProceedClicked = {
                            when (it.alertData.action) {
                                "search_trains" -> {
                                    // Tells the earlier screens that the user came back from a
                                    // failed booking; Success resets it to false.
                                    tripViewModel.returnedBack = true
                                    navigationListener?.popToSpecificFragment(
                                        SEARCH_FRAGMENT_STACK_ID
                                    )
                                }
                                "search_places" -> {
                                    tripViewModel.returnedBack = true
                                    navigationListener?.popToSpecificFragment(
                                        TRAINS_FRAGMENT_STACK_ID
                                    )
                                }
                            }
                        }

                        EventManager.logEvent(
                            context,
                            "PlaceTrainSearchDialog",
                            bundleOf("ErrorType" to it.alertData.action)
                        )
                        dialog.show(childFragmentManager, CUSTOM_ALERT_DIALOG_TAG)
                    }
                }

                is PaymentState.PaymentsLoading -> handleProgress(it.show, getString(R.string.please))
                is PaymentState.PaymentMethodsLoading -> handleProgress(it.show, getString(R.string.please_wait))

                is PaymentState.PaymentStatus -> navigateToPaymentState(it.orderId, it.isSuccess)
            }
        }
    }

    /**
     * Pushed as a fragment rather than shown as a dialog. On success it saves the passengers and
     * opens the success state, overwriting the stored orderId.
     */
    private fun openPaymentAcquiringDialogFragment(
        orderId: String,
        html: String
    ) {
        navigationListener?.pushFragment(
            PaymentAcquiringDialogFragment.newInstance(html).apply {
                setOnSuccessPayment {
                    tripViewModel.saveSelectedPassengers(this.requireContext())
                    navigateToPaymentState(orderId, isSuccess = true)
                }
            }
        )
    }

    /**
     * Asynchronous: the analytics action is dispatched only after Firebase returns a non-null app
     * instance id. A null id sends nothing.
     */
    private fun sendBookAnalytics(orderId: String) {
        FirebaseAnalytics
            .getInstance(requireContext())
            .appInstanceId
            .addOnSuccessListener { appInstanceId ->
                appInstanceId ?: return@addOnSuccessListener
                paymentViewModel.dispatch(
                    action = PaymentAction.SendAnalytic(
                        orderId = orderId,
                        appInstanceId = appInstanceId
                    )
                )
            }
    }

    /**
     * A token cached in the view model is reused. Otherwise one is fetched from Firebase
     * Messaging, sent and cached. A successful but empty token does nothing, and a failed fetch
     * logs the SDK level under "EmptyToken".
     */
    private fun sendPushToken(phone: String) {
        if (paymentViewModel.savedPushToken.isNotBlank()) {
            paymentViewModel.dispatch(PaymentAction.SendToken(paymentViewModel.savedPushToken, phone))
        } else {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    if (!task.result.isNullOrEmpty()) {
                        paymentViewModel.dispatch(PaymentAction.SendToken(task.result, phone))
                        paymentViewModel.saveToken(task.result)
                    }
                } else {
                    EventManager.logEvent(
                        context,
                        "BookingTokenError",
                        Bundle().apply {
                            putInt("EmptyToken", Build.VERSION.SDK_INT)
                        }
                    )
                }
            }
        }
    }

    /**
     * Checked in order: a transfer search with bookParams books a transfer; other bookParams book
     * a trip; order-details params continue payment. With none of these, nothing is dispatched and
     * only the page event is logged.
     */
    private fun setupActions() {

        if (tripViewModel.isTransferSearch() && bookParams != null) {
            sendPushToken(bookParams!!.data.contacts.phone)

            val
                params = tripViewModel.generateTransferBookParams(
                bookParams!!.data.contacts.phone,
                bookParams!!.data.contacts.email
            )
            paymentViewModel.dispatch(PaymentAction.BookTransfer(params))
        } else if (bookParams != null) {
            sendPushToken(bookParams!!.data.contacts.phone)

            // Example: with newBookingOn true, a one-way trip goes to BookByPlatform and a round
            // trip still goes to Book.
            val action = if (newBookingOn && !bookParams!!.isRoundtrip()) {
                PaymentAction.BookByPlatform(bookParams!!)
            } else PaymentAction.Book(bookParams!!)

            paymentViewModel.dispatch(action)
        } else if (isFromOrderDetails && payBookParams != null) {
            paymentViewModel.dispatch(PaymentAction.ContinuePayment(payBookParams!!))
        }

        // The event name prefers transfer, then round trip, then one-way.
        EventManager.logEvent(
            requireContext(),
            if (tripViewModel.isTransferSearch()) "ChoosePaymentPageTransfer"
            else if (tripViewModel.isRoundtrip()) {
                "ChoosePaymentPageRT"
            } else "ChoosePaymentPage"
        )
    }

    /**
     * Platform-search variant of setupActions with no transfer branch. PlatformBookParams come
     * first, then the order-details continuation.
     */
    private fun setupActionsNew() {

        if (platformBookParams != null) {
            sendPushToken(platformBookParams!!.data.contacts.phone)

            val action = PaymentAction.BookByPlatformNew(platformBookParams!!)

            paymentViewModel.dispatch(action)
        } else if (isFromOrderDetails && payBookParams != null) {
            paymentViewModel.dispatch(PaymentAction.ContinuePayment(payBookParams!!))
        }

        EventManager.logEvent(
            requireContext(),
            if (tripViewModel.isRoundtrip()) "ChoosePaymentPageRT" else "ChoosePaymentPage"
        )
    }

    /**
     * Hides the inline details and shows a button that opens a bottom sheet with bookData.order.
     * The throttled listener limits rapid repeat taps, and the tag comes from the button's
     * identifier.
     */
    private fun setupOrderDetailsBottomSheet(bookData: BookData) {

        with(binding) {

            orderDetailsContainerLayout.isVisible = false

            showOrderDetailsButton.isVisible = true
            showOrderDetailsButton.setThrottleOnClickListener {
                OrderDetailsBottomSheetFragment
                    .newInstance(bookData.order)
                    .show(
                        childFragmentManager,
                        showOrderDetailsButton.getIdentifier()
                    )
                EventManager.logEvent(it.context, "BookingDetailsButtonShow")
            }
        }
    }

    /**
     * A null order hides the whole details layout, though the title click listener and the
     * remote-config auto toggle are still applied.
     */
    private fun setupOrderDetailsView(bookData: BookData) {

        with(binding.orderDetailsContainer) {
            if (bookData.order != null) {
                bookData.order?.let {
                    // The return leg is set only for a round trip with exactly two bookings.
                    // An order without bookings leaves the outbound leg unset.
                    if (it.isRoundtrip() && it.bookings.size == COMPLEX_BOOKING_SIZE) {
                        orderDetailFrom.setOrder(it.bookings.last())
                    }

                    it.bookings.firstOrNull()?.let(orderDetailTo::setOrder)
                }
            } else {
                binding.orderDetailsContainerLayout.visibility = View.GONE
            }
            orderDetailTitle.setOnClickListener { detailsClicked(bookData) }
            if (RemoteConfigManager().getInt("rw_booking_details") == 1) {
                detailsClicked(bookData)
            }
        }
    }

    /**
     * Shared by the three success-like states. orderId is set before configurePromoCode because
     * the promo dialog reads it. New payment methods take precedence; when that object exists but
     * its list is null, no method views are added at all.
     */
    private fun setupViews(bookData: BookData) {
        hidePreloader()
        setTitle(getString(R.string.payment_title))
        with(binding) {
            orderId = bookData.monolithOrderId.orEmpty()
            orderNumber.text = bookData.monolithOrderId
            amountToPayText.text = getString(R.string.payment_amount, bookData.amount.getPriceString())
            paymentMethodsLayout.removeAllViews()
            if (bookData.newPaymentMethods != null) {
                bookData.newPaymentMethods!!.paymentMethods?.let {
                    // A missing order counts as one-way for the event names.
                    configureNewPaymentMethods(it, bookData.order?.isRoundtrip() ?: false)
                }
            } else {
                bookData.getPayments(sortPaymentsOn)?.forEach { method ->
                    configurePayment(method)
                }
            }

            configureCopyListeners()
            configurePromoCode()

            if (showOrderDetailsBottomSheet) {
                setupOrderDetailsBottomSheet(bookData)
            } else {
                setupOrderDetailsView(bookData)
            }
        }
    }

    /**
     * The app bar is hidden in a posted call, mirroring hidePreloader, while the preloader
     * animation starts at once.
     */
    private fun showPreloader(text: String) {
        with(binding.preloaderView) {
            visibility = View.VISIBLE
            setText(text)
            post {
                appBarListener?.hideAppBar()
            }
            startAnimating()
        }
    }

    /**
     * Routes every base-class error call, including the promo dialog's onError, through the promo
     * code check.
     */
    override fun handleError(
        exception: Exception,
        eventMessage: String?,
        params: Bundle?,
        errorDetails: ErrorDetails?,
        okAction: (() -> Unit)?
    ) {
        handleErrorWithPromoCheck(exception, eventMessage, params, errorDetails, okAction)
    }

    // A platform "not found" error is shown as an unknown promo code.
    private fun handleErrorWithPromoCheck(
        exception: Exception,
        eventMessage: String?,
        params: Bundle?,
        errorDetails: ErrorDetails?,
        okAction: (() -> Unit)?
    ) {
        // Case-insensitive: a detail such as "Promo Not Found" matches after lowercasing. Errors
        // that are not PlatformError never match, and a match swaps in the localized promo message
        // while keeping the event, params and action.
        val promoCodeError = exception is PlatformError && exception.detail?.lowercase()
            ?.contains(NOT_FOUND_ERROR) == true

        if (promoCodeError) {
            super.handleError(
                PlatformError(getString(R.string.payment_promocode_not_found)),
                eventMessage,
                params,
                errorDetails,
                okAction
            )
        } else {
            super.handleError(exception, eventMessage, params, errorDetails, okAction)
        }
    }

    private fun clearTmpSavedPassengers() {
        // Null marks that no passengers are held over from an earlier failed search.
        tripViewModel.tmpSavedPassengers = null
    }

    /**
     * One trailing slash is removed only for the external intent. The web view fallback gets the
     * link unchanged.
     */
    private fun openRahmetApp(link: String) {
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(link.removeSuffix(SLASH_SIGN)))
            )
        } catch (e: ActivityNotFoundException) {
            navigationListener?.pushFragment(
                PaymentWebViewFragment.newInstance(link)
            )
        }
    }

    /**
     * Argument keys, dialog tags and the stack ids used with popToSpecificFragment.
     */
    companion object {
        private const val PARAMS = "params"
        private const val PLATFORM_PARAMS = "platform_params"
        private const val PAY_BOOKED_PARAMS = "pay_booked_params"
        private const val IS_FROM_ORDER_DETAILS = "is_from_order_details"
        /**
         * Public and matched as a substring of a payment method's title in configurePayment.
         */
        const val KASPI = "Kaspi.kz"

        private const val COPY_LABEL = "text"

        private const val NOT_FOUND_ERROR = "not found"
        private const val CUSTOM_ALERT_DIALOG_TAG = "CustomAlertDialog"
        private const val PROMO_CODE_DIALOG_TAG = "PromoCodeDialog"
        private const val SLASH_SIGN = "/"

        /**
         * Two bookings mean an outbound and a return leg in the order details.
         */
        const val COMPLEX_BOOKING_SIZE = 2

        private const val TRAINS_FRAGMENT_STACK_ID = 1
        private const val SEARCH_FRAGMENT_STACK_ID = 0

        /**
         * Each overload stores only its own parameters key, so the setup methods can tell the
         * entry path from which lazy property is non-null.
         */
        fun newInstance(params: BookParams, isFromOrderDetails: Boolean = false) =
            PaymentFragment().apply {
                arguments = bundleOf(
                    PARAMS to params,
                    IS_FROM_ORDER_DETAILS to isFromOrderDetails
                )
            }

        fun newInstance(params: PlatformBookParams, isFromOrderDetails: Boolean = false) =
            PaymentFragment().apply {
                arguments = bundleOf(
                    PLATFORM_PARAMS to params,
                    IS_FROM_ORDER_DETAILS to isFromOrderDetails
                )
            }

        /**
         * Defaults to true because both setup methods dispatch ContinuePayment only when
         * isFromOrderDetails is set. Passing false leaves the screen with no booking action.
         */
        fun newInstance(params: PayBookedParams, isFromOrderDetails: Boolean = true) =
            PaymentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PAY_BOOKED_PARAMS, params)
                    putBoolean(IS_FROM_ORDER_DETAILS, isFromOrderDetails)
                }
            }
    }
}
