/*
 * Describes one wagon-type header row for a composite adapter. The adapter gets its identity from
 * id(), whether it changed from content(), and what changed from payload(). content() wraps only
 * the highlighted seat type, type code and special name, so a change in price, tiers, amenities
 * visibility or exchange flag alone leaves content equal.
 */
package kz.pelvevo.railway.trip.wagons.data.model.delegates

import kz.pelvevo.railway.extensions.getIdentifier
import kz.pelvevo.railway.trip.wagons.viewmodel.WagonsUIAction
import kz.galnemex.compositeadapter.DelegateAdapterItem

data class WagonSectionHeaderDelegate(
    val price: Int,
    val wagonTypeCode: String,
    val wagonSpecialName: String?,
    val maxTiers: Int,
    val isWagonAmenitiesVisible: Boolean,
    val isExchange: Boolean,
    val highlightSeatType: WagonsUIAction.HighlightSeatType?,
) : DelegateAdapterItem {

    override fun content() = WagonSectionHeaderContent(highlightSeatType, wagonTypeCode, wagonSpecialName)

    override fun id() = getIdentifier()

    // Only a change of the highlighted seat type is delivered as a partial update.
    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        if (other is WagonSectionHeaderDelegate) {
            if (other.highlightSeatType != highlightSeatType) {
                // Carries the newer item's value, which is null when the highlight is cleared.
                return ChangePayload.HighlightSeatTypeChanged(other.highlightSeatType)
            }
        }
        // Also reached when other is not a header delegate.
        return DelegateAdapterItem.ChangePayload.None
    }

    sealed class ChangePayload : DelegateAdapterItem.Payloadable {
        data class HighlightSeatTypeChanged(val highlightSeatType: WagonsUIAction.HighlightSeatType?) :
            ChangePayload()
    }

    inner class WagonSectionHeaderContent(
        private val highlightSeatType: WagonsUIAction.HighlightSeatType?,
        private val wagonTypeCode: String,
        private val wagonSpecialName: String?,
    ) {
        /**
         * The enclosing delegate is not compared, so contents from headers with different prices
         * still count as equal.
         */
        override fun equals(other: Any?) = other is WagonSectionHeaderContent &&
            other.highlightSeatType == this.highlightSeatType &&
            other.wagonTypeCode == this.wagonTypeCode &&
            other.wagonSpecialName == this.wagonSpecialName

        override fun hashCode(): Int {
            // A null field hashes as 0 and each field folds in as 31 * result + hash, over the
            // same fields equals checks.
            var result = highlightSeatType?.hashCode() ?: 0
            result = 31 * result + wagonTypeCode.hashCode()
            result = 31 * result + (wagonSpecialName?.hashCode() ?: 0)
            return result
        }
    }
}
