/*
 * A contact form for email and phone with a dial-code spinner. What the user enters is kept in the
 * default shared preferences, so it shows up again the next time a form is built. init inflates
 * the layout, sets up the fields and then restores saved values. Values are saved when the view is
 * detached, or earlier if saveData is called. Callers read isValid before using phone and email.
 */
package kz.pelvevo.railway.trip.booking.views

import android.content.Context
import android.preference.PreferenceManager
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import kotlinx.android.synthetic.main.view_contacts_form.view.*

import kz.pelvevo.railway.R
import kz.pelvevo.railway.constants.SettingsConstants
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.textwatcher.PhoneTextWatcher
import kz.pelvevo.railway.validator.ContactsValidator

class ContactsFormView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_contacts_form, this)
        // This must run after setupViews. setupViews fills the spinner and selects the default
        // code, and restoreData then replaces that choice with the saved position. In the reverse
        // order, the default would overwrite the saved position.
        this.setupViews()
        this.restoreData()
    }

    companion object {

        /**
         * These are keys in the app's default preferences. Renaming them loses values saved
         * earlier.
         */
        private const val EMAIL = "book_email"
        private const val PHONE = "book_phone"
        private const val CODE_POSITION = "code_position"
    }

    override fun onDetachedFromWindow() {
        this.saveData()
        super.onDetachedFromWindow()
    }

    private fun setupViews() {
        phoneField.setInputType(InputType.TYPE_CLASS_PHONE)
        phoneField.addTextChangedListener(PhoneTextWatcher())
        emailField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        // The spinner shows the dial-code map's keys sorted alphabetically.
        // defaultPhoneCodePosition indexes this sorted list, and the phone getter looks the
        // selected key up in the same map.
        phoneCodeSpinner.setItems(ArrayList(SettingsConstants.phoneCodes.map { it.key }.sortedBy { it }))
        phoneCodeSpinner.selectItem(SettingsConstants.defaultPhoneCodePosition)
    }

    val phone: String
        get() {
            // Dial code followed by the number, stripped of mask characters
            var phone = SettingsConstants.phoneCodes[phoneCodeSpinner.selectedItem]
            // For example, a dial code "+7" and field text "(701)123-45-67" give "+77011234567".
            // Spaces are not removed.
            phone += phoneField.getText()
            return phone.replace("(", "").replace(")", "").replace("-", "")
        }

    val email: String
        get() = emailField.getText()

    val isValid: Boolean
        get() {
            // Email is checked before phone, and only the first failure is shown. A non-null
            // message means the field failed. Each read of this property can show an alert.
            var message = ContactsValidator.emailValid(context, emailField.getText())
            if (message != null) {
                AlertManager.showErrorAlert(context, message)
                return false
            }
            message = ContactsValidator.phoneValid(context, phoneField.getText())
            if (message != null) {
                AlertManager.showErrorAlert(context, message)
                return false
            }
            return true
        }

    fun configure(isElReg: Boolean) {
        if (isElReg)
            instruction.text = context.getString(R.string.booking_w_el_reg_instruction)
        else
            instruction.text = context.getString(R.string.booking_wo_el_reg_instruction)
    }

    /**
     * This stores the raw phone text, with its mask characters, not the cleaned-up phone value.
     * apply writes in the background.
     */
    fun saveData() {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sp.edit()
        editor.putString(EMAIL, emailField.getText())
        editor.putString(PHONE, phoneField.getText())
        editor.putInt(CODE_POSITION, phoneCodeSpinner.selectedItemPosition)
        editor.apply()
    }

    private fun restoreData() {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        emailField.setText(sp.getString(EMAIL, ""))
        phoneField.setText(sp.getString(PHONE, ""))
        // If no position was stored, the default dial code is selected.
        phoneCodeSpinner.selectItem(sp.getInt(CODE_POSITION, SettingsConstants.defaultPhoneCodePosition))
    }
}
