/*
 * Turns a railways order response from the network layer into the RailwaysOrderDetails domain
 * object, through one top-level lambda value that callers invoke with the response. Order-level
 * fields are copied straight across. Each product is rebuilt field by field, and its nested
 * booking data is copied only when that data is of the booking class. Two private String
 * extensions turn a product's raw status and type strings into enum values, and fall back to an
 * unidentified constant instead of failing. The lambda captures no state, so each call builds a
 * new RailwaysOrderDetails from its input alone.
 */
package com.galnemex.aviaxaviata.plesso.shop.order.domain.model

import com.galnemex.aviaxaviata.plesso.shop.order.data.model.RailwaysOrderResponse

/**
 * Maps the network order into the domain model. isRoundtrip looks only at the first product typed
 * "rwflow.booking". It is true only when that product's order variant is "RT", and false when
 * there is no such product or its data is null.
 */
val orderResponseToRailwaysOrderDetailsMapper = { orderInfo: RailwaysOrderResponse ->
    RailwaysOrderDetails(
        products = buildList {
            // Each response product becomes exactly one RailwaysProduct, in the same order. An
            // empty products list gives an empty list, and isRoundtrip is then false.
            orderInfo.products.forEach { product ->
                add(
                    RailwaysOrderDetails.RailwaysProduct(
                        cost = product.cost,
                        createdAt = product.createdAt,
                        data = if (product.data is RailwaysOrderResponse.Product.ProductBooking.BookingData) {
                            // The is-check smart-casts product.data, so the offer, trip,
                            // passenger, ticket and order fields below are read without casts.
                            // Whether data is mapped depends only on its runtime class, not on the
                            // product's type string. A product whose data is of another class, or
                            // is null, ends up with null data. Station, car and trip values are
                            // copied one to one into their domain types.
                            RailwaysOrderDetails.RailwaysProduct.ProductData(
                                tripData = RailwaysOrderDetails.RailwaysProduct.ProductData.TripData(
                                    arrivalStation = RailwaysOrderDetails.RailwaysProduct.ProductData.TripData.Station(
                                        actualStationCode = product.data.offer.trip.arrivalStation.actualStationCode,
                                        actualStationName = product.data.offer.trip.arrivalStation.actualStationName,
                                        trainStationName = product.data.offer.trip.arrivalStation.trainStationName,
                                        trainStationCode = product.data.offer.trip.arrivalStation.trainStationCode,
                                        at = product.data.offer.trip.arrivalStation.at,
                                        stationCode = product.data.offer.trip.arrivalStation.stationCode,
                                        stationName = product.data.offer.trip.arrivalStation.stationName
                                    ),
                                    car = RailwaysOrderDetails.RailwaysProduct.ProductData.TripData.Car(
                                        number = product.data.offer.trip.car.number,
                                        variant = product.data.offer.trip.car.variant
                                    ),
                                    carrier = product.data.offer.trip.carrier,
                                    departureStation = RailwaysOrderDetails.RailwaysProduct.ProductData.TripData.Station(
                                        actualStationCode = product.data.offer.trip.departureStation.actualStationCode,
                                        actualStationName = product.data.offer.trip.departureStation.actualStationName,
                                        trainStationName = product.data.offer.trip.departureStation.trainStationName,
                                        trainStationCode = product.data.offer.trip.departureStation.trainStationCode,
                                        at = product.data.offer.trip.departureStation.at,
                                        stationCode = product.data.offer.trip.departureStation.stationCode,
                                        stationName = product.data.offer.trip.departureStation.stationName
                                    ),
                                    isTransit = product.data.offer.trip.isTransit,
                                    trainLabel = product.data.offer.trip.trainLabel,
                                    trainNumber = product.data.offer.trip.trainNumber,
                                    trainRoute = product.data.offer.trip.trainRoute?.let {
                                        // A missing trainRoute stays null. When it is present,
                                        // only the stationName of each end station is kept and the
                                        // route's other station fields are dropped; for a route
                                        // whose stations are named A and B, the domain route holds
                                        // just those two names.
                                        RailwaysOrderDetails.RailwaysProduct.ProductData.TripData.TrainRoute(
                                            arrivalStation = it.arrivalStation.stationName,
                                            departureStation = it.departureStation.stationName
                                        )
                                    },
                                    tripDuration = product.data.offer.trip.tripDuration,
                                    withOnlineCheckIn = product.data.offer.trip.withOnlineCheckIn
                                ),
                                passengers = buildList {
                                    // Passengers keep their response order, one domain passenger
                                    // per entry. citizenshipCode is null when the passenger has no
                                    // citizenship, while the document is read without a null
                                    // check. seatNumber comes from this same product's tickets
                                    // rather than from the passenger entry.
                                    product.data.passengers.forEach { passenger ->
                                        add(
                                            RailwaysOrderDetails.RailwaysProduct.ProductData.RailwaysPassenger(
                                                citizenshipCode = passenger.citizenship?.code,
                                                dob = passenger.dob,
                                                documentNumber = passenger.document.number,
                                                documentType = passenger.document.type,
                                                firstName = passenger.firstName,
                                                fullName = passenger.fullName,
                                                gender = passenger.gender,
                                                idx = passenger.idx,
                                                iin = passenger.iin,
                                                lastName = passenger.lastName,
                                                patronymic = passenger.patronymic,
                                                prefix = passenger.prefix,
                                                prefixedFullName = passenger.prefixedFullName,
                                                type = passenger.type,
                                                seatNumber = product.data.tickets.firstOrNull {
                                                   // Tickets are matched to the passenger by idx, and
                                                   // the first matching ticket wins. With tickets for
                                                   // idx 0 at seat 12 and idx 1 at seat 13, the
                                                   // passenger with idx 1 gets 13. If two tickets share
                                                   // idx 1, only the earlier one's seat is used, and
                                                   // with no match seatNumber is null. The search scans
                                                   // the ticket list once per passenger.
                                                   it.passengerIdx == passenger.idx
                                                }?.seatNumber
                                            )
                                        )
                                    }
                                },
                                tickets = buildList {
                                    // Tickets are copied into their own list in response order,
                                    // whether or not a passenger with their passengerIdx exists.
                                    // The domain ticket keeps passengerIdx but no seat number, so
                                    // the seat can be reached from the passenger side only.
                                    product.data.tickets.forEach { ticket ->
                                        add(
                                            RailwaysOrderDetails.RailwaysProduct.ProductData.RailwaysTicket(
                                                amount = ticket.amount,
                                                commission = ticket.commission,
                                                expressId = ticket.expressId,
                                                id = ticket.id,
                                                passengerIdx = ticket.passengerIdx
                                            )
                                        )
                                    }
                                },
                                order = RailwaysOrderDetails.RailwaysProduct.ProductData.Order(
                                    variant = product.data.order.variant,
                                    features = product.data.order.features?.map { feature ->
                                        RailwaysOrderDetails.RailwaysProduct.ProductData.Order.Feature(
                                            type = feature.type,
                                            payload = RailwaysOrderDetails.RailwaysProduct.ProductData.Order.Feature.Payload(
                                                prePaymentAmount = feature.payload.prePaymentAmount,
                                                surchargeAmount = feature.payload.surchargeAmount,
                                                surchargeExpiresAt = feature.payload.surchargeExpiresAt
                                            )
                                        )
                                    }
                                )
                            )
                        } else null,
                        expiresAt = product.expiresAt,
                        id = product.id,
                        order = product.order,
                        providerReference = product.providerReference,
                        status = product.status.getProductStatus(),
                        total = product.total,
                        type = product.type.getProductType()
                    )
                )
            }
        },
        clientId = orderInfo.clientId,
        contactEmail = orderInfo.contactEmail,
        contactName = orderInfo.contactName,
        contactPhone = orderInfo.contactPhone,
        createdAt = orderInfo.createdAt,
        expiresAt = orderInfo.expiresAt,
        id = orderInfo.id,
        number = orderInfo.number,
        status = orderInfo.status,
        total = orderInfo.total,
        userId = orderInfo.userId,
        isRoundtrip = orderInfo.products.find { x ->
            x.type == "rwflow.booking"
        }?.data?.let {
            (it as RailwaysOrderResponse.Product.ProductBooking.BookingData).order.variant == "RT"
        } ?: false,
        priceModifiers = orderInfo.priceModifiers
    )
}

