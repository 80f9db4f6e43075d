/*
 * Rewrites the field after every edit from its digits alone, at most ten: "(" before the first
 * digit, ")" before the fourth, and dashes before the seventh and ninth, so 7011234567 becomes
 * (701)123-45-67.
 */
package kz.pelvevo.railway.textwatcher

import android.text.Editable
import android.text.TextWatcher

/** Shapes the number after the country code as (701)123-45-67. */
class PhoneTextWatcher : TextWatcher {
    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        // Guards against the nested call that s.replace triggers.
        if (editing) return
        editing = true
        val digits = s.filter { it.isDigit() }.take(10)
        val formatted = StringBuilder()
        digits.forEachIndexed { index, c ->
            when (index) {
                0 -> formatted.append('(')
                3 -> formatted.append(')')
                6, 8 -> formatted.append('-')
            }
            formatted.append(c)
        }
        if (formatted.toString() != s.toString()) s.replace(0, s.length, formatted)
        editing = false
    }
}
