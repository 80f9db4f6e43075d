/*
 * Builds one passenger's entry form from the view_passenger layout, fills it from a Passenger in
 * configure, reads it back into a new Passenger in generatePassenger, and checks it in isValid.
 * Listeners wired in the init block keep shared state current: the document spinner sets
 * allowedCharacters, and both the document and citizenship spinners toggle the IIN field.
 * isTransit shows or hides the gender and citizenship controls. isValid depends on that state,
 * since it passes allowedCharacters to the name checks and skips the gender and IIN checks when
 * those views are hidden.
 */
package kz.pelvevo.railway.passengers.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import java.util.Date
import kz.pelvevo.railway.R
import kz.pelvevo.railway.constants.SettingsConstants
import kz.pelvevo.railway.extension.toDate
import kz.pelvevo.railway.extension.toString
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.passengers.model.DocumentType
import kz.pelvevo.railway.passengers.model.Passenger
import kz.pelvevo.railway.passengers.model.Tariff
import kz.pelvevo.railway.textwatcher.DateTextWatcher
import kz.pelvevo.railway.validator.PassengerValidator
import kz.pelvevo.railway.views.AVTGenderView
import kz.pelvevo.railway.views.AVTInputView
import kz.pelvevo.railway.views.AVTSpinnerView

open class PassengerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Alphabet rule handed to the three name validators in isValid; it stays CYRILLIC until the
     * document spinner's listener first runs, and that listener is the only place in this class
     * that changes it.
     */
    var allowedCharacters: Characters = Characters.CYRILLIC

    /**
     * Kotlin does not run this setter for the initial true, so until a caller assigns it, the
     * gender and citizenship visibility comes from the layout. Hiding the gender view also drops
     * the gender check in isValid, which tests the view's visibility rather than this flag.
     */
    var isTransit: Boolean = true
        set(value) {
            if (value) {
                findViewById<AVTGenderView>(R.id.genderView).visibility = View.VISIBLE
                findViewById<AVTSpinnerView>(R.id.citizenshipSpinner).visibility = View.VISIBLE
            } else {
                findViewById<AVTGenderView>(R.id.genderView).visibility = View.GONE
                findViewById<AVTSpinnerView>(R.id.citizenshipSpinner).visibility = View.GONE
            }
            field = value
        }

    init {
        // With a non-null root, inflate attaches the layout's children directly to this
        // LinearLayout, so every findViewById below searches that tree and must come after this
        // call.
        LayoutInflater.from(context).inflate(R.layout.view_passenger, this)
        // Tariff spinner positions follow the order of the tarifs string array, and Tariff.create
        // and passenger.tariff.ordinal treat those positions as tariff indexes, so the array order
        // and the enum order have to match.
        findViewById<AVTSpinnerView>(R.id.tariffSpinner)
                .setItems(ArrayList(resources.getStringArray(R.array.tarifs).toList()))

        // The three name fields capitalise each word and turn off suggestions; the document number
        // field turns off suggestions but is not capitalised.
        findViewById<AVTInputView>(R.id.lastnameField)
                .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)

        findViewById<AVTInputView>(R.id.firstnameField)
                .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)

        findViewById<AVTInputView>(R.id.parentnameField)
                .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)

        findViewById<AVTInputView>(R.id.documentNumberField)
                .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)

        // Checking the box marks a passenger with no patronymic: the field is locked and filled
        // with a dash, the same value configure treats as checked. Unchecking unlocks the field
        // and clears whatever it held.
        findViewById<CheckBox>(R.id.parentCheckbox).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<AVTInputView>(R.id.parentnameField).isEnabled = false
                findViewById<AVTInputView>(R.id.parentnameField).inputField.setText("-")
            } else {
                findViewById<AVTInputView>(R.id.parentnameField).isEnabled = true
                findViewById<AVTInputView>(R.id.parentnameField).inputField.setText("")
            }
        }

        // Country names are shown in alphabetical order, so defaultCountryPosition is an index
        // into this sorted list rather than into the map's own order; generatePassenger maps the
        // chosen name back to its code through the same map.
        val countries = SettingsConstants.countries.keys.sortedBy { it }
        val citizenshipSpinnerView = findViewById<AVTSpinnerView>(R.id.citizenshipSpinner)
        citizenshipSpinnerView.setItems(ArrayList(countries))
        findViewById<AVTSpinnerView>(R.id.citizenshipSpinner).selectItem(SettingsConstants.defaultCountryPosition)

        // DocumentType codes double as positions in this list, which the listener below and
        // configure both rely on.
        val documentTypes = DocumentType.types(context)
        findViewById<AVTSpinnerView>(R.id.documentSpinner).setItems(documentTypes)
        findViewById<AVTSpinnerView>(R.id.documentSpinner).selectItem(SettingsConstants.defaultDocumentPosition)

        // The 10-character cap equals the length of the dd-MM-yyyy pattern used by configure and
        // generatePassenger, for example 05-03-1990.
        findViewById<AVTInputView>(R.id.birthdayField).also {
            it.setInputType(InputType.TYPE_CLASS_PHONE)
            it.inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            it.addTextChangedListener(DateTextWatcher())
        }

        // The IIN field takes number input only and is capped at 12 characters.
        findViewById<AVTInputView>(R.id.iinField).also {
            it.setInputType(InputType.TYPE_CLASS_NUMBER)
            it.inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
        }

        // The listener is attached to the inner Spinner with id spinner inside the AVTSpinnerView,
        // and it replaces any listener previously set on that Spinner.
        findViewById<AVTSpinnerView>(R.id.documentSpinner).findViewById<Spinner>(R.id.spinner)
                .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // INTERNATIONAL_PASSPORT_RU, PASSPORT_KZ and OTHER allow both alphabets,
                // PASSPORT_UZ allows Latin only, and every other type allows Cyrillic only. For
                // example, a position equal to PASSPORT_UZ.code misses the first list, matches the
                // inner test and gives LATIN.
                allowedCharacters = if (arrayOf(DocumentType.INTERNATIONAL_PASSPORT_RU.code,
                                DocumentType.PASSPORT_KZ.code,
                                DocumentType.OTHER.code).contains(position)) {
                    Characters.BOTH
                } else {
                    if (findViewById<AVTSpinnerView>(R.id.documentSpinner).selectedItemPosition ==
                            DocumentType.PASSPORT_UZ.code) {
                        Characters.LATIN
                    } else {
                        Characters.CYRILLIC
                    }
                }

                // Only IDENTITY_CARD and PASSPORT_KZ show the IIN field. The citizenship listener
                // also writes this visibility, so whichever spinner's selection fires last decides
                // it, and isValid checks the IIN only while the field is visible.
                if (position == DocumentType.IDENTITY_CARD.code || position == DocumentType.PASSPORT_KZ.code) {
                    findViewById<AVTInputView>(R.id.iinField).visibility = View.VISIBLE
                } else {
                    findViewById<AVTInputView>(R.id.iinField).visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        findViewById<AVTSpinnerView>(R.id.citizenshipSpinner).findViewById<Spinner>(R.id.spinner)
                .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The IIN field appears only when the country at defaultCountryPosition in the
                // sorted list is chosen, overriding whatever the document listener last set.
                if (position == SettingsConstants.defaultCountryPosition) {
                    findViewById<AVTInputView>(R.id.iinField).visibility = View.VISIBLE
                } else {
                    findViewById<AVTInputView>(R.id.iinField).visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun configure(passenger: Passenger) {
        // The tariff's place in its enum and the document type's code serve as spinner positions.
        findViewById<AVTSpinnerView>(R.id.tariffSpinner).selectItem(passenger.tariff.ordinal)
        findViewById<AVTInputView>(R.id.firstnameField).setText(passenger.firstname)
        findViewById<AVTInputView>(R.id.parentnameField).setText(passenger.parentname)
        findViewById<AVTInputView>(R.id.iinField).setText(passenger.iin)
        findViewById<AVTInputView>(R.id.lastnameField).setText(passenger.lastname)
        findViewById<AVTInputView>(R.id.documentNumberField).setText(passenger.documentNumber)
        // Written in the same dd-MM-yyyy pattern that generatePassenger parses, so a round trip
        // through this view keeps the date.
        findViewById<AVTInputView>(R.id.birthdayField).setText(passenger.birthDate?.toString("dd-MM-yyyy"))
        // Setting the checkbox runs its listener only when the state changes; for a dash
        // patronymic it locks the field and writes the same dash again.
        findViewById<CheckBox>(R.id.parentCheckbox).isChecked = passenger.parentname == "-"
        findViewById<AVTGenderView>(R.id.genderView).setSelectedGender(passenger.gender)
        // Selecting the document type can run the document listener, which resets
        // allowedCharacters and the IIN visibility; the citizenship selection on the next line can
        // then override that visibility.
        findViewById<AVTSpinnerView>(R.id.documentSpinner).selectItem(passenger.documentType.code)
        findViewById<AVTSpinnerView>(R.id.citizenshipSpinner).selectItem(passenger.citizenship)
    }

    /**
     * Reads every field whether or not it is visible, so a hidden IIN or gender is still copied,
     * and nothing here is validated.
     */
    fun generatePassenger(): Passenger {
        val passenger = Passenger()
        passenger.tariff = Tariff.create(findViewById<AVTSpinnerView>(R.id.tariffSpinner).selectedItemPosition)
        // Names are trimmed, while the document number and IIN are stored exactly as typed.
        passenger.firstname = findViewById<AVTInputView>(R.id.firstnameField).getText()?.trim()
        passenger.lastname = findViewById<AVTInputView>(R.id.lastnameField).getText()?.trim()
        passenger.parentname = findViewById<AVTInputView>(R.id.parentnameField).getText()?.trim()
        passenger.gender = findViewById<AVTGenderView>(R.id.genderView).getSelectedGender()
        var birthDate: Date? = null
        // An empty birthday field leaves birthDate null instead of being parsed.
        if (!findViewById<AVTInputView>(R.id.birthdayField).isEmpty()) {
            birthDate = findViewById<AVTInputView>(R.id.birthdayField).getText()?.toDate("dd-MM-yyyy")
        }
        passenger.birthDate = birthDate
        // citizenship keeps the displayed country name, and citizenshipCode gets that name's value
        // from SettingsConstants.countries, the map whose keys fill the spinner.
        passenger.citizenship = findViewById<AVTSpinnerView>(R.id.citizenshipSpinner).selectedItem
        passenger.citizenshipCode = SettingsConstants.countries[findViewById<AVTSpinnerView>(R.id.citizenshipSpinner).selectedItem]
        // DocumentType.create and Tariff.create turn spinner positions back into values, the
        // reverse of the positions configure selects.
        passenger.documentType = DocumentType.create(findViewById<AVTSpinnerView>(R.id.documentSpinner).selectedItemPosition)
        passenger.documentNumber = findViewById<AVTInputView>(R.id.documentNumberField).getText()
        passenger.iin = findViewById<AVTInputView>(R.id.iinField).getText()
        return passenger
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing a single error
     * alert for it, so each call reports at most one problem; true means every applicable check
     * returned null.
     */
    fun isValid(): Boolean {
        val lastnameError = PassengerValidator.lastnameValid(context, findViewById<AVTInputView>(R.id.lastnameField).getText(), allowedCharacters)
        if (lastnameError != null) {
            AlertManager.showErrorAlert(context, lastnameError)
            return false
        }

        val firstnameError = PassengerValidator.firstnameValid(context, findViewById<AVTInputView>(R.id.firstnameField).getText(), allowedCharacters)
        if (firstnameError != null) {
            AlertManager.showErrorAlert(context, firstnameError)
            return false
        }

        val parentnameError = PassengerValidator.parentnameValid(context,
                findViewById<AVTInputView>(R.id.parentnameField).getText(),
                allowedCharacters,
                findViewById<CheckBox>(R.id.parentCheckbox).isChecked)
        if (parentnameError != null) {
            AlertManager.showErrorAlert(context, parentnameError)
            return false
        }

        // Gender is checked only while its view is visible, which isTransit controls once it has
        // been assigned, and isTransit is passed to the validator as well.
        if (findViewById<AVTGenderView>(R.id.genderView).visibility == View.VISIBLE) {
            val genderError = PassengerValidator.genderValid(context,
                    findViewById<AVTGenderView>(R.id.genderView).getSelectedGender(),
                    isTransit)
            if (genderError != null) {
                AlertManager.showErrorAlert(context, genderError)
                return false
            }
        }

        // The birthday is judged against the tariff currently selected in the spinner.
        val birthdayError = PassengerValidator.birthdayValid(context,
                findViewById<AVTInputView>(R.id.birthdayField).getText(),
                Tariff.create(findViewById<AVTSpinnerView>(R.id.tariffSpinner).selectedItemPosition))
        if (birthdayError != null) {
            AlertManager.showErrorAlert(context, birthdayError)
            return false
        }

        val docnumberError = PassengerValidator.docnumberValid(context,
                findViewById<AVTInputView>(R.id.documentNumberField).getText())
        if (docnumberError != null) {
            AlertManager.showErrorAlert(context, docnumberError)
            return false
        }

        // This check follows whatever IIN visibility the last document or citizenship selection
        // left.
        if (findViewById<AVTInputView>(R.id.iinField).visibility == View.VISIBLE) {
            val iinError = PassengerValidator.iinValid(context,
                    findViewById<AVTInputView>(R.id.iinField).getText())
            if (iinError != null) {
                AlertManager.showErrorAlert(context, iinError)
                return false
            }
        }
        return true
    }
}