/**
 * Turns a raw product status into the domain enum by exact, case-sensitive string comparison, and
 * each listed string maps to the constant of the same name. Any other value, including a listed
 * word in lower case such as "new", gives UNIDENTIFIED_STATUS, so a status the app does not know
 * causes no exception here.
 */
private fun String.getProductStatus(): RailwaysOrderDetails.RailwaysProduct.ProductStatus {
    // For example, "REFUND_PARTLY" gives REFUND_PARTLY while "REFUND_PARTIAL" gives
    // UNIDENTIFIED_STATUS, so code that reads a product's status has to allow for that constant
    // too.
    return when (this) {
        "NEW" -> RailwaysOrderDetails.RailwaysProduct.ProductStatus.NEW
        "PROCESS_IN_PROGRESS" -> RailwaysOrderDetails.RailwaysProduct.ProductStatus.PROCESS_IN_PROGRESS
        "PROCESS_PENDING" -> RailwaysOrderDetails.RailwaysProduct.ProductStatus.PROCESS_PENDING
        "PROCESS_OK" -> RailwaysOrderDetails.RailwaysProduct.ProductStatus.PROCESS_OK
        "PROCESS_ERROR" -> RailwaysOrderDetails.RailwaysProduct.ProductStatus.PROCESS_ERROR
        "PROCESS_MANUALLY" -> RailwaysOrderDetails.RailwaysProduct.ProductStatus.PROCESS_MANUALLY
        "REFUND_PARTLY" -> RailwaysOrderDetails.RailwaysProduct.ProductStatus.REFUND_PARTLY
        "REFUND_OK" -> RailwaysOrderDetails.RailwaysProduct.ProductStatus.REFUND_OK
        "REFUND_IN_PROGRESS" -> RailwaysOrderDetails.RailwaysProduct.ProductStatus.REFUND_IN_PROGRESS
        "REFUND_ERROR" -> RailwaysOrderDetails.RailwaysProduct.ProductStatus.REFUND_ERROR
        "CANCEL_IN_PROGRESS" -> RailwaysOrderDetails.RailwaysProduct.ProductStatus.CANCEL_IN_PROGRESS
        "CANCEL_ERROR" -> RailwaysOrderDetails.RailwaysProduct.ProductStatus.CANCEL_ERROR
        "CANCEL_OK" -> RailwaysOrderDetails.RailwaysProduct.ProductStatus.CANCEL_OK
        else -> RailwaysOrderDetails.RailwaysProduct.ProductStatus.UNIDENTIFIED_STATUS // handle unknown statuses
    }
}

