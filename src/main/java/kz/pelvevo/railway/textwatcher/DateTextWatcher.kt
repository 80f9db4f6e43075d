/*
 * Reformats the field after every edit: digits only, at most eight, with a dash before the third
 * and fifth digits, so typing 01122024 gives 01-12-2024.
 */
package kz.pelvevo.railway.textwatcher

import android.text.Editable
import android.text.TextWatcher

/** Shapes typed digits into dd-MM-yyyy: a dash goes in after the day and after the month. */
class DateTextWatcher : TextWatcher {
    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        // The replace below fires afterTextChanged again; this flag makes that nested call return.
        if (editing) return
        editing = true
        val digits = s.filter { it.isDigit() }.take(8)
        val formatted = StringBuilder()
        digits.forEachIndexed { index, c ->
            if (index == 2 || index == 4) formatted.append('-')
            formatted.append(c)
        }
        // The comparison leaves text that is already formatted untouched.
        if (formatted.toString() != s.toString()) s.replace(0, s.length, formatted)
        editing = false
    }
}
