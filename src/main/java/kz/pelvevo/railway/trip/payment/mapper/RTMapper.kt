/*
 * Turns booking request parameters into the round-trip booking model through three chained
 * function values. roundTripMapper copies the top-level fields and passes the booking data to
 * rtBookDataMapper, which in turn passes the passenger list to rtBookPassengerMapper. Only the
 * passenger step changes values: it replaces missing text with empty strings, formats the birth
 * date and chooses the tariff and sex codes. All other fields are passed through as they are.
 */
package kz.pelvevo.railway.trip.payment.mapper

import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.passengers.model.BookPassenger
import kz.pelvevo.railway.passengers.model.Gender
import kz.pelvevo.railway.passengers.model.Tariff
import kz.pelvevo.railway.trip.connection.request.BookParams

/**
 * Only the data field is converted; every other value is copied straight from bookParams.
 */
val roundTripMapper: (BookParams) -> RoundTrip = { bookParams ->
    RoundTrip(
        sessionId = bookParams.sessionId,
        data = rtBookDataMapper(bookParams.data),
        services = bookParams.services,
        isElReg = bookParams.isElReg,
        wagonSearchResultId = bookParams.wagonSearchResultId,
        key = bookParams.key,
        isTransit = bookParams.isTransit,
        shareCompanionData = bookParams.shareCompanionData,
        needBedLinen = bookParams.needBedLinen,
        isEmailShown = bookParams.isEmailShown
    )
}

/**
 * Only passengers are converted; contacts, places, services, selected trains and stations are
 * carried over as they are.
 */
val rtBookDataMapper: (data: BookParams.BookData) -> RoundTrip.RTBookData = { bookData ->
    RoundTrip.RTBookData(
        contacts = bookData.contacts,
        passengers = rtBookPassengerMapper.invoke(bookData.passengers),
        places = bookData.places,
        services = bookData.services,
        selectedTrains = bookData.selectedTrains,
        stationsFrom = bookData.stationsFrom,
        stationsTo = bookData.stationsTo,
    )
}

/**
 * Maps passengers one to one, keeping list order, so an empty list gives an empty list.
 */
val rtBookPassengerMapper: (passengers: List<BookPassenger>) -> List<RTBookPassenger> =
    { bookPassengerList ->
        bookPassengerList.map { bookPassenger ->
            RTBookPassenger(
                discountCardNumber = bookPassenger.discountCardNumber ?: "",
                // A filled-in discount card always selects the discount tariff
                tariff = if (bookPassenger.discountCardNumber?.isNotEmpty() == true) {
                    // For example, card number "123" gives the discount tariff code even if
                    // another tariff was chosen, while a null or empty card number keeps the
                    // passenger's own tariff.
                    Tariff.DISCOUNT.code.toString()
                } else {
                    // The chosen tariff's code is sent as text.
                    bookPassenger.tariff.code.toString()
                },
                firstname = bookPassenger.passenger.firstname ?: "",
                lastname = bookPassenger.passenger.lastname ?: "",
                patronymic = bookPassenger.passenger.patronymic ?: "",
                docNumber = bookPassenger.passenger.documentNumber ?: "",
                docType = bookPassenger.passenger.documentType.codeValue(),
                // Falls back to male when no gender is set
                sex = if (bookPassenger.passenger.gender?.code == null) {
                    Gender.MALE.code.toString()
                } else {
                    bookPassenger.passenger.gender?.code.toString()
                },
                dob = bookPassenger.passenger.birthDate?.toString("dd-MM-yyyy") ?: "",
                citizenship = bookPassenger.passenger.citizenshipCode.orEmpty(),
                iin = bookPassenger.passenger.iin.orEmpty()
            )
        }
    }
