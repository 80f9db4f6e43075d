/*
 * Normalizes the typed phone to 7 plus ten digits, opens OTPFragment through the parent fragment
 * manager with that phone and a spaced display form, and when it reports the code verified, runs
 * the stored action and closes itself. The action must be set through setOnAuthorized before
 * verification; it is kept only in a field, not in arguments or saved state.
 */
package kz.pelvevo.railway.auth.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import kz.pelvevo.railway.R
import kz.pelvevo.railway.extensions.getIdentifier
import kz.pelvevo.railway.manager.Event
import kz.pelvevo.railway.manager.EventManager

/**
 * Sign-in: asks the phone, then OTPFragment requests and checks the SMS code. The action given to [setOnAuthorized] runs
 * once the token is saved, while this dialog is still shown; then the dialog closes.
 */
class SignInDialogFragment : DialogFragment() {

    companion object {
        fun newInstance() = SignInDialogFragment()
    }

    private var onAuthorized: (() -> Unit)? = null

    fun setOnAuthorized(action: () -> Unit) {
        onAuthorized = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_sign_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val phoneField = view.findViewById<EditText>(R.id.signInPhone)
        view.findViewById<View>(R.id.signInButton).setOnClickListener {
            // Typed as 8 701…, 7 701…, +7 701… or 701…: the number is sent as 7 and ten digits
            val digits = phoneField.text.filter { it.isDigit() }.toString()
            // For example, 8 701 123 45 67 gives 87011234567, whose leading 8 becomes 7. A
            // ten-digit 7011234567 gets a 7 in front. Input such as +7 701… already has 11 digits
            // and is kept as it is.
            val phone = if (digits.length == 10) "7$digits" else digits.replaceFirst(Regex("^8"), "7")
            when {
                digits.isEmpty() -> phoneField.error = getString(R.string.invalid_phone_empty)
                // After normalizing, anything but 11 digits starting with 7 is rejected, such as
                // nine digits or a leading 9.
                phone.length != 11 || !phone.startsWith("7") -> phoneField.error = getString(R.string.invalid_phone)
                else -> requestCode(phone)
            }
        }
    }

    private fun requestCode(phone: String) {
        EventManager.logEvent(context, Event.ACCOUNT_SMS_REQUESTED)
        // This relies on the 11-character check above: 77011234567 becomes +7 701 123 45 67.
        val formatted = "+7 ${phone.substring(1, 4)} ${phone.substring(4, 7)} ${phone.substring(7, 9)} ${phone.substring(9)}"
        val otpFragment = OTPFragment.newInstance(phone, formatted).apply {
            // Inside apply, this is the OTPFragment, so the dismiss below needs the label; without
            // it the OTP dialog would close instead of the sign-in dialog.
            onSMSCodeVerified = {
                onAuthorized?.invoke()
                this@SignInDialogFragment.dismiss()
            }
        }
        otpFragment.show(parentFragmentManager, otpFragment.getIdentifier())
    }
}
