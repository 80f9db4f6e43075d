/*
 * Each public check takes a field's raw value and returns a localized message or null, trying
 * emptiness first and the format after it. The name checks share nameValid, which trims the value
 * and picks one or both regexes by the Characters setting. The object holds no state besides its
 * compiled regexes.
 */
package kz.pelvevo.railway.validator

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kz.pelvevo.railway.R
import kz.pelvevo.railway.passengers.model.Gender
import kz.pelvevo.railway.passengers.model.Tariff
import kz.pelvevo.railway.passengers.view.Characters

/** Checks of a passenger's fields; each returns the message to show, or null when the value is right. */
object PassengerValidator {

    /** The child tariff is for children under this age on the day of booking. */
    const val CHILD_MAX_AGE = 10

    /**
     * Words of the listed Cyrillic letters joined by single spaces or hyphens. A doubled space, a
     * leading or trailing hyphen, or any digit fails.
     */
    private val cyrillic = Regex("^[А-Яа-яЁёӘәҒғҚқҢңӨөҰұҮүҺһІі]+([ -][А-Яа-яЁёӘәҒғҚқҢңӨөҰұҮүҺһІі]+)*$")
    private val latin = Regex("^[A-Za-z]+([ -][A-Za-z]+)*$")
    /**
     * Five to twenty Latin or basic Cyrillic letters and digits are allowed. The extra Cyrillic
     * letters of the name regex fail here, as do spaces and punctuation.
     */
    private val documentNumber = Regex("^[A-Za-zА-Яа-яЁё0-9]{5,20}$")

    fun lastnameValid(context: Context, lastname: String?, characters: Characters): String? =
        nameValid(context, lastname, characters, R.string.empty_lastname)

    fun firstnameValid(context: Context, firstname: String?, characters: Characters): String? =
        nameValid(context, firstname, characters, R.string.empty_firstname)

    /** With [noParentname] checked the field holds "-" and passes. */
    fun parentnameValid(context: Context, parentname: String?, characters: Characters, noParentname: Boolean): String? =
        if (noParentname) null else nameValid(context, parentname, characters, R.string.empty_parentname)

    /** A transit train's passengers must give their gender. */
    fun genderValid(context: Context, gender: Gender?, isTransit: Boolean): String? =
        if (isTransit && gender == null) context.getString(R.string.empty_gender) else null

    /** dd-MM-yyyy, a real date not in the future; the child tariff only under [CHILD_MAX_AGE]. */
    fun birthdayValid(context: Context, birthday: String?, tariff: Tariff): String? {
        if (birthday.isNullOrBlank()) return context.getString(R.string.empty_birthday)
        val date = parseDate(birthday) ?: return context.getString(R.string.birthday_format_invalid)
        if (date.after(Date())) return context.getString(R.string.birthday_format_invalid)
        // A child born on the 15th of a month is 9 on the 14th of that month ten years later and
        // passes, but is 10 the next day and fails.
        if (tariff == Tariff.CHILD && ageOn(date, Date()) >= CHILD_MAX_AGE) {
            return context.getString(R.string.child_tariff_age_invalid, CHILD_MAX_AGE)
        }
        return null
    }

    fun docnumberValid(context: Context, number: String?): String? = when {
        number.isNullOrBlank() -> context.getString(R.string.empty_document_number)
        !documentNumber.matches(number.trim()) -> context.getString(R.string.document_number_invalid)
        else -> null
    }

    /** Twelve digits whose last one is the control digit of the other eleven. */
    fun iinValid(context: Context, iin: String?): String? = when {
        iin.isNullOrBlank() -> context.getString(R.string.empty_iin)
        !isIin(iin) -> context.getString(R.string.iin_invalid)
        else -> null
    }

    fun isIin(iin: String): Boolean {
        if (iin.length != 12 || !iin.all { it.isDigit() }) return false
        val digits = iin.map { it - '0' }
        // The first eleven digits take weights 1 to 11, so 10000000000 sums to 1 and 100000000001
        // is valid.
        var control = (0 until 11).sumOf { (it + 1) * digits[it] } % 11
        // A remainder of 10 gets a second pass with weights 3 to 11, then 1 and 2. For 00000000010
        // the first sum is 10 and the second is 1, so 000000000101 is valid. A second 10 rejects
        // the number.
        if (control == 10) control = (0 until 11).sumOf { ((it + 2) % 11 + 1) * digits[it] } % 11
        return control != 10 && control == digits[11]
    }

    private fun nameValid(context: Context, name: String?, characters: Characters, emptyMessage: Int): String? {
        if (name.isNullOrBlank()) return context.getString(emptyMessage)
        val value = name.trim()
        val valid = when (characters) {
            Characters.CYRILLIC -> cyrillic.matches(value)
            Characters.LATIN -> latin.matches(value)
            // Either alphabet passes, but not both mixed in one name.
            Characters.BOTH -> cyrillic.matches(value) || latin.matches(value)
        }
        return if (valid) null else context.getString(
            when (characters) {
                Characters.CYRILLIC -> R.string.name_cyrillic_only
                Characters.LATIN -> R.string.name_latin_only
                Characters.BOTH -> R.string.name_letters_only
            }
        )
    }

    private fun parseDate(text: String): Date? = try {
        // Non-lenient parsing rejects days such as 31-02. The length check rejects short forms
        // like 1-2-2000 and any text after the year, both of which parse would otherwise accept.
        SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { isLenient = false }.parse(text.trim())
            ?.takeIf { text.trim().length == 10 }
    } catch (e: ParseException) {
        null
    }

    private fun ageOn(birthDate: Date, day: Date): Int {
        val birth = Calendar.getInstance().apply { time = birthDate }
        val now = Calendar.getInstance().apply { time = day }
        val age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        // A birthday not yet reached this year takes a year off. Someone born on 29 February
        // counts it as reached only from 1 March in other years.
        val beforeBirthday = now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
            (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
        return if (beforeBirthday) age - 1 else age
    }
}
