/*
 * Calls PassengerValidator and ContactsValidator directly with the Robolectric application
 * context. Each result is compared with the string resource it should return, and null means the
 * value passes. The ru qualifier loads Russian resources, so the expected messages match what the
 * validators return. The last test feeds raw typed text to DateTextWatcher and PhoneTextWatcher
 * and checks the text they leave in the editable.
 */
package kz.pelvevo.railway.validator

import android.content.Context
import android.text.SpannableStringBuilder
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kz.pelvevo.railway.R
import kz.pelvevo.railway.passengers.model.Gender
import kz.pelvevo.railway.passengers.model.Tariff
import kz.pelvevo.railway.passengers.view.Characters
import kz.pelvevo.railway.textwatcher.DateTextWatcher
import kz.pelvevo.railway.textwatcher.PhoneTextWatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules of the passenger and contact checks, and the masks of the date and phone fields. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class ValidatorsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private fun message(id: Int, vararg args: Any) = context.getString(id, *args)
    /**
     * Builds the birthday of someone the given years and days old, in dd-MM-yyyy form. A negative
     * days value moves forward, so daysAgo(0, -1) is tomorrow and daysAgo(10, -1) is one day short
     * of ten years.
     */
    private fun daysAgo(years: Long, days: Long = 0) =
        LocalDate.now().minusYears(years).minusDays(days).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))

    @Test
    fun namesAreOneAlphabetAsTheDocumentAsks() {
        // A Kazakh letter and a hyphen still count as Cyrillic.
        assertNull(PassengerValidator.lastnameValid(context, "Жұмабаев-Ли", Characters.CYRILLIC))
        assertEquals(message(R.string.empty_lastname), PassengerValidator.lastnameValid(context, " ", Characters.CYRILLIC))
        assertEquals(message(R.string.name_cyrillic_only), PassengerValidator.firstnameValid(context, "Ivan", Characters.CYRILLIC))
        assertEquals(message(R.string.name_latin_only), PassengerValidator.firstnameValid(context, "Иван", Characters.LATIN))
        assertNull(PassengerValidator.firstnameValid(context, "Ivan", Characters.BOTH))
        // With BOTH, a name may use either alphabet but may not mix them.
        assertEquals(message(R.string.name_letters_only), PassengerValidator.firstnameValid(context, "Ivан", Characters.BOTH))
        // A digit in a Cyrillic name gets the Cyrillic-only message, not a separate one.
        assertEquals(message(R.string.name_cyrillic_only), PassengerValidator.firstnameValid(context, "Иван2", Characters.CYRILLIC))
        // "no patronymic" checked: the field's "-" passes
        assertNull(PassengerValidator.parentnameValid(context, "-", Characters.CYRILLIC, true))
        assertEquals(message(R.string.empty_parentname), PassengerValidator.parentnameValid(context, "", Characters.CYRILLIC, false))
    }

    @Test
    fun genderIsAskedOnATransitTrainOnly() {
        // The third argument marks the case where gender is required, and without it a missing
        // gender passes.
        assertEquals(message(R.string.empty_gender), PassengerValidator.genderValid(context, null, true))
        assertNull(PassengerValidator.genderValid(context, null, false))
        assertNull(PassengerValidator.genderValid(context, Gender.FEMALE, true))
    }

    @Test
    fun theBirthdayIsARealPastDateAndTheChildTariffIsUnderTen() {
        // 2000 is a leap year, so 29 February exists, while in 2001 it does not and is refused as
        // a bad format.
        assertNull(PassengerValidator.birthdayValid(context, "29-02-2000", Tariff.ADULT))
        assertEquals(message(R.string.empty_birthday), PassengerValidator.birthdayValid(context, "", Tariff.ADULT))
        assertEquals(message(R.string.birthday_format_invalid), PassengerValidator.birthdayValid(context, "29-02-2001", Tariff.ADULT))
        // Day and month must be two digits each.
        assertEquals(message(R.string.birthday_format_invalid), PassengerValidator.birthdayValid(context, "1-2-1990", Tariff.ADULT))
        assertEquals(message(R.string.birthday_format_invalid), PassengerValidator.birthdayValid(context, daysAgo(0, -1), Tariff.CHILD))
        assertNull(PassengerValidator.birthdayValid(context, daysAgo(10, -1), Tariff.CHILD))
        val tooOld = message(R.string.child_tariff_age_invalid, PassengerValidator.CHILD_MAX_AGE)
        // A child who is exactly ten years old is refused for the child tariff, with CHILD_MAX_AGE
        // filled into the message.
        assertEquals(tooOld, PassengerValidator.birthdayValid(context, daysAgo(10), Tariff.CHILD))
        // a child may travel on an adult ticket
        assertNull(PassengerValidator.birthdayValid(context, daysAgo(3), Tariff.ADULT))
    }

    @Test
    fun documentNumbersAndIinsKeepTheirFormats() {
        assertNull(PassengerValidator.docnumberValid(context, "N12345678"))
        // Letters from both alphabets are accepted in a document number.
        assertNull(PassengerValidator.docnumberValid(context, "IVМЮ123456"))
        assertEquals(message(R.string.empty_document_number), PassengerValidator.docnumberValid(context, null))
        assertEquals(message(R.string.document_number_invalid), PassengerValidator.docnumberValid(context, "1234"))
        // Spaces between digit groups make the number invalid.
        assertEquals(message(R.string.document_number_invalid), PassengerValidator.docnumberValid(context, "12 345 678"))

        assertNull(PassengerValidator.iinValid(context, "900315300010"))
        // the control digit computed with the second weights (the first ones give 10)
        assertTrue(PassengerValidator.isIin("800101300706"))
        // This value differs from the accepted IIN only in its last digit.
        assertEquals(message(R.string.iin_invalid), PassengerValidator.iinValid(context, "900315300011"))
        assertEquals(message(R.string.iin_invalid), PassengerValidator.iinValid(context, "90031530001"))
        // Eleven digits, and eleven digits followed by a letter, are both refused with the same
        // message.
        assertEquals(message(R.string.iin_invalid), PassengerValidator.iinValid(context, "90031530001a"))
        assertEquals(message(R.string.empty_iin), PassengerValidator.iinValid(context, ""))
    }

    @Test
    fun contactsAreAnEmailAndTenDigitsAfterTheCode() {
        // Spaces around the address do not fail it.
        assertNull(ContactsValidator.emailValid(context, " ivanov@mail.kz "))
        assertEquals(message(R.string.empty_email), ContactsValidator.emailValid(context, ""))
        assertEquals(message(R.string.email_format_invalid), ContactsValidator.emailValid(context, "ivanov@mail"))
        assertNull(ContactsValidator.phoneValid(context, "(701)123-45-67"))
        assertEquals(message(R.string.empty_phone), ContactsValidator.phoneValid(context, null))
        assertEquals(message(R.string.phone_format_invalid), ContactsValidator.phoneValid(context, "(701)123-45-6"))
        // Ten digits in the wrong shape are refused, so the masked form is required.
        assertEquals(message(R.string.phone_format_invalid), ContactsValidator.phoneValid(context, "701+1234567"))
    }

    @Test
    fun theMasksShapeTypedDigits() {
        val date = SpannableStringBuilder("150319905")
        DateTextWatcher().afterTextChanged(date)
        // The ninth typed digit is dropped, and dashes go after the day and the month.
        assertEquals("15-03-1990", date.toString())
        val phone = SpannableStringBuilder("+7011234567")
        PhoneTextWatcher().afterTextChanged(phone)
        // The leading plus is dropped, and the ten digits are grouped three, three, two, two, with
        // the code in brackets.
        assertEquals("(701)123-45-67", phone.toString())
    }
}