/**
 * Matching is exact and case-sensitive, and anything unlisted becomes UNIDENTIFIED_TYPE. The
 * "rwflow.booking" string is also used for the isRoundtrip lookup, so both places must change
 * together.
 */
private fun String.getProductType(): RailwaysOrderDetails.RailwaysProduct.ProductType {
    // An unlisted type still yields a product with UNIDENTIFIED_TYPE rather than being skipped.
    // Its data is mapped anyway, since the data branch above checks only the data's class. For
    // example, "products.insurance" is unlisted and gives UNIDENTIFIED_TYPE, whereas
    // "products.railways-insurance" gives INSURANCE.
    return when(this) {
        "products.railways-insurance" -> RailwaysOrderDetails.RailwaysProduct.ProductType.INSURANCE
        "rwflow.booking" -> RailwaysOrderDetails.RailwaysProduct.ProductType.BOOKING
        "discount" -> RailwaysOrderDetails.RailwaysProduct.ProductType.DISCOUNT
        "products.uvu" -> RailwaysOrderDetails.RailwaysProduct.ProductType.UVU
        "products.superflex" -> RailwaysOrderDetails.RailwaysProduct.ProductType.SUPERFLEX
        else -> RailwaysOrderDetails.RailwaysProduct.ProductType.UNIDENTIFIED_TYPE
    }
}
