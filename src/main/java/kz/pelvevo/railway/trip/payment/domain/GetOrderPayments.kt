/*
 * Loads the payment methods for a booked order and merges them with the booking response into one
 * BookData. run asks the repository for methods by the response's monolithOrderId. On success it
 * passes them to platformResponseMapper with no new-style methods. On failure it returns the
 * exception. Success travels in Either.Left and failure in Either.Right, so callers must read the
 * sides that way. The mapper copies the price, ids and expiry, then rebuilds every trip as a
 * Booking whose tickets and passengers come from the two private mappers below.
 */
package kz.pelvevo.railway.trip.payment.domain

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.UseCase
import kz.pelvevo.railway.extensions.leftTimeInMillis
import kz.pelvevo.railway.order.model.BookedTrain
import kz.pelvevo.railway.order.model.Booking
import kz.pelvevo.railway.order.model.Car
import kz.pelvevo.railway.order.model.OrderResponse
import kz.pelvevo.railway.order.model.Passenger
import kz.pelvevo.railway.order.model.Station
import kz.pelvevo.railway.order.model.Ticket
import kz.pelvevo.railway.order.model.TrainDirection
import kz.pelvevo.railway.order.model.Trip
import kz.pelvevo.railway.trip.payment.data.IPaymentRepository
import kz.pelvevo.railway.trip.payment.data.model.BookData
import kz.pelvevo.railway.trip.payment.data.model.PaymentMethod
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse
import payment.domain.model.OrderPayment

class GetOrderPayments constructor(
    private val repository: IPaymentRepository
) :
    UseCase<BookData, PlatformBookResponse> {
    override suspend fun run(params: PlatformBookResponse): Either<BookData, Exception> {
        val monolithId = params.monolithOrderId
        return when (val response = repository.getPaymentMethods(monolithId)) {
            is Result.Success -> {
                Either.Left(
                    platformResponseMapper(
                        params,
                        response.data.paymentMethods,
                        null
                    )
                )
            }
            is Result.Error -> Either.Right(response.exception)
        }
    }
}

/**
 * This is a public top-level lambda, so other callers may pass a non-null newMethods. The third
 * argument is always null when the call comes from run.
 */
val platformResponseMapper = {
    platformResponse: PlatformBookResponse,
    methods: List<PaymentMethod>?,
    newMethods: OrderPayment? ->
    BookData().apply {
        amount = platformResponse.price
        monolithOrderId = platformResponse.monolithOrderId
        paymentMethods = methods
        newPaymentMethods = newMethods
        // The expiry goes through the leftTimeInMillis extension on the way in, so BookData holds
        // that extension's result rather than the raw expiresIn.
        expiresIn = platformResponse.expiresIn.leftTimeInMillis()
        // Inside apply, the bare paymentMethods refers to the BookData property set just above.
        // That assignment must come before this constructor, or the order gets the old value. The
        // round-trip flag is true only when the variant description equals "Roundtrip" exactly,
        // including case.
        order = OrderResponse(
            platformResponse.monolithOrderId,
            platformResponse.shopId,
            platformResponse.billId,
            platformResponse.variant.description == "Roundtrip",
            platformResponse.price,
            platformResponse.trips.map {
                // One Booking is built per trip. Its tickets and passengers are mapped from the
                // same ticket list, so they share order and length. For example, 3 tickets give
                // passsengerCount 3, 3 Ticket objects and 3 Passenger objects. The train number
                // fills both BookedTrain.number and trainNumber.
                Booking(
                    orderId = platformResponse.monolithOrderId,
                    stationFrom = it.stationFromName,
                    stationTo = it.stationToName,
                    depDate = it.placeSearch.adminDepartureDatetime,
                    arrDate = it.placeSearch.adminArrivalDatetime,
                    trip = Trip(
                        duration = it.duration,
                        car = Car(
                            train = BookedTrain(
                                sign = it.car.train.fullName,
                                number = it.car.train.number,
                                direction = TrainDirection(
                                    stationFrom = Station(
                                        code = it.car.train.direction.stationFrom.code,
                                        nameShort = it.car.train.direction.stationFrom.nameShort,
                                        nameFull = it.car.train.direction.stationFrom.nameFull
                                    ),
                                    stationTo = Station(
                                        code = it.car.train.direction.stationTo.code,
                                        nameShort = it.car.train.direction.stationTo.nameShort,
                                        nameFull = it.car.train.direction.stationTo.nameFull
                                    )
                                )
                            )
                        )
                    ),
                    trainNumber = it.car.train.number,
                    carType = it.car.variant.description,
                    carNumber = "${it.car.number}",
                    passsengerCount = it.tickets.size,
                    tickets = ArrayList(it.tickets.map { t -> ticketsMapper(t) }),
                    passengers = it.tickets.map { t -> passengerMapper(t) }
                )
            },
            "",
            paymentMethods,
            null,
            "",
            platformResponse.customerType
        )
    }
}

/**
 * Only id, passengerName and seat come from the response. carNumber, state and trainNumber are set
 * to empty strings and idx to 0 on every ticket. A seatNumber of 12 becomes the string "12".
 */
private val ticketsMapper: (PlatformBookResponse.Tickets) -> Ticket = {
    Ticket(
        id = it.documentNumber,
        carNumber = "",
        passengerName = it.fullName,
        state = "",
        seat = "${it.seatNumber}",
        trainNumber = "",
        idx = 0
    )
}

/**
 * id and seat use the same sources as ticketsMapper, so each Passenger matches its Ticket at the
 * same index.
 */
private val passengerMapper: (PlatformBookResponse.Tickets) -> Passenger = {
    Passenger(
        name = it.fullName,
        id = it.documentNumber,
        seat = "${it.seatNumber}"
    )
}
