/*
 * Re-exposes extensionkit helpers in this package. Each function and property here delegates to an
 * import renamed with the kit prefix. The renaming keeps wrappers such as toDate and toString from
 * calling themselves, since their names and receivers match the library's.
 */
package kz.pelvevo.railway.extension

import androidx.fragment.app.Fragment
import com.galnemex.extensionkit.addDay
import java.util.Date
import com.galnemex.extensionkit.getCamelCaseString as kitCamelCase
import com.galnemex.extensionkit.getPriceString as kitPriceString
import com.galnemex.extensionkit.hideKeyboard as kitHideKeyboard
import com.galnemex.extensionkit.toDate as kitToDate
import com.galnemex.extensionkit.toString as kitToString

// The older copy of com.galnemex.extensionkit that the older Kotlin screens import; each name forwards there.

typealias SingleLiveEvent<T> = com.galnemex.extensionkit.SingleLiveEvent<T>

/**
 * Without the JvmName annotation, this getter would compile to getCamelCaseString(String) and
 * clash with the function below.
 */
@get:JvmName("camelCaseStringProperty")
val String.camelCaseString: String
    get() = kitCamelCase()

/**
 * A null text gives an empty string instead of null.
 */
fun getCamelCaseString(text: String?): String = text?.kitCamelCase().orEmpty()

fun getPriceString(price: Int): String = price.kitPriceString()

/**
 * The JvmName annotation stops this getter from clashing on the JVM with getPriceString(int)
 * above.
 */
@get:JvmName("priceStringProperty")
val Int.priceString: String
    get() = kitPriceString()

fun Date.dateWithOffset(days: Int): Date = addDay(days)

fun Fragment.hideKeyboard() = kitHideKeyboard()

fun String.toDate(format: String): Date = kitToDate(format)

fun Date.toString(format: String): String = kitToString(format)
