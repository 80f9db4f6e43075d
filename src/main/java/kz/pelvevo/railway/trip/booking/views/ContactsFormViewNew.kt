/*
 * A contacts form view that restores the e-mail, the phone and the phone code position from the
 * default shared preferences when created. It writes them back only when isValid passes.
 * configureEmailShow hides the e-mail field, and through isEmailShown it makes getEmail return ""
 * and lets isValid skip the e-mail check. getPhone joins the dial code of the selected spinner key
 * with the phone field's digits.
 */
package kz.pelvevo.railway.trip.booking.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.preference.PreferenceManager
import kz.pelvevo.railway.constants.SettingsConstants
import kz.pelvevo.railway.databinding.ViewContactsFormBinding
import kz.pelvevo.railway.textwatcher.PhoneTextWatcher
import kz.pelvevo.railway.validator.ContactsValidator
import kz.pelvevo.railway.views.AVTInputView
import kz.pelvevo.railway.views.BackgroundState

/**
 * The booking's contacts: e-mail, phone code and number. What was typed is kept in the default
 * preferences for the next booking; a wrong field shows its error under it.
 */
class ContactsFormViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val contactsFormBinding = ViewContactsFormBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts true, so the e-mail is read and checked until configureEmailShow(false) is called.
     */
    private var isEmailShown = true

    init {
        with(contactsFormBinding) {
            phoneField.setInputType(InputType.TYPE_CLASS_PHONE)
            phoneField.addTextChangedListener(PhoneTextWatcher())
            emailField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            // The spinner lists the map's keys sorted, and getPhone looks the selected key up in
            // the same map to get the dial code.
            phoneCodeSpinner.setItems(SettingsConstants.phoneCodes.keys.sorted())
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            emailField.setText(preferences.getString(EMAIL, ""))
            phoneField.setText(preferences.getString(PHONE, ""))
            // Restored by position in the sorted key list, as isValid saved it, not by key.
            phoneCodeSpinner.selectItem(preferences.getInt(CODE_POSITION, SettingsConstants.defaultPhoneCodePosition))
        }
    }

    /**
     * Only visibility changes here. Text typed earlier stays in the field but is ignored while it
     * is hidden.
     */
    fun configureEmailShow(isShown: Boolean) {
        isEmailShown = isShown
        contactsFormBinding.emailField.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    /** The dial code and the number's digits, e.g. +77011234567. */
    fun getPhone(): String =
        SettingsConstants.phoneCodes[contactsFormBinding.phoneCodeSpinner.selectedItem].orEmpty() +
            contactsFormBinding.phoneField.getText().filter { it.isDigit() }

    /**
     * The trimmed e-mail, or "" when the field is hidden, whatever text it still holds.
     */
    fun getEmail(): String = if (isEmailShown) contactsFormBinding.emailField.getText().trim() else ""

    /** Checks the e-mail (when shown and [isEmailRequired]) and the phone; both show their errors; a valid form is kept. */
    fun isValid(isEmailRequired: Boolean): Boolean = with(contactsFormBinding) {
        // Short-circuits, so a hidden or optional e-mail counts as valid without calling
        // showError. Its field's error state is then left as it was.
        val emailValid = !isEmailShown || !isEmailRequired ||
            showError(emailField, ContactsValidator.emailValid(context, emailField.getText()))
        // Evaluated apart from the e-mail result, so the phone error shows even when the e-mail
        // has already failed.
        val phoneValid = showError(phoneField, ContactsValidator.phoneValid(context, phoneField.getText()))
        if (emailValid && phoneValid) {
            // Saves the phone field's text as typed, not the digits-only form that getPhone
            // returns. apply writes in the background.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(EMAIL, emailField.getText())
                .putString(PHONE, phoneField.getText())
                .putInt(CODE_POSITION, phoneCodeSpinner.selectedItemPosition)
                .apply()
        }
        emailValid && phoneValid
    }

    private fun showError(field: AVTInputView, message: String?): Boolean {
        // A null message means valid: the field goes back to UNFOCUSED with null passed as its
        // message. Otherwise the message is shown with the ERROR background.
        field.onFocusChanged(message, if (message == null) BackgroundState.UNFOCUSED else BackgroundState.ERROR)
        return message == null
    }

    companion object {
        /**
         * Keys shared by init and isValid. Renaming one makes the values saved earlier
         * unreachable.
         */
        private const val EMAIL = "book_email"
        private const val PHONE = "book_phone"
        private const val CODE_POSITION = "code_position"
    }
}
