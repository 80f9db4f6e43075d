package kz.pelvevo.railway.validator

import android.content.Context
import kz.pelvevo.railway.R
import kz.pelvevo.railway.constants.Patterns

/** Checks of the contact fields; each returns the message to show, or null when the value is right. */
object ContactsValidator {

    fun emailValid(context: Context, email: String?): String? = when {
        email.isNullOrBlank() -> context.getString(R.string.empty_email)
        !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> context.getString(R.string.email_format_invalid)
        else -> null
    }

    /** The number after the country code: ten digits, as the phone mask shapes them. */
    fun phoneValid(context: Context, phone: String?): String? = when {
        phone.isNullOrBlank() -> context.getString(R.string.empty_phone)
        phone.count { it.isDigit() } != 10 || phone.any { !it.isDigit() && it !in "()- " } ->
            context.getString(R.string.phone_format_invalid)
        else -> null
    }
}
