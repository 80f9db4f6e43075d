/*
 * Holds a railway order as an immutable tree of constructor values. The order carries contact and
 * client fields, a total, price modifiers and a list of products. Each product has its own status,
 * type and total, and may carry ProductData with the trip, passengers, tickets and an order block
 * of features. Nothing here parses, validates or computes, so amounts and times stay as strings
 * for the code that reads them. Private values cannot be read as properties from outside.
 */
package com.galnemex.aviaxaviata.plesso.shop.order.domain.model

import com.galnemex.aviaxaviata.plesso.shop.order.data.model.RailwaysOrderResponse

/**
 * This is a plain class, not a data class, so two instances compare by identity and its toString
 * lists no fields. priceModifiers reuses the data-layer RailwaysOrderResponse.PriceModifier type
 * instead of a domain type.
 */
class RailwaysOrderDetails(
    private val clientId: String,
    private val contactEmail: String,
    private val contactName: String,
    private val contactPhone: String,
    private val createdAt: String,
    private val expiresAt: String?,
    val id: String,
    val number: String,
    val products: List<RailwaysProduct>,
    private val status: String,
    val total: String,
    private val userId: String?,
    val isRoundtrip: Boolean,
    val priceModifiers: List<RailwaysOrderResponse.PriceModifier>
) {
    /**
     * As a data class it compares by all ten values, private ones included, and prints them all in
     * toString. data is nullable, so a product may carry no trip or passenger details.
     */
    data class RailwaysProduct(
        private val cost: String,
        private val createdAt: String,
        val data: ProductData?,
        private val expiresAt: String?,
        private val id: String,
        private val order: String,
        private val providerReference: String?,
        private val status: ProductStatus,
        val total: String,
        val type: ProductType
    ) {
        /**
         * Groups what one product describes: the trip, its travellers, the issued tickets and an
         * order block with optional features.
         */
        data class ProductData(
            val tripData: TripData,
            val passengers: List<RailwaysPassenger>,
            private val tickets: List<RailwaysTicket>,
            val order: Order
        ) {
            data class TripData(
                val arrivalStation: Station,
                val car: Car,
                private val carrier: String,
                val departureStation: Station,
                private val isTransit: Boolean,
                val trainLabel: String?,
                val trainNumber: String,
                val trainRoute: TrainRoute?,
                val tripDuration: String,
                private val withOnlineCheckIn: Boolean
            ) {
                /**
                 * at is the only time value per station and stays a raw string, so any formatting
                 * or time-zone handling falls to the reader.
                 */
                data class Station(
                    private val actualStationCode: String,
                    val actualStationName: String,
                    private val trainStationName: String?,
                    private val trainStationCode: String?,
                    val at: String,
                    private val stationCode: String,
                    private val stationName: String
                )

                data class Car(
                    val number: Int,
                    val variant: Int
                )

                data class TrainRoute(
                    val arrivalStation: String,
                    val departureStation: String
                )
            }

            /**
             * seatNumber is nullable, so display code must handle a passenger without a seat.
             * fullName and documentNumber are the only readable identity fields.
             */
            data class RailwaysPassenger(
                private val citizenshipCode: String?,
                private val dob: String?,
                val documentNumber: String,
                private val documentType: String,
                private val firstName: String,
                val fullName: String,
                private val gender: String?,
                private val idx: Int,
                private val iin: String,
                private val lastName: String,
                private val patronymic: String,
                private val prefix: String,
                private val prefixedFullName: String,
                private val type: String,
                val seatNumber: Int?
            )

            data class RailwaysTicket(
                private val amount: String,
                private val commission: String,
                private val expressId: String,
                private val id: String?,
                private val passengerIdx: Int
            )

            /**
             * features is both nullable and possibly empty, so readers must handle both cases
             * before iterating.
             */
            data class Order(
                private val variant: String?,
                val features: List<Feature>?
            ) {
                /**
                 * type is a free string rather than an enum, so any feature type is kept as
                 * received.
                 */
                data class Feature(
                    val type: String,
                    val payload: Payload
                ) {

                    /**
                     * Every field defaults to null, so a payload can be built from any subset of
                     * its values.
                     */
                    data class Payload(
                        private val prePaymentAmount: String? = null,
                        private val surchargeAmount: String? = null,
                        val surchargeExpiresAt: String? = null
                    )
                }
            }
        }

        /**
         * Constants are declared in a fixed order. Reordering them changes ordinal and compareTo
         * results for any code that relies on those.
         */
        enum class ProductStatus {
            NEW,
            PROCESS_IN_PROGRESS,
            PROCESS_OK,
            PROCESS_ERROR,
            PROCESS_MANUALLY,
            PROCESS_PENDING,
            CANCEL_IN_PROGRESS,
            CANCEL_OK,
            CANCEL_ERROR,
            REFUND_IN_PROGRESS,
            REFUND_OK,
            REFUND_PARTLY,
            REFUND_ERROR,
            UNIDENTIFIED_STATUS
        }

        /**
         * UNIDENTIFIED_TYPE is an ordinary constant here, and the same ordinal caveat applies to
         * this enum.
         */
        enum class ProductType {
            BOOKING,
            INSURANCE,
            SUPERFLEX,
            UVU,
            DISCOUNT,
            UNIDENTIFIED_TYPE
        }
    }

    companion object

}
