package kz.pelvevo.railway.views.calendar

/**
 * Top-level private constant, visible only inside this file.
 */
private const val NO_PRICE = ""
