/*
 * Draws one seat cell: a number label whose text colour, background and enabled state follow the
 * seat's status and tier level. configure must run first, because it stores the Seat that
 * changePlaceBackground and setSelected read. Until then changePlaceBackground does nothing, and
 * clearing the selection leaves the label colour as it is. changePlaceBackground swaps in a
 * highlighted background when the action matches the seat's tier. setSelected makes the text white
 * while the seat is selected and restores the level colour when the selection is cleared.
 */
package kz.pelvevo.railway.trip.wagons.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewPlaceNewBinding
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SeatStatus
import kz.pelvevo.railway.trip.wagons.viewmodel.WagonsUIAction

class WagonPlaceViewNew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Inflated with this layout as parent and attached at once, so the number label is a child of
     * this view.
     */
    private val binding = ViewPlaceNewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The last seat passed to configure. It is null until then, so the wagonMaxTier and level
     * checks below match no branch.
     */
    private var seatInfo: Seat? = null

    /**
     * Re-applies the level background and uses the highlighted drawable only when the action
     * targets this seat's tier. For example, level 2 with UpperSeatsCheck gives
     * bg_place_green_highlighted, while level 2 with LowerSeatsCheck gives bg_place_new.
     */
    fun changePlaceBackground(highlightSeatType: WagonsUIAction.HighlightSeatType) {
        // One-tier wagons keep the plain style from configure and ignore highlighting.
        if (seatInfo?.wagonMaxTier == 1) return
        binding.placeNumber.run {
            // Levels other than 1, 2 and 3, or a missing info, leave the label untouched.
            when (seatInfo?.info?.level) {
                1 -> {
                    // This is the label's own selected state. A selected label keeps the white
                    // text set in setSelected, and only its background changes.
                    if (!isSelected) {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.seat_lower_color
                            )
                        )
                    }
                    val bgRes =
                        if (highlightSeatType is WagonsUIAction.HighlightSeatType.LowerSeatsCheck) {
                            R.drawable.bg_place_blue_highlighted
                        } else {
                            R.drawable.bg_place_new_blue
                        }
                    setBackgroundResource(bgRes)
                }
                2 -> {
                    if (!isSelected) {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.green_main
                            )
                        )
                    }
                    val bgRes =
                        if (highlightSeatType is WagonsUIAction.HighlightSeatType.UpperSeatsCheck) {
                            R.drawable.bg_place_green_highlighted
                        } else {
                            R.drawable.bg_place_new
                        }
                    setBackgroundResource(bgRes)
                }
                3 -> {
                    if (!isSelected) {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.seat_third_tier_color
                            )
                        )
                    }
                    val bgRes =
                        if (highlightSeatType is WagonsUIAction.HighlightSeatType.ThirdTierSeatsCheck) {
                            R.drawable.bg_place_purple_highlighted
                        } else {
                            R.drawable.bg_place_new_purple
                        }
                    setBackgroundResource(bgRes)
                }
            }
        }
    }

    /**
     * Binds a seat to this view. It returns null only when a free seat in a multi-tier wagon has
     * no info; by then the text and enabled state are set but no colour has been applied. Every
     * other path returns Unit.
     */
    fun configure(seat: Seat): Unit? {
        seatInfo = seat
        // The whole Seat is kept as the view tag, and the place number becomes the view id, so the
        // cell can be looked up by place number.
        tag = seat
        id = seat.place
        binding.placeNumber.run {
            text = seat.place.toString()
            if (seat.status == SeatStatus.FREE) {
                isEnabled = true
                // One-tier wagons get a single neutral style whatever the level, and the info
                // lookup is skipped.
                if (seat.wagonMaxTier == 1) {
                    setTextColor(ContextCompat.getColor(context, R.color.text_dark_2022))
                    setBackgroundResource(R.drawable.bg_place_new_one_tier_wagon)
                    return Unit
                }
                val info = seat.info ?: return null
                // Each level picks a colour pair (1 blue, 2 green, 3 purple), matching the
                // non-highlighted drawables used in changePlaceBackground.
                when (info.level) {
                    1 -> {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.seat_lower_color
                            )
                        )
                        setBackgroundResource(R.drawable.bg_place_new_blue)
                    }
                    2 -> {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.green_main
                            )
                        )
                        setBackgroundResource(R.drawable.bg_place_new)
                    }
                    3 -> {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.seat_third_tier_color
                            )
                        )
                        setBackgroundResource(R.drawable.bg_place_new_purple)
                    }
                }
            } else {
                // Seats that are not free are disabled, and only their text is greyed; the
                // background is not changed here.
                isEnabled = false
                setTextColor(ContextCompat.getColor(context, R.color.place_number_disabled_color))
            }
        }
        return Unit
    }

    /**
     * Selecting forces white text. Deselecting recomputes the same text colour that configure
     * picks from seatInfo.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.placeNumber.run {
            if (selected) {
                setTextColor(ContextCompat.getColor(context, R.color.text_color_white))
            } else {
                seatInfo?.let {
                    if (it.wagonMaxTier == 1) {
                        setTextColor(ContextCompat.getColor(context, R.color.text_dark_2022))
                        // Returns from setSelected itself and skips the level lookup.
                        return
                    }
                    when (it.info?.level) {
                        1 -> { setTextColor(ContextCompat.getColor(context, R.color.seat_lower_color)) }
                        2 -> { setTextColor(ContextCompat.getColor(context, R.color.green_main)) }
                        3 -> { setTextColor(ContextCompat.getColor(context, R.color.seat_third_tier_color)) }
                    }
                }
            }
        }
    }
}
