package kz.pelvevo.railway.auth.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The field of the SMS code: digits only, at most [CODE_LENGTH] of them. */
class PinEntryEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
    }

    companion object {
        const val CODE_LENGTH = 4
    }
}
