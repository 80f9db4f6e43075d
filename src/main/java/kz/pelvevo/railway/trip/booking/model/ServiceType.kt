/*
 * Enumerates service types and converts them to and from string codes and localized titles.
 */
package kz.pelvevo.railway.trip.booking.model

import android.content.Context
import kz.pelvevo.railway.R

enum class ServiceType {
    NS_INSURANCE,
    NONE;

    val code: String
        get() = when (this) {
            NS_INSURANCE -> "ns_insurance"
            else -> "none"
        }

    fun title(context: Context): String {
        return when (this) {
            NS_INSURANCE -> context.getString(R.string.insurance)
            else -> "none"
        }
    }


    companion object {
        /**
         * Any code other than the insurance code, including null, yields NONE, so
         * create(type.code) returns the same type for both values.
         */
        fun create(code: String?): ServiceType {
            return when (code) {
                "ns_insurance" -> NS_INSURANCE
                else -> NONE
            }
        }
    }

}
