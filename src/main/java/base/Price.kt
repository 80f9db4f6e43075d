package base

/** A sum of money in the given currency. */
data class Price(val amount: Double, val currency: String)
