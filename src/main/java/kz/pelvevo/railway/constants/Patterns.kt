package kz.pelvevo.railway.constants

import java.util.regex.Pattern

/** Formats the forms check. */
object Patterns {
    /** name@domain.zone */
    val EMAIL_ADDRESS: Pattern = android.util.Patterns.EMAIL_ADDRESS
}
