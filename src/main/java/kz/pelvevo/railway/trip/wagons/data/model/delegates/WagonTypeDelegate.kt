/*
 * Models railway wagon-type rows as items for a composite delegate adapter: OneWagon describes one
 * wagon type, while TwoWagon and MultipleWagon each wrap a list of OneWagon with identical logic.
 * Each variant implements id() via getIdentifier, content() as an inner WagonTypeContent whose
 * equals decides whether two items show the same thing, and payload(other), which names what
 * changed. List variants report either the whole new list or only a new background color. OneWagon
 * reports the other wagon whole. Content equality and payload compare different fields, so one can
 * see a change the other does not.
 */
package kz.pelvevo.railway.trip.wagons.data.model.delegates

import kz.pelvevo.railway.extensions.getIdentifier
import kz.galnemex.compositeadapter.DelegateAdapterItem

sealed class WagonTypeDelegate : DelegateAdapterItem {

    /**
     * wagons is var, but content() passes the list held at call time, so reassigning wagons later
     * leaves an already built content unchanged.
     */
    data class TwoWagon(var wagons: List<OneWagon>) : WagonTypeDelegate() {

        override fun content(): Any = WagonTypeContent(wagons)

        override fun id() = this.getIdentifier()

        /**
         * Walks other's list by index and stops at the first index whose wagons differ, so later
         * indexes are never checked. Example: if index 0 differs only in backgroundColor and index
         * 1 differs in minPrice, the result is SelectedWagonTypeChange with index 0's color, not
         * WagonsTypesChanged.
         */
        override fun payload(other: Any): Payloadable {
            if (other is TwoWagon) {
                // This list is indexed with other's indexes, so it must hold at least as many
                // wagons as other's; entries here beyond other's size are never looked at.
                for (wagon in other.wagons.withIndex()) {
                    // Any one of these fields differing at the same index gives a full list
                    // change. For example, a change in price alone matches here.
                    if (wagons[wagon.index].wagonTypeName != wagon.value.wagonTypeName
                                || wagons[wagon.index].minPrice != wagon.value.minPrice
                                || wagons[wagon.index].totalFreeSeats != wagon.value.totalFreeSeats
                                || wagons[wagon.index].wagonId != wagon.value.wagonId
                                || wagons[wagon.index].isExchange != wagon.value.isExchange
                                || wagons[wagon.index].hasReviews != wagon.value.hasReviews
                                || wagons[wagon.index].isForward != wagon.value.isForward) {
                        // Carries other's whole list, the new state, rather than only the wagon
                        // that differed.
                        return ChangePayload.WagonsTypesChanged(wagons = other.wagons)
                    }
                    // Reached only when the seven fields above match at this index, so a color
                    // change alone gets this smaller payload.
                    if (wagons[wagon.index].backgroundColor != wagon.value.backgroundColor) {
                        return ChangePayload.SelectedWagonTypeChange(
                            backgroundColor = wagon.value.backgroundColor
                        )
                    }
                }
            }
            // Also reached when other's list is empty, since the loop then never runs.
            return DelegateAdapterItem.ChangePayload.None
        }

        override fun toString(): String {
            return "TwoWagon(wagons=$wagons)"
        }


        /**
         * Inner class, so each instance also refers to its TwoWagon; equality and hashing read
         * only the list passed in.
         */
        inner class WagonTypeContent(private val wagons: List<OneWagon>) {
            // Equal when other holds as many wagons and every wagon here has a match in other with
            // the same compared fields.
            override fun equals(other: Any?): Boolean {
                if (other is WagonTypeContent) {
                    for (wagon in wagons) {
                        // find takes the first wagon with that name, so with duplicate names in
                        // other only the first is compared. Matching by name ignores order: [A, B]
                        // equals [B, A] when the fields agree.
                        val gotWagon = other.wagons.find { it.wagonTypeName == wagon.wagonTypeName }
                        if (gotWagon == null) {
                            return false
                        }
                        // wagonId and isExchange are not compared here, so wagons differing only
                        // in those count as equal content, although payload treats such a
                        // difference as a full list change.
                        if (gotWagon.isForward != wagon.isForward
                            || gotWagon.backgroundColor != wagon.backgroundColor
                            || gotWagon.hasReviews != wagon.hasReviews
                            || gotWagon.minPrice != wagon.minPrice
                            || gotWagon.totalFreeSeats != wagon.totalFreeSeats
                        ) {
                            return false
                        }
                    }
                    // Checked after the loop: without it, an other list holding every wagon here
                    // plus extra ones would count as equal.
                    return other.wagons.size == wagons.size
                }
                return false
            }

            /**
             * Delegates to the list, so equal lists hash alike.
             */
            override fun hashCode(): Int {
                return wagons.hashCode()
            }
        }


        /**
         * Nested in TwoWagon, so these are separate types from MultipleWagon's same-named
         * payloads, and a handler must match on the right one.
         */
        sealed class ChangePayload : Payloadable {
            data class SelectedWagonTypeChange(val backgroundColor: Int) : ChangePayload()

            data class WagonsTypesChanged(val wagons: List<OneWagon>) : ChangePayload()
        }
    }

    /**
     * Same comparison rules as TwoWagon, with its own nested content and payload types; a
     * MultipleWagon and a TwoWagon never produce a payload against each other.
     */
    data class MultipleWagon(var wagons: List<OneWagon>) : WagonTypeDelegate() {
        override fun content(): Any = WagonTypeContent(wagons)

