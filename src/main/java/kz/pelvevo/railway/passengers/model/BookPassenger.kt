/*
 * Wraps a form Passenger together with a stored discount card number. Every other property is a
 * getter without a backing field that recomputes its request value on each access, so Parcelize
 * parcels only passenger and discountCardNumber.
 */
package kz.pelvevo.railway.passengers.model

import android.os.Parcelable
import com.galnemex.extensionkit.toString
import kotlinx.parcelize.Parcelize

/** A passenger as the booking requests send it: the form's fields in their request form. */
@Parcelize
data class BookPassenger(
    val passenger: Passenger,
    var discountCardNumber: String? = null,
) : Parcelable {
    val tariff: Tariff get() = passenger.tariff
    val iin: String? get() = passenger.iin
    val firstname: String? get() = passenger.firstname
    val lastname: String? get() = passenger.lastname
    val patronymic: String? get() = passenger.patronymic
    /**
     * The document type's code as a string, for example "1" for PASSPORT_KZ.
     */
    val docType: String get() = passenger.documentType.codeValue()
    val docNumber: String? get() = passenger.documentNumber
    val citizenship: String? get() = passenger.citizenshipCode
    val sex: String? get() = passenger.gender?.code?.toString()
    /**
     * A birth date of 5 March 2001 gives "05-03-2001", and a missing date gives null.
     */
    val dob: String? get() = passenger.birthDate?.toString("dd-MM-yyyy")
}
