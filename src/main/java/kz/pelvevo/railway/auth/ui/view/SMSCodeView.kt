/*
 * Inflates its layout into itself, sets the header and resend texts, and watches the code field,
 * handing the code to the registered callback once the text reaches PinEntryEditText.CODE_LENGTH
 * characters. The owner fills the phone info and status lines, sets the callbacks, and calls
 * clearFields to empty the field for another try.
 */
package kz.pelvevo.railway.auth.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewSmsCodeNewBinding

/** Entry of the SMS code: reports the code once all its digits are typed, and offers to send it again. */
class SMSCodeView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewSmsCodeNewBinding.inflate(LayoutInflater.from(context), this, true)
    private var onSMSCodeEntered: ((String) -> Unit)? = null

    init {
        binding.headerPlaceHolder.setText(R.string.phoneCodePlaceHolder)
        binding.resendButton.setText(R.string.sms_code_resend)
        // This fires on each change that leaves exactly CODE_LENGTH characters, so retyping the
        // last digit reports again; with no callback set, nothing happens.
        binding.pinEditText.doAfterTextChanged { code ->
            if (code?.length == PinEntryEditText.CODE_LENGTH) onSMSCodeEntered?.invoke(code.toString())
        }
    }

    fun setPhoneNumberInfo(info: String) {
        binding.smsSentTextInfo.text = info
    }

    fun setSmsCodeStatus(status: String) {
        binding.codeStatus.text = status
    }

    fun setOnSMSCodeEntered(action: (String) -> Unit) {
        onSMSCodeEntered = action
    }

    fun setOnResentClicked(action: () -> Unit) {
        binding.resendButton.setOnClickListener { action() }
    }

    fun clearFields() {
        binding.pinEditText.text?.clear()
    }
}