        override fun id() = this.getIdentifier()

        override fun payload(other: Any): Payloadable {
            // Only a MultipleWagon as other can yield a change here; any other type returns
            // None.
            if (other is MultipleWagon) {
                for (wagon in other.wagons.withIndex()) {
                    // backgroundColor is left out of this check and handled next, so a color
                    // difference alone gives the smaller payload.
                    if (wagons[wagon.index].wagonTypeName != wagon.value.wagonTypeName
                                || wagons[wagon.index].minPrice != wagon.value.minPrice
                                || wagons[wagon.index].totalFreeSeats != wagon.value.totalFreeSeats
                                || wagons[wagon.index].wagonId != wagon.value.wagonId
                                || wagons[wagon.index].isExchange != wagon.value.isExchange
                                || wagons[wagon.index].hasReviews != wagon.value.hasReviews
                                || wagons[wagon.index].isForward != wagon.value.isForward) {
                        return ChangePayload.WagonsTypesChanged(wagons = other.wagons)
                    }
                    if (wagons[wagon.index].backgroundColor != wagon.value.backgroundColor) {
                        return ChangePayload.SelectedWagonTypeChange(
                            backgroundColor = wagon.value.backgroundColor
                        )
                    }
                }
            }
            return DelegateAdapterItem.ChangePayload.None
        }

        override fun toString(): String {
            return "MultipleWagon(wagons=$wagons)"
        }


        /**
         * Matches wagons by wagonTypeName rather than by position, comparing the same five fields
         * as TwoWagon's content.
         */
        inner class WagonTypeContent(private val wagons: List<OneWagon>) {
            // Equal when other holds as many wagons and every wagon here has a match in other with
            // the same compared fields.
            override fun equals(other: Any?): Boolean {
                if (other is WagonTypeContent) {
                    for (wagon in wagons) {
                        val gotWagon = other.wagons.find { it.wagonTypeName == wagon.wagonTypeName }
                        if (gotWagon == null) {
                            return false
                        }
                        if (gotWagon.isForward != wagon.isForward
                            || gotWagon.backgroundColor != wagon.backgroundColor
                            || gotWagon.hasReviews != wagon.hasReviews
                            || gotWagon.minPrice != wagon.minPrice
                            || gotWagon.totalFreeSeats != wagon.totalFreeSeats
                        ) {
                            return false
                        }
                    }
                    return other.wagons.size == wagons.size
                }
                return false
            }

            override fun hashCode(): Int {
                return wagons.hashCode()
            }
        }

        sealed class ChangePayload : Payloadable{

            data class SelectedWagonTypeChange(val backgroundColor: Int) : ChangePayload()

            data class WagonsTypesChanged(val wagons: List<OneWagon>) : ChangePayload()
        }
    }

    /**
     * backgroundColor is the only var field; content() leaves it out, while the data-class equals
     * and payload include it.
     */
    data class OneWagon(
        val isForward: Boolean,
        val wagonTypeName: String,
        val minPrice: Int,
        val totalFreeSeats: Int,
        val wagonId: String,
        val isExchange: Boolean,
        val hasReviews: Boolean,
        var backgroundColor: Int,
    ) : WagonTypeDelegate() {


        /**
         * Leaves out backgroundColor, so two wagons differing only in color have equal content.
         */
        override fun content(): Any = WagonTypeContent(
            isForward,
            wagonTypeName,
            minPrice,
            totalFreeSeats,
            wagonId,
            isExchange,
            hasReviews
        )

        override fun id() = this.getIdentifier()

        /**
         * Compares every field except isForward. Example: wagons differing only in isForward have
         * unequal content yet return None here; wagons differing only in backgroundColor have
         * equal content yet return a ChangePayload.
         */
        override fun payload(other: Any): Payloadable {
            if (other is OneWagon) {
                if (wagonTypeName != other.wagonTypeName
                    || minPrice != other.minPrice
                    || totalFreeSeats != other.totalFreeSeats
                    || wagonId != other.wagonId
                    || isExchange != other.isExchange
                    || hasReviews != other.hasReviews
                    || backgroundColor != other.backgroundColor) {
                    // Carries the other wagon whole, so the receiver gets every new value,
                    // backgroundColor included.
                    return ChangePayload(
                        other
                    )
                }
            }
            return DelegateAdapterItem.ChangePayload.None
        }

        data class ChangePayload(val wagon: OneWagon) : Payloadable

        /**
         * Inner, so each instance also refers to its OneWagon; equals and hashCode read only the
         * seven copied values.
         */
        inner class WagonTypeContent(
            private val isForward: Boolean,
            private val wagonTypeName: String,
            private val minPrice: Int,
            private val totalFreeSeats: Int,
            private val wagonId: String,
            private val isExchange: Boolean,
            private val hasReviews: Boolean,
        ) {

            override fun equals(other: Any?): Boolean {
                return other is WagonTypeContent
                        && other.wagonTypeName == wagonTypeName
                        && other.minPrice == minPrice
                        && other.totalFreeSeats == totalFreeSeats
                        && other.wagonId == wagonId
                        && other.isExchange == isExchange
                        && other.hasReviews == hasReviews
                        && other.isForward == isForward
            }

            /**
             * Hashes the same seven values that equals compares.
             */
            override fun hashCode(): Int {
                return listOf(isForward, wagonTypeName, minPrice, totalFreeSeats, wagonId, isExchange, hasReviews)
                    .hashCode()
            }
        }

    }
}
