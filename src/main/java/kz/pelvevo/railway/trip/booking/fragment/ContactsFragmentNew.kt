/*
 * Runs the contacts step of train booking: it shows the bill, optional services, the public-offer
 * consent and the contact form, then sends the user on to payment. Trip data lives in the
 * activity-shared TripViewModel, which this screen both reads (prices, passengers, search type)
 * and writes (services, selected services, bedding, companion choice). BookViewModel supplies
 * services, offer consent and selected services through LiveData observers that keep the
 * TripViewModel and bill in step. Remote config decides the email field, the button style and
 * which price mode and booking-params builder are used. The book button works only after consent
 * and a valid contact form.
 */
package kz.pelvevo.railway.trip.booking.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import com.galnemex.extensionkit.hideKeyboard
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.constants.RemoteConfigValues
import kz.pelvevo.railway.databinding.FragmentContactsNewBinding
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.extensions.getIdentifier
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.booking.viewmodel.BookViewModel
import kz.pelvevo.railway.trip.booking.viewmodel.ContactsViewModel
import kz.pelvevo.railway.trip.booking.views.ServiceView
import kz.pelvevo.railway.trip.payment.fragment.PaymentFragment
import kz.pelvevo.railway.trip.utils.SessionManager
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.utils.Utils
import kz.pelvevo.railway.views.AVTInputView
import kz.pelvevo.railway.views.BackgroundState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class ContactsFragmentNew :
    BaseFragment<FragmentContactsNewBinding>(FragmentContactsNewBinding::inflate),
    View.OnFocusChangeListener {

    /**
     * Obtained from Koin as the activity-scoped instance, so values written here are seen by other
     * booking screens; the other two view models belong to this fragment only.
     */
    private val tripViewModel: TripViewModel by sharedViewModel()
    private val bookViewModel: BookViewModel by viewModel()
    private val contactsViewModel: ContactsViewModel by viewModel()

    private var isAuthorized = false
    /**
     * Read once when the fragment is constructed. Values 0 and 1 count as "email shown" through
     * EMAIL_SHOWN_AB, and 2 equals EMAIL_HIDDEN_AB.
     */
    private val emailShowRemoteConfig = RemoteConfigManager().getInt("rw_android_email_shown")
    /**
     * Computed at construction and true only when all three config values match at once.
     */
    private val isOldSearch =
        RemoteConfigManager().getInt("rw_android_rw_new_booking") == 0 &&
                RemoteConfigManager().getInt("rw_android_search_places_type") == 0 &&
                RemoteConfigManager().getInt("rw_search_type") == 2
    /**
     * Lazy because it needs tripViewModel; it is first read in setupViews and then kept for the
     * fragment's lifetime, so later changes to round-trip or transfer state are not picked up. It
     * is always false under platform search.
     */
    private val isOldFlowOrRoundtripOrTransfer by lazy {
        !RemoteConfigValues.isPlatformSearch() &&
                (isOldSearch || tripViewModel.isRoundtrip() || tripViewModel.isTransferSearch())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventManager.logAppsFlyerEvent(requireContext(), "rw_ContactsPage")

        isAuthorized = Utils.isAuthorized(requireContext())
        tripViewModel.setEmailShown(null)

        setTitle(getString(R.string.contacts))
        setupViews()
        configureObservers()
        initInputFocusListeners()
        if (emailShowRemoteConfig != 0 && isAuthorized) {
            tripViewModel.setEmailShown(EMAIL_SHOWN_AB.contains(emailShowRemoteConfig))
        }
    }

    private fun configureObservers() {
        // Each emission replaces the trip's service list, using an empty list for null, and
        // rebuilds the service rows.
        bookViewModel.bookServicesData.observe(viewLifecycleOwner) { services ->
            tripViewModel.services = services ?: arrayListOf()
            initServices()
        }
        // The consent state drives bookButton.isActivated, which the click handler treats as its
        // enable flag.
        bookViewModel.publicOfferAccepted.observe(viewLifecycleOwner) { isChecked ->
            if (isChecked != null) {
                binding.bookButton.isActivated = isChecked
            }
        }
        // The bill is reconfigured with fresh totals before updateBill, so totals and service
        // lines come from the same selection.
        bookViewModel.selectedServiceData.observe(viewLifecycleOwner) { services ->
            if (services != null) {
                tripViewModel.selectedServices = services
                binding.billView.apply {
                    configure(
                        tripViewModel.getTotalPrice(isOldFlowOrRoundtripOrTransfer),
                        tripViewModel.getTotalTicketsPrice(isOldFlowOrRoundtripOrTransfer),
                        tripViewModel.getTicketsWithPrices(),
                        tripViewModel.getGetTotalServiceFee(isOldFlowOrRoundtripOrTransfer),
                        tripViewModel.hasChildTariff(),
                        isOldFlowOrRoundtripOrTransfer
                    )
                    updateBill(services)
                }
            }
        }
        // Receives the result of checkEmailFormat, which isInputFieldEmpty starts when the email
        // field loses focus with text in it.
        contactsViewModel.isEmailValid.observe(viewLifecycleOwner) { isValid ->
            with(binding.contactsView.contactsFormBinding.emailField) {
                if (isValid) {
                    onFocusChanged(state = BackgroundState.UNFOCUSED)
                } else {
                    onFocusChanged(
                        text = requireContext().getString(R.string.email_format_invalid),
                        state = BackgroundState.ERROR
                    )
                }
            }
        }
    }

    /**
     * Sets up the static UI, wires the book flow, logs the page event and, for one-way
     * non-transfer trips, requests services. It must run after binding exists and before
     * configureObservers delivers data.
     */
    private fun setupViews() = with(binding) {
        if (RemoteConfigValues.getGreenHeaderABTest()) {
            bookButton.setBackgroundResource(R.drawable.bg_green_rounded_activated_state_green_55)
        }
        // Index 0 pairs with the checked state and index 1 with the unchecked state, so unchecked
        // boxes are grey.
        val colors = IntArray(2).apply {
            this[0] = if (RemoteConfigValues.getGreenHeaderABTest()) requireContext().getCompatColor(R.color.green_55) else requireContext().getCompatColor(R.color.green_4c)
            this[1] = requireContext().getCompatColor(R.color.grey)
        }
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        publicOfferCheckbox.buttonTintList = ColorStateList(states, colors)

        billView.configure(
            tripViewModel.getTotalPrice(isOldFlowOrRoundtripOrTransfer),
            tripViewModel.getTotalTicketsPrice(isOldFlowOrRoundtripOrTransfer),
            tripViewModel.getTicketsWithPrices(),
            tripViewModel.getGetTotalServiceFee(isOldFlowOrRoundtripOrTransfer),
            tripViewModel.hasChildTariff(),
            isOldFlowOrRoundtripOrTransfer
        )

        // Trace: an unauthorized user gets true; an authorized user gets true for config 0 or 1
        // and false for 2.
        contactsView.configureEmailShow(!(isAuthorized && !EMAIL_SHOWN_AB.contains(emailShowRemoteConfig)))

        publicOfferLink.text = getPublicOfferText()
        publicOfferLink.movementMethod = LinkMovementMethod.getInstance()
        publicOfferCheckbox.setOnCheckedChangeListener { _, isChecked ->
            bookViewModel.togglePublicOffer(isChecked)
            if (isChecked) {
                EventManager.logEvent(context, "AcceptTermsCheckbox")
            }
        }
        bookButton.isActivated = false
        // An inactive button logs an error event and does nothing else, so clicking before consent
        // never reaches validation.
        bookButton.setOnClickListener {
            if (!it.isActivated) {
                EventManager.logEvent(context, "AcceptTermsAfterBookingButtonError")
                return@setOnClickListener
            }
            // Deactivated before validation, so a second click while this one proceeds takes the
            // early-return branch. It is re-enabled only when validation fails; after a successful
            // push it stays inactive.
            bookButton.isActivated = false
            // The flag passed here is false only when the config equals EMAIL_HIDDEN_AB. Any
            // other value, including the default 0, passes true.
            if (contactsView.isValid(emailShowRemoteConfig != EMAIL_HIDDEN_AB)) {
                // A missing session id becomes an empty string rather than stopping the booking.
                val sessionID = SessionManager(requireActivity()).getSessionID() ?: ""
                val phone = contactsView.getPhone()
                val email = contactsView.getEmail()

                hideKeyboard()
                if (RemoteConfigValues.isPlatformSearch()) {
                    navigationListener?.pushFragment(PaymentFragment.newInstance(tripViewModel.generatePlatformBookParams(sessionID, phone, email)))
                } else {
                    navigationListener?.pushFragment(PaymentFragment.newInstance(tripViewModel.generateBookParams(sessionID, phone, email)))
                }
                if (tripViewModel.isRoundtrip()) {
                    EventManager.logEvent(activity, "BookingButtonRT")
                } else {
                    EventManager.logEvent(activity, "BookingButton")
                }
            } else {
                bookButton.isActivated = true
            }
        }

        if (tripViewModel.isRoundtrip()) {
            EventManager.logEvent(activity, "ContactsPageRT")
        } else {
            EventManager.logEvent(activity, "ContactsPage")
        }

        initGenderCheckBox()
        initNoBedCheckBox()

        // The empty session, phone and email values are used only to build the services request,
        // not to book.
        if (!tripViewModel.isRoundtrip() && !tripViewModel.isTransferSearch()) {
            if (RemoteConfigValues.isPlatformSearch()) {
                val book = tripViewModel.generatePlatformBookParams("", "", "")
                val request =
                    book.toPlatformRequest(
                        book.data.stationsFrom,
                        book.data.stationsTo,
                        book.data.selectedTrains.map { it.train.trainInfo.techNumber }
                    )
                bookViewModel.fetchServices(request.passengers, request.tripsInfo)
            } else {
                val book = tripViewModel.generateBookParams("", "", "")
                val request = book.toPlatformRequest(
                    book.data.stationsFrom,
                    book.data.stationsTo,
                    book.data.selectedTrains.map { it.train.number ?: "" }
                )
                bookViewModel.fetchServices(request.passengers, request.tripsInfo)
            }
        }

        // For electronic-registration trips the hint keeps its layout text.
        if (!tripViewModel.isElReg()) {
            bottomHint.text = getString(R.string.booking_wo_el_reg_instruction)
        }
    }

    /**
     * Runs on each bookServicesData emission. It does nothing for authorized users whose config is
     * outside EMAIL_SHOWN_AB, or when the trip should not show services.
     */
    private fun initServices() {
        val services = tripViewModel.services

        if ((isAuthorized && !EMAIL_SHOWN_AB.contains(emailShowRemoteConfig)) || !tripViewModel.shoulShowServices()) {
            return
        }
        // Cleared first so repeated emissions replace the rows instead of adding duplicates.
        binding.servicesLayout.removeAllViews()
        services.forEachIndexed { _, service ->
            ServiceView(requireContext()).apply {
                // Selecting or clearing a row only calls bookViewModel; the bill changes through
                // the selectedServiceData observer.
                setServiceCheked { item, isChecked ->
                    if (isChecked) {
                        bookViewModel.selectService(item)
                        EventManager.logEvent(this@ContactsFragmentNew.context, "SwitchInsuranceRadioButtonYes")
                    } else {
                        bookViewModel.removeService(item)
                        EventManager.logEvent(this@ContactsFragmentNew.context, "SwitchInsuranceRadioButtonNo")
                    }
                }
                setOnLinkClicked {
                    val fragment = InsuranceBottomFragment.newInstance()
                    fragment.show(childFragmentManager, fragment.getIdentifier())
                }
                configure(service)
            }
                .run {
                    this@ContactsFragmentNew.binding.servicesLayout.addView(this)
                }
        }
    }

    /**
     * Builds the consent text with a clickable span that opens the public-offer sheet. The span
     * length is the link-name string's length; for example, with a text of 40 characters and a
     * link name of 10, the span covers 0..10 in Kazakh and 30..40 otherwise. A link name longer
     * than the full text gives an out-of-range span and setSpan throws.
     */
    private fun getPublicOfferText(): Spanned {
        val spannable = SpannableStringBuilder().apply {
            append(getString(R.string.accept_public_offer))
        }
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val fragment = PublicOfferFragment.newInstance()
                fragment.show(childFragmentManager, fragment.getIdentifier())
            }
        }
        val spannableLength = requireContext().getString(R.string.accept_public_offer_link_name).length
        // The link name opens the Kazakh text and closes the others
        if (Locale.getDefault().language == "kk") {
            spannable.setSpan(
                clickableSpan,
                0,
                spannableLength,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            spannable.setSpan(
                clickableSpan,
                spannable.length - spannableLength,
                spannable.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    /**
     * The whole gender block is hidden unless the companions feature is active and at least one
     * selected passenger passes the IIN check.
     */
    private fun initGenderCheckBox() = with(binding.genderLayout) {
        val hasFemalePassenger = tripViewModel.selectedPassengers.any {
            val iin = it.passenger.iin
            // A passenger counts here only with a 12-character IIN whose seventh character (index
            // 6) is 4 or 6. Null, blank or other-length values never count, and the length
            // check keeps iin[6] in range.
            !iin.isNullOrBlank() && iin.length == 12 && (iin[6] == '4' || iin[6] == '6')
        }
        if (tripViewModel.companionsFeatureActivated && hasFemalePassenger) {
            genderCheckBox.setOnCheckedChangeListener { _, isChecked ->
                tripViewModel.setCompanionsFeatureChecked(isChecked)
                EventManager.logEvent(context, "AcceptCompanionShare", bundleOf("CLICKED" to isChecked))
            }

            howText.setOnClickListener {
                val fragment = GenderExplanationBottomSheet.newInstance()
                fragment.show(childFragmentManager, fragment.getIdentifier())
                EventManager.logEvent(context, "HowSexShareWorks")
            }
        } else {
            root.visibility = View.GONE
        }
    }

    /**
     * needBedLinen is set to true on every view creation, so an unchecked box and the stored value
     * agree. Checking the box stores the opposite, false.
     */
    private fun initNoBedCheckBox() = with(binding.bedLinenLayout) {
        tripViewModel.needBedLinen = true
        // The layout is shown, and its event logged, only when bedding is optional for this trip.
        root.visibility = if (tripViewModel.isBeddingOptional) {
            EventManager.logEvent(context, "RefuseBedlinenShown")
            View.VISIBLE
        } else {
            View.GONE
        }
        noBedLinenCheckBox.setOnCheckedChangeListener { _, isChecked ->
            tripViewModel.needBedLinen = !isChecked
            val eventName = if (isChecked) "RefuseBedlinenChecked" else "RefuseBedlinenUnchecked"
            EventManager.logEvent(context, eventName)
        }
    }

    /**
     * Both edit texts report focus changes to this fragment's onFocusChange.
     */
    private fun initInputFocusListeners() = with(binding.contactsView.contactsFormBinding) {
        emailField.inputBinding.editText.onFocusChangeListener = this@ContactsFragmentNew
        phoneField.inputBinding.editText.onFocusChangeListener = this@ContactsFragmentNew
    }

    /**
     * Focused fields show the focused state, and the phone field adds a format hint. On blur only
     * the email and phone fields are checked; other ids fall through with no action.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        view ?: return
        // The edit text sits three levels deep inside its AVTInputView
        val inputView = view.parent.parent.parent as AVTInputView
        // Runs only while _binding is set, so focus callbacks that come after the view is gone are
        // ignored.
        _binding?.run {
            when {
                hasFocus -> when (inputView.id) {
                    R.id.phoneField -> inputView.onFocusChanged(
                        text = requireContext().getString(R.string.phone_format_hint),
                        state = BackgroundState.FOCUSED
                    )
                    else -> inputView.onFocusChanged(state = BackgroundState.FOCUSED)
                }
                else -> when (inputView.id) {
                    R.id.emailField -> with(contactsView.contactsFormBinding.emailField) {
                        isInputFieldEmpty(this)
                    }
                    R.id.phoneField -> with(contactsView.contactsFormBinding.phoneField) {
                        isInputFieldEmpty(this)
                    }
                }
            }
        }
    }

    /**
     * Empty text always shows the empty-input error first. Non-empty email is checked
     * asynchronously through contactsViewModel, while non-empty phone simply returns to the
     * unfocused state without format checks.
     */
    private fun isInputFieldEmpty(view: AVTInputView) {
        if (view.inputBinding.editText.text.isNullOrEmpty()) {
            view.onFocusChanged(
                view.context.getString(R.string.empty_input),
                BackgroundState.ERROR
            )
        } else {
            when (view.id) {
                R.id.emailField -> {
                    contactsViewModel.checkEmailFormat(view.inputBinding.editText.text)
                }
                R.id.phoneField -> {
                    view.onFocusChanged(state = BackgroundState.UNFOCUSED)
                }
            }
        }
    }

    companion object {
        private val EMAIL_SHOWN_AB = listOf(0, 1)
        const val EMAIL_HIDDEN_AB = 2
    }
}
