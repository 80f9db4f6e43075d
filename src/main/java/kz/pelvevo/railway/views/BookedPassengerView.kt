/*
 * Fills one booked-passenger row: name, document number, a seat description and an optional
 * insurance link. configure looks up the passenger's seat among the schema's chosen seats. It
 * builds the seat text from the car's tier count and, when the schema gives a non-zero offset
 * range, from whether the seat sits at the car's edge or in its middle. Without a schema, only the
 * seat number is shown. Insurance taps go to insuranceCLicked with the policy link.
 */
package kz.pelvevo.railway.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewBookedPassengerBinding
import kz.pelvevo.railway.order.model.Passenger
import kz.pelvevo.railway.order.model.Trip

class BookedPassengerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBookedPassengerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives the passenger's policyLink when the insurance view is tapped.
     */
    var insuranceCLicked: ((String?) -> Unit)? = null

    /**
     * Gives callers direct access to the row's line view; this class never changes it.
     */
    fun getLineView(): View = binding.line

    fun configure(
        passenger: Passenger,
        subtypeSchema: Trip.SubtypeSchema?,
        maxTier: Int? = null,
    ) {
        with(binding) {
            passengerName.text = passenger.name
            documentNumber.text =
                getContext().getString(R.string.booked_document_number, passenger.documentNumber)

            // Picks the chosen seat whose number equals the passenger's seat as an Int. first
            // throws NoSuchElementException when nothing matches, so whenever chosenSeats is
            // present, the booked seat must be in it.
            val seatInfo = if (subtypeSchema != null && subtypeSchema.info != null && subtypeSchema.info.chosenSeats != null)
                subtypeSchema.info.chosenSeats!!.first { it.number == passenger.seat.toInt() }
            else
                null

            if (subtypeSchema != null) {
                if (subtypeSchema.info.offset.max == 0 && subtypeSchema.info.offset.min == 0) {
                    // the seat's position within the car is unknown
                    when (maxTier) {
                        // With one tier there is nothing to add, so the text matches the no-schema
                        // case. A maxTier of null, or any value other than 1, 2 or 3, matches no
                        // branch and leaves placeNumber unchanged.
                        ONE_TIER_CAR -> placeNumber.text = getContext().getString(
                            R.string.seat_number_no_details,
                            passenger.seat
                        )
                        // In a two-tier car, tier 2 is the upper berth; tier 1, or missing seat
                        // info, reads as lower.
                        TWO_TIER_CAR -> placeNumber.text = getContext().getString(
                            R.string.seat_number_with_tier,
                            passenger.seat,
                            if (seatInfo?.tier == TWO_TIER_CAR)
                                getContext().getString(R.string.seat_details_upper_seat)
                            else
                                getContext().getString(R.string.seat_details_lower_seat)
                        )
                        // Three tiers map tier 3 to upper, tier 2 to middle, and anything else to
                        // lower, including a null tier.
                        THREE_TIER_CAR -> placeNumber.text = getContext().getString(
                            R.string.seat_number_with_tier,
                            passenger.seat,
                            when (seatInfo?.tier) {
                                THREE_TIER_CAR -> getContext().getString(R.string.seat_details_upper_seat)
                                TWO_TIER_CAR -> getContext().getString(R.string.seat_details_middle_seat)
                                else -> getContext().getString(R.string.seat_details_lower_seat)
                            }
                        )
                    }
                } else {
                    // the seat's position within the car is known
                    val offset = seatInfo?.offsetLeft
                    // A seat is at the edge when its offsetLeft equals either bound. With min 0
                    // and max 120, offset 120 gives the edge text and 60 gives the middle text. A
                    // null offset from missing seat info matches neither bound and reads as
                    // middle.
                    val offsetDetail =
                        if (offset == subtypeSchema.info.offset.min || offset == subtypeSchema.info.offset.max)
                            getContext().getString(R.string.seat_details_car_edge)
                        else getContext().getString(R.string.seat_details_car_middle)

                    when (maxTier) {
                        // One tier reuses the tier format string, putting the edge or middle
                        // detail in the tier slot.
                        ONE_TIER_CAR -> placeNumber.text = getContext().getString(
                            R.string.seat_number_with_tier, passenger.seat, offsetDetail
                        )
                        TWO_TIER_CAR -> placeNumber.text = getContext().getString(
                            R.string.seat_number_with_tier_and_offset,
                            passenger.seat,
                            if (seatInfo?.tier == TWO_TIER_CAR)
                                getContext().getString(R.string.seat_details_upper_seat)
                            else
                                getContext().getString(R.string.seat_details_lower_seat),
                            offsetDetail
                        )
                        THREE_TIER_CAR -> placeNumber.text = getContext().getString(
                            R.string.seat_number_with_tier_and_offset,
                            passenger.seat,
                            when (seatInfo?.tier) {
                                THREE_TIER_CAR -> getContext().getString(R.string.seat_details_upper_seat)
                                TWO_TIER_CAR -> getContext().getString(R.string.seat_details_middle_seat)
                                else -> getContext().getString(R.string.seat_details_lower_seat)
                            },
                            offsetDetail
                        )
                    }
                }
            } else {
                // No schema means neither tier nor position is known, so maxTier is ignored.
                placeNumber.text = getContext().getString(
                    R.string.seat_number_no_details,
                    passenger.seat
                )
            }

            // The insurance view is only ever made visible here, never hidden. A blank link leaves
            // it as the layout or an earlier configure call left it.
            if (!passenger.policyLink.isNullOrBlank()) {
                insurance.visibility = View.VISIBLE
                insurance.setOnClickListener {
                    insuranceCLicked?.invoke(passenger.policyLink)
                }
            }
        }
    }

    companion object {
        private const val ONE_TIER_CAR = 1
        private const val TWO_TIER_CAR = 2
        private const val MIDDLE_TIER = 2
        private const val THREE_TIER_CAR = 3
    }

}
