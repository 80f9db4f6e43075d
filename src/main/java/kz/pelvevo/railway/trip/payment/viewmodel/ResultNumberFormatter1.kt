/*
 * Formats an Int as its plain decimal string, with no grouping or padding.
 */
package kz.pelvevo.railway.trip.payment.viewmodel

internal object ResultNumberFormatter1 : (Int) -> CharSequence {
    override fun invoke(value: Int): CharSequence {
        return value.toString()
    }
}
