/*
 * Wraps a Wagon as an item for a delegate adapter, which compares items by id, content and
 * payload. DistinctSeatWagon turns the difference between an old and a new wagon into a
 * ChangePayload describing a single seat-related change, while CommonSeatWagon reports no payload
 * for any change. Each item's content is a wrapper whose equality decides whether two items hold
 * the same contents.
 */
package kz.pelvevo.railway.trip.wagons.data.model.delegates

import kz.pelvevo.railway.extensions.identifier
import kz.pelvevo.railway.trip.wagons.data.model.Wagon
import kz.pelvevo.railway.trip.wagons.viewmodel.WagonsUIAction
import kz.galnemex.compositeadapter.DelegateAdapterItem

sealed class WagonSectionDelegate : DelegateAdapterItem {

    /**
     * Two contents are equal only if the wagons are equal and their selected seats and highlighted
     * seat type also match; the hash uses only the wagon.
     */
    inner class WagonSectionContent(private val wagon: Wagon) {
        override fun equals(other: Any?): Boolean {
            return other is WagonSectionContent
                    && other.wagon == wagon
                    && other.wagon.selectedSeats == wagon.selectedSeats
                    && other.wagon.highlightSeatType == wagon.highlightSeatType
        }

        override fun hashCode(): Int {
            return wagon.hashCode()
        }
    }

    data class DistinctSeatWagon(val wagon: Wagon) : WagonSectionDelegate() {

        /**
         * This item is the old state and other is the new one; checks run in order, so a direction
         * change hides any seat or highlight change.
         */
        override fun payload(other: Any): DelegateAdapterItem.Payloadable {
            return if (other is DistinctSeatWagon) {

                //we should recompose wagon section if it has other configuration
                if (other.wagon.direction != wagon.direction) {
                    DelegateAdapterItem.ChangePayload.None
                }

                //if not null then user pressed seat type change in bottom sheet
                else if (other.wagon.highlightSeatType != null
                    && other.wagon.highlightSeatType != wagon.highlightSeatType
                ) {
                    return ChangePayload.HighlightSeatTypeChanged(
                        other.wagon.highlightSeatType!!
                    )
                }

                //check if selectedSeats has changed
                else if (other.wagon.selectedSeats != wagon.selectedSeats) {

                    //check if new seat was selected (current size of selected seats is smaller)
                    if (other.wagon.selectedSeats.size > wagon.selectedSeats.size) {
                        return ChangePayload.NewSeatSelected(other.wagon.selectedSeats)
                    }

                    //user clicked on deselected all seat in bottom sheet
                    else if (other.wagon.selectedSeats.isEmpty()) {
                        return ChangePayload.DeselectAllSeats
                    }

                    //check which seat was deselected
                    else {
                        // Only the first old seat missing from the new list is reported: old [3,
                        // 7] and new [3] give SeatDeselected(7), and old [3] and new [5] give
                        // SeatDeselected(3).
                        wagon.selectedSeats.forEach { savedSeat ->
                            if (other.wagon.selectedSeats.find { trip -> trip == savedSeat } == null) {
                                return ChangePayload.SeatDeselected(savedSeat)
                            }
                        }
                        // Reached when every old seat is still present, such as old [3, 7] and new
                        // [7, 3].
                        DelegateAdapterItem.ChangePayload.None
                    }
                } else {
                    DelegateAdapterItem.ChangePayload.None
                }
            } else {
                DelegateAdapterItem.ChangePayload.None
            }
        }

        override fun id(): Any {
            return identifier
        }

        override fun content(): Any {
            return WagonSectionContent(wagon)
        }
    }

    data class CommonSeatWagon(val wagon: Wagon) : WagonSectionDelegate() {

        override fun payload(other: Any): DelegateAdapterItem.Payloadable {
            return DelegateAdapterItem.ChangePayload.None
        }

        override fun id(): Any {
            return identifier
        }

        override fun content(): Any {
            // Resolves to the nested WagonSectionContent below, not the outer one.
            return WagonSectionContent(wagon)
        }

        /**
         * Unlike the outer wrapper, equality here ignores highlightSeatType.
         */
        inner class WagonSectionContent(private val wagon: Wagon) {
            override fun equals(other: Any?): Boolean {
                return other is WagonSectionContent
                        && other.wagon == wagon
                        && other.wagon.selectedSeats == wagon.selectedSeats
            }

            override fun hashCode(): Int {
                return wagon.hashCode()
            }
        }
    }

    /**
     * Payload kinds that DistinctSeatWagon can return in place of ChangePayload.None.
     */
    sealed class ChangePayload : DelegateAdapterItem.Payloadable {
        data class HighlightSeatTypeChanged(val highlightSeatType: WagonsUIAction.HighlightSeatType) :
            ChangePayload()

        data class SeatDeselected(val deselectedSeat: Int) : ChangePayload()
        data class NewSeatSelected(val selectedSeats: List<Int>) : ChangePayload()
        object DeselectAllSeats : ChangePayload()
    }

    abstract override fun id(): Any
    abstract override fun content(): Any
    abstract override fun payload(other: Any): DelegateAdapterItem.Payloadable
}
