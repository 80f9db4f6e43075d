/*
 * Runs a full-screen dialog that verifies an SMS one-time code for the phone number passed in its
 * arguments. The view model is built from that number. The SMS code view passes entered codes and
 * resend taps to it, and the fragment observes its UI state to update the countdown, show errors,
 * or accept the returned tokens. On success the token pair is stored through TokenValidator, then
 * onSMSCodeVerified runs and the dialog closes. Request, verification and limit failures are also
 * logged through EventManager.
 */
package kz.pelvevo.railway.auth.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.galnemex.extensionkit.showErrorAlert
import com.galnemex.extensionkit.toString
import com.galnemex.extensionkit.toastLong
import java.util.Calendar
import kz.pelvevo.railway.R
import kz.pelvevo.railway.auth.ui.viewmodel.OTPUiState
import kz.pelvevo.railway.auth.ui.viewmodel.OTPViewModel
import kz.pelvevo.railway.base.FullScreenDialogFragment
import kz.pelvevo.railway.constants.RemoteConfigValues
import kz.pelvevo.railway.databinding.FragmentOtpBinding
import kz.pelvevo.railway.extensions.dpToPx
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.token.TokenValidator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OTPFragment : FullScreenDialogFragment() {

    private lateinit var binding: FragmentOtpBinding

    /**
     * Koin creates the view model lazily with phoneNumber as its parameter, so the arguments
     * bundle must already be set. The first access is in onViewCreated.
     */
    private val otpViewModel: OTPViewModel by viewModel { parametersOf(phoneNumber) }
    /**
     * Assigned in onAttach, before any view is created, so it is ready when the TokenLoaded state
     * arrives.
     */
    private lateinit var tokenValidator: TokenValidator
    /**
     * Falls back to an empty string when the argument is missing, which onViewCreated treats as no
     * phone number.
     */
    private val phoneNumber by lazy {
        requireArguments().getString(PHONE_NUMBER, "")
    }
    private val formattedPhoneNumber by lazy {
        requireArguments().getString(FORMATTED_PHONE_NUMBER, "")
    }

    /**
     * Called by the host only after the tokens have been saved. It is not called when the dialog
     * is closed by the navigation icon or after a request error.
     */
    var onSMSCodeVerified: (() -> Unit)? = null

    private fun getCurrentTime(): String {
        // Local time at second precision with no zone suffix, used as the value in the failure log
        // bundle.
        return Calendar.getInstance().time.toString("yyyy-MM-dd'T'HH:mm:ss")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tokenValidator = TokenValidator(requireContext())
    }

    companion object {
        private const val TOOLBAR_ICON_MARGIN_END = 16

        private const val PHONE_NUMBER = "phone_number"
        private const val FORMATTED_PHONE_NUMBER = "formatted_phone_number"

        /**
         * Passes both numbers through the arguments bundle so the lazy properties can read them
         * back.
         */
        fun newInstance(phoneNumber: String, formattedPhoneNumber: String): OTPFragment {
            return OTPFragment().apply {
                arguments = bundleOf(
                    PHONE_NUMBER to phoneNumber,
                    FORMATTED_PHONE_NUMBER to formattedPhoneNumber
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dismiss() does not return from this method, so the bindings and observers below are
        // still set up after the toast.
        if (phoneNumber.isEmpty()) {
            requireContext().toastLong(getString(R.string.enter_phone_number))
            dismiss()
        }

        binding.viewModel = otpViewModel
        setupToolbar()
        setupSMSCodeView()

        // Each case that is not listed, such as any loading state, leaves the screen unchanged.
        otpViewModel.otpUIState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OTPUiState.VerificationError -> {
                    logEvent(state.exception.message)
                    (activity as MainActivity).handleError(
                        exception = state.exception,
                    ) {
                        // After a failed verification the dialog stays open and the code fields
                        // are emptied so the user can type again.
                        binding.smsCodeView.clearFields()
                    }
                }

                is OTPUiState.RequestError -> {
                    logEvent(state.exception.message)
                    (activity as MainActivity).handleError(
                        exception = state.exception,
                    ) {
                        // A failed code request closes the dialog, because there is no code to
                        // enter.
                        dismiss()
                    }
                }

                is OTPUiState.TimerUpdated -> {
                    // Zero means the countdown has ended and the resend prompt is shown. For 42
                    // seconds, the timer string is formatted with 42.
                    if (state.seconds == 0L) {
                        binding.smsCodeView.setSmsCodeStatus(getString(R.string.sms_code_resend))
                    } else {
                        binding.smsCodeView.setSmsCodeStatus(
                            getString(
                                R.string.sms_code_resend_timer,
                                state.seconds
                            )
                        )
                    }
                }

                is OTPUiState.TokenLoaded -> {
                    // The tokens are saved before the callback runs, so the host can read them
                    // when it is notified.
                    tokenValidator.saveData(
                        phoneNumber,
                        state.tokenResponse.token,
                        state.tokenResponse.refreshToken
                    )
                    onSMSCodeVerified?.invoke()
                    dismiss()
                }

                is OTPUiState.LimitError -> {
                    // The remaining wait time is formatted into the same message that is logged
                    // and shown in the alert.
                    logEvent(getString(R.string.sms_code_resend_error, state.leftTime))
                    requireContext().showErrorAlert(
                        title = getString(R.string.error),
                        message = getString(R.string.sms_code_resend_error, state.leftTime)
                    )
                }

                else -> Unit
            }
        }

        // Sends analytics events from the view model to EventManager for as long as the view
        // exists.
        otpViewModel.eventsLD.observe(viewLifecycleOwner) {
            EventManager.logEvent(context, it)
        }
    }

    private fun setupSMSCodeView() {
        binding.smsCodeView.apply {
            setPhoneNumberInfo(getString(R.string.sms_phone_number_info, formattedPhoneNumber))
            // Each completed code goes straight to verification, and a resend tap asks for a new
            // code for the same number.
            setOnSMSCodeEntered { verifyCode ->
                otpViewModel.verifyOTP(verifyCode)
            }
            setOnResentClicked {
                otpViewModel.requestOTP()
            }
        }
    }

    private fun setupToolbar() {
        with (binding.toolbar) {
            setTitle(R.string.account_title)
            // A remote-config flag chooses between the green header style and the default
            // dark-text style.
            if (RemoteConfigValues.greenHeaderABTest) {
                // The 16 dp constant is converted to pixels and used as the title inset next to
                // the navigation icon.
                contentInsetStartWithNavigation = TOOLBAR_ICON_MARGIN_END.dpToPx
                setTitleTextAppearance(requireContext(), R.style.ToolbarTitleStyle)
                setSubtitleTextAppearance(requireContext(), R.style.ToolbarSubtitleStyle)
                setBackgroundColor(context.getCompatColor(R.color.header_green_55))
                setNavigationIcon(R.drawable.ic_close_cross_for_green_header)
                setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_white))
                setSubtitleTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_grey_light))
            } else {
                setTitleTextColor(ContextCompat.getColor(context, R.color.text_dark_2022))
                setNavigationIcon(R.drawable.ic_close_cross)
            }
            // Closing from the toolbar dismisses without saving tokens or calling
            // onSMSCodeVerified.
            setNavigationOnClickListener {
                dismiss()
            }
        }
    }

    // Logs the failure message keyed to a bundle of the phone number and the current time
    private fun logEvent(errorMessage: String?) {
        // A null message is replaced with the generic error string, so the outer key is always
        // present.
        EventManager.logEvent(requireContext(), "AccountSmsRequestFailed", bundleOf(
            (errorMessage ?: getString(R.string.error_general)) to bundleOf(
                phoneNumber to getCurrentTime()
            )
        ))
    }

}
