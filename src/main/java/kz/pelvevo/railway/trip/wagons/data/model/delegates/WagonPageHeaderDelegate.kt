/*
 * Describes one header row of a wagon page, holding departure and arrival date, time and station
 * as strings, as an item for a composite delegate adapter. The adapter can compare rows through
 * id(), content() and payload(). content() wraps all six fields in an object with value equality.
 * payload() carries the new row's values only when a date or station differs.
 */
package kz.pelvevo.railway.trip.wagons.data.model.delegates

import kz.pelvevo.railway.extensions.getIdentifier
import kz.galnemex.compositeadapter.DelegateAdapterItem

data class WagonPageHeaderDelegate(
    val departureDate: String,
    val departureTime: String,
    val departureStation: String,
    val arrivalDate: String,
    val arrivalTime: String,
    val arrivalStation: String
) : DelegateAdapterItem {

    /**
     * Content equality covers all six fields, so a change in a departure or arrival time alone
     * still makes the contents unequal.
     */
    override fun content(): Any {
        return WagonPageHeaderContent(departureDate, departureTime, departureStation, arrivalDate, arrivalTime, arrivalStation)
    }

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        val noPayload = DelegateAdapterItem.ChangePayload.None

        return if (other is WagonPageHeaderDelegate){
            // Times are not compared here, so if only a time differs, this returns None even
            // though content() differs.
            if (other.departureDate != this.departureDate || other.arrivalDate != this.arrivalDate || other.departureStation != this.departureStation || other.arrivalStation != this.arrivalStation){
                // The payload carries the values of the other row, not this one's.
                ChangePayload(
                    other.departureDate,
                    other.departureTime,
                    other.departureStation,
                    other.arrivalDate,
                    other.arrivalTime,
                    other.arrivalStation
                )
            } else {
                noPayload
            }
        } else {
            noPayload
        }
    }

    override fun id(): Any {
        return this.getIdentifier()
    }

    /**
     * Being inner, each instance also holds its enclosing delegate, but equals and hashCode ignore
     * it and compare only the six strings.
     */
    inner class WagonPageHeaderContent(
        val departureDate: String,
        val departureTime: String,
        val departureStation: String,
        val arrivalDate: String,
        val arrivalTime: String,
        val arrivalStation: String
    ) {
        override fun equals(other: Any?): Boolean {
            return other is WagonPageHeaderContent
                    && other.departureDate == this.departureDate
                    && other.departureTime == this.departureTime
                    && other.departureStation == this.departureStation
                    && other.arrivalDate == this.arrivalDate
                    && other.arrivalTime == this.arrivalTime
                    && other.arrivalStation == this.arrivalStation

        }

        /**
         * Hashes the same six fields that equals compares, so equal contents always get equal hash
         * codes.
         */
        override fun hashCode(): Int {
            var result = departureDate.hashCode()
            result = 31 * result + departureTime.hashCode()
            result = 31 * result + departureStation.hashCode()
            result = 31 * result + arrivalDate.hashCode()
            result = 31 * result + arrivalTime.hashCode()
            result = 31 * result + arrivalStation.hashCode()
            return result
        }
    }

    data class ChangePayload(
        val departureDate: String,
        val departureTime: String,
        val departureStation: String,
        val arrivalDate: String,
        val arrivalTime: String,
        val arrivalStation: String
    ) : DelegateAdapterItem.Payloadable

}
