package com.galnemex.extensionkit

import java.util.Locale

private const val TENGE = "\u00A0₸"

/** Whole tenge with thousands grouped by non-breaking spaces, e.g. "12 345 ₸". */
fun Int.getPriceString(): String = String.format(Locale.US, "%,d", this).replace(',', '\u00A0') + TENGE

@JvmName("priceOf")
fun getPriceString(price: Int): String = price.getPriceString()

@get:JvmName("priceStringProperty")
val Int.priceString: String
    get() = getPriceString()

/** Each word capitalised, the rest lower case: "НУР-СУЛТАН 1" gives "Нур-Султан 1". */
fun String.getCamelCaseString(): String {
    val text = lowercase()
    return text.mapIndexed { i, c -> if (i == 0 || !text[i - 1].isLetter()) c.titlecaseChar() else c }.joinToString("")
}

@get:JvmName("camelCaseStringProperty")
val String.camelCaseString: String
    get() = getCamelCaseString()
