package kz.pelvevo.railway.trip.booking.data.model

import android.content.Context
import kz.pelvevo.railway.R

/** An additional service of a booking; [code] is the product code the booking sends. */
enum class ServiceType(val code: String) {
    NS_INSURANCE("products.railways-insurance"),
    JASYL_JUMA("products.jasyl-juma"),
    NONE("none");

    fun title(context: Context): String = when (this) {
        NS_INSURANCE -> context.getString(R.string.insurance)
        else -> code
    }

    companion object {
        /** Unknown or null codes map to NONE. */
        fun create(code: String?): ServiceType = values().firstOrNull { it.code == code } ?: NONE
    }
}
