/*
 * Converts dp to pixels by multiplying by the system display density (10 at 2.75 gives 27.5,
 * rounded to 28 for Int results), and forwards price formatting to the kit's getPriceString.
 */
package kz.pelvevo.railway.extensions

import android.content.res.Resources
import kotlin.math.roundToInt
import com.galnemex.extensionkit.getPriceString as kitPriceString

fun Int.getPriceString(): String = kitPriceString()

/** "1234.50" gives 1234. */
fun String.toFloatToInt(): Int = toFloat().toInt()

val Int.dpToPx: Int
    get() = dp(toFloat()).roundToInt()

@get:JvmName("pxProperty")
val Int.px: Int
    get() = dpToPx

fun Int.getPx(): Int = dpToPx

fun Float.getPx(): Int = dp(this).roundToInt()

fun Int.getDpToPx(): Float = dp(toFloat())

private fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density
