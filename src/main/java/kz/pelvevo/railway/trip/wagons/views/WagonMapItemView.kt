/*
 * Builds one section of a wagon seat map. configure turns a list of Seat objects into
 * WagonPlaceView children of containerLayout, placing each with top and left margins chosen by its
 * index and by the wagon variant or type. Every place view sends its clicks back to this view.
 * There, onClick asks wagonMapDelegate whether the seat may be selected or deselected before
 * flipping its state, and reports a passenger's gender and route through genderClicked.
 * configureSelected later syncs the selected state of free seats with an outside list, and clear
 * removes all place views before the section is reused.
 */
package kz.pelvevo.railway.trip.wagons.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.graphics.ColorUtils

import java.util.ArrayList

import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewWagonMapItemBinding
import kz.pelvevo.railway.trip.wagons.adapter.WagonMapDelegate
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SeatStatus
import kz.pelvevo.railway.trip.wagons.data.model.WagonType
import kz.pelvevo.railway.trip.wagons.data.model.WagonVariant

/**
 * Serves as the single click listener for all of its place views, so selection for the whole
 * section is decided in onClick.
 */
class WagonMapItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    //region Fields
    private val binding: ViewWagonMapItemBinding

    /**
     * Each resource dimension is read once as a pixel float and truncated with toInt() when used
     * as a margin. The common rows and columns serve the two-column layouts, and CENTER serves the
     * lux layout.
     */
    private val COMMON_FIRST_ROW = context.resources.getDimension(R.dimen.place_first_row_margin)
    private val COMMON_SECOND_ROW = context.resources.getDimension(R.dimen.place_second_row_margin)
    private val LEFT_COLUMN = context.resources.getDimension(R.dimen.place_first_column_margin)
    private val RIGHT_COLUMN = context.resources.getDimension(R.dimen.place_second_column_margin)
    private val SIDE_ROW = context.resources.getDimension(R.dimen.place_side_row_margin)
    private val CENTER = context.resources.getDimension(R.dimen.place_center_row_margin)

    /**
     * These three vertical positions are used by the three-level, seating and fallback layouts.
     */
    private val LEVEL_3_FIRST_ROW = context.resources.getDimension(R.dimen.place_3level_first_row)
    private val LEVEL_3_SECOND_ROW = context.resources.getDimension(R.dimen.place_3level_second_row)
    private val LEVEL_3_THIRD_ROW = context.resources.getDimension(R.dimen.place_3level_third_row)

    /**
     * These are the horizontal positions for the three side-row places (indices 6 to 8) of the
     * three-level layout.
     */
    private val LEVEL_3_FIRST_COLUMN =
        context.resources.getDimension(R.dimen.place_3level_first_column)
    private val LEVEL_3_SECOND_COLUMN =
        context.resources.getDimension(R.dimen.place_3level_second_column)
    private val LEVEL_3_THIRD_COLUMN =
        context.resources.getDimension(R.dimen.place_3level_third_column)


    /**
     * Optional gate that onClick consults; when it is null, a click toggles selection with no
     * check.
     */
    var wagonMapDelegate: WagonMapDelegate? = null
    /**
     * Receives the formatted gender-and-route text and the tapped gender TextView.
     */
    var genderClicked: ((String, TextView) -> Unit)? = null
    //endregion

    init {
        // attachToParent is true, so the inflated layout becomes this RelativeLayout's child at
        // once and containerLayout is ready before configure runs.
        binding = ViewWagonMapItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Configure item view. Add layout params and click listener
     * for each place in the wagon
     *
     * @param wagonVariant variable, which show what type is wagon (lux, 3Level, common).
     * @param wagonType variable, which is the wagon type (3U,3P, etc).
     * @param seats list of seats which will be place in the wagon map.
     * @param showGender configure overlapping gender
     */
    fun configure(
        wagonVariant: WagonVariant,
        wagonType: WagonType,
        seats: ArrayList<Seat>,
        showGender: Boolean
    ) = with(binding) {
        // A ThreeLevel variant overrides wagonType: its seats always use the three-level layout
        // and the when below is skipped. configure only adds views and never removes earlier ones,
        // so calling it twice without clear() in between doubles the places.
        if (wagonVariant is WagonVariant.ThreeLevel) {
            seats.forEachIndexed { index, seat ->
                val placeView = WagonPlaceView(context).apply {
                    configure(seat, showGender)
                    setOnClickListener(this@WagonMapItemView)
                }
                setup3LevelPlaces(index, placeView)
                containerLayout.addView(placeView)
            }
            // Leaves the with block, which is the whole function body.
            return@with
        }

        // Every branch builds its place views the same way and differs only in the positioning
        // helper. A seat's index in the list decides where it goes, so the list order must match
        // the order the helper expects.
        when (wagonType) {
            WagonType.common1L, WagonType.grandTalgo1L, WagonType.talgo1D -> {
                for (i in seats.indices) {
                    val placeView = WagonPlaceView(context).apply {
                        configure(seats[i], showGender)
                        setOnClickListener(this@WagonMapItemView)
                    }
                    setupLuxPlaces(i, placeView)
                    containerLayout.addView(placeView)
                }
            }

            WagonType.common2K, WagonType.common3L, WagonType.common3P, WagonType.common3U, WagonType.common3E, WagonType.talgo2D, WagonType.talgoCoupe40 -> {
                for (i in seats.indices) {
                    val placeView = WagonPlaceView(context).apply {
                        configure(seats[i], showGender)
                        setOnClickListener(this@WagonMapItemView)
                    }
                    setupCommonPlaces(i, placeView)
                    containerLayout.addView(placeView)
                }
            }

            WagonType.talgo2S -> {
                for (i in seats.indices) {
                    val placeView = WagonPlaceView(context).apply {
                        configure(seats[i], showGender)
                        setOnClickListener(this@WagonMapItemView)
                    }
                    setupSeatingPlaces(i, placeView)
                    containerLayout.addView(placeView)
                }
            }

            // These types reach the three-level layout through wagonType when the variant is not
            // ThreeLevel.
            WagonType.threeLevel3P, WagonType.common3O -> {
                for (i in seats.indices) {
                    val placeView = WagonPlaceView(context).apply {
                        configure(seats[i], showGender)
                        setOnClickListener(this@WagonMapItemView)
                    }
                    setup3LevelPlaces(i, placeView)
                    containerLayout.addView(placeView)
                }
            }

            WagonType.grandTalgo2L -> {
                for (i in seats.indices) {
                    val placeView = WagonPlaceView(context).apply {
                        configure(seats[i], showGender)
                        setOnClickListener(this@WagonMapItemView)
                    }
                    setupTalgo2LPlaces(i, placeView)
                    containerLayout.addView(placeView)
                }
            }

            else -> {
                // Any other type falls back to a single-column layout with four slots.
                for (i in seats.indices) {
                    val placeView = WagonPlaceView(context).apply {
                        configure(seats[i], showGender)
                        setOnClickListener(this@WagonMapItemView)
                    }
                    setupUnknownPlaces(i, placeView)
                    containerLayout.addView(placeView)
                }
            }
        }
    }

    /**
     * Configure seats state for replaced
     * view in wagon map
     *
     * @param selectedSeats list of seats, which will be selected
     */
    fun configureSelected(selectedSeats: ArrayList<Seat>) = with(binding) {
        // Walks every child of containerLayout, casting each child to WagonPlaceView and its tag
        // to Seat; a child or tag of any other type makes the cast throw.
        repeat(containerLayout.childCount) { index ->
            (containerLayout.getChildAt(index) as WagonPlaceView).let {
                val seat = it.tag as Seat
                // Only FREE seats are updated, so other seats keep whatever selected state they
                // already had; the contains check relies on Seat's equality.
                if (seat.status == SeatStatus.FREE) {
                    it.isSelected = selectedSeats.contains(seat)
                }
            }
        }
    }

    override fun onClick(v: View) {
        val placeView = v as WagonPlaceView
        val seat = placeView.tag as Seat

        // With a delegate present, the view changes only if the matching can* check passes, and
        // the did* callback runs after isSelected is updated. For example, tapping an unselected
        // place calls canSelectSeat; if it returns false, nothing changes and didSelectSeat is not
        // called.
        if (wagonMapDelegate != null) {
            when (placeView.isSelected) {
                true -> {
                    if (wagonMapDelegate!!.canDeselctSeat(seat)) {
                        placeView.isSelected = false
                        wagonMapDelegate!!.didDeselectSeat(seat)
                    }
                }
                false -> {
                    if (wagonMapDelegate!!.canSelectSeat(seat)) {
                        placeView.isSelected = true
                        wagonMapDelegate!!.didSelectSeat(seat)
                    }
                }
            }
        } else {
            // Without a delegate, each tap simply toggles the place.
            placeView.isSelected = !placeView.isSelected
        }

        // The gender highlight runs after the selection step whatever its outcome, but only when
        // the gender label is visible and the seat carries passenger info.
        if (placeView.binding.genderText.visibility == VISIBLE) {
            if (seat.info != null && seat.info!!.passenger != null) {
                val passenger = seat.info!!.passenger!!

                val textView = placeView.binding.genderText
                // Bold text plus alpha 255 makes the label fully opaque; nothing in this class
                // reverts either change.
                textView.setTypeface(textView.typeface, Typeface.BOLD)
                textView.setTextColor(
                    ColorUtils.setAlphaComponent(
                        textView.currentTextColor,
                        255
                    )
                )

                // Fills the string resource with the gender description, the departure station's
                // full name and the arrival station's full name, in that order.
                genderClicked?.invoke(
                    context.getString(
                        R.string.place_gender_route,
                        passenger.gender.description,
                        passenger.booking.stationFrom.nameFull,
                        passenger.booking.stationTo.nameFull
                    ), placeView.binding.genderText
                )
            }
        }
    }

    /**
     * Removes every place view; use this before configure when the view is bound again.
     */
    fun clear() {
        binding.containerLayout.removeAllViews()
    }

    //region Private methods

    /**
     * Add layout params for common wagon types (3U,3L,3P,3E,2K). Also add margins for places
     *
     * @param index index of place in array of seats
     * @param placeView place of passenger
     */
    private fun setupCommonPlaces(index: Int, placeView: WagonPlaceView) {
        placeView.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Indices 0 to 3 form a two-by-two block (left then right column, each with the second
            // row before the first), and indices 4 and 5 sit in the side row. For example, index 3
            // gets left margin RIGHT_COLUMN and top margin COMMON_FIRST_ROW. Any index above 5
            // gets no margins and lands at the top-left corner.
            when (index) {
                0 -> {
                    setMargins(LEFT_COLUMN.toInt(), COMMON_SECOND_ROW.toInt(), 0, 0)
                }

                1 -> {
                    setMargins(LEFT_COLUMN.toInt(), COMMON_FIRST_ROW.toInt(), 0, 0)
                }

                2 -> {
                    setMargins(RIGHT_COLUMN.toInt(), COMMON_SECOND_ROW.toInt(), 0, 0)
                }

                3 -> {
                    setMargins(RIGHT_COLUMN.toInt(), COMMON_FIRST_ROW.toInt(), 0, 0)
                }

                4 -> {
                    setMargins(LEFT_COLUMN.toInt(), SIDE_ROW.toInt(), 0, 0)
                }

                5 -> {
                    setMargins(RIGHT_COLUMN.toInt(), SIDE_ROW.toInt(), 0, 0)
                }
            }
        }
    }

    /**
     * Add layout params for lux wagon types (1L, talgoD, grandTalgoL). Also add margins for places
     *
     * @param index index of place in array of seats
     * @param placeView place of passenger
     */
    private fun setupLuxPlaces(index: Int, placeView: WagonPlaceView) {
        placeView.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Places both seats on the CENTER row, index 0 in the left column and index 1 in the
            // right; indices from 2 up keep zero margins.
            when (index) {
                0 -> {
                    setMargins(LEFT_COLUMN.toInt(), CENTER.toInt(), 0, 0)
                }

                1 -> {
                    setMargins(RIGHT_COLUMN.toInt(), CENTER.toInt(), 0, 0)
                }
            }
        }
    }

    /**
     * Add layout params for grandTalgo2L wagon type. Also add margins for places
     *
     * @param index index of place in array of seats
     * @param placeView place of passenger
     */
    private fun setupTalgo2LPlaces(index: Int, placeView: WagonPlaceView) {
        placeView.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Uses only the left column of the common layout: index 0 goes on the second row and
            // index 1 on the first.
            when (index) {
                0 -> {
                    setMargins(LEFT_COLUMN.toInt(), COMMON_SECOND_ROW.toInt(), 0, 0)
                }

                1 -> {
                    setMargins(LEFT_COLUMN.toInt(), COMMON_FIRST_ROW.toInt(), 0, 0)
                }
            }
        }
    }

    /**
     * Add layout params for seating wagon types (talgo2S). Also add margins for places
     *
     * @param index index of place in array of seats
     * @param placeView place of passenger
     */
    private fun setupSeatingPlaces(index: Int, placeView: WagonPlaceView) {
        placeView.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Keeps a single column at LEFT_COLUMN, in the order first row, second row, side row,
            // third row, so index 3 lands on LEVEL_3_THIRD_ROW. Indices from 4 up get no margins.
            when (index) {
                0 -> {
                    setMargins(LEFT_COLUMN.toInt(), LEVEL_3_FIRST_ROW.toInt(), 0, 0)
                }

                1 -> {
                    setMargins(LEFT_COLUMN.toInt(), LEVEL_3_SECOND_ROW.toInt(), 0, 0)
                }

                2 -> {
                    setMargins(LEFT_COLUMN.toInt(), SIDE_ROW.toInt(), 0, 0)
                }

                3 -> {
                    setMargins(LEFT_COLUMN.toInt(), LEVEL_3_THIRD_ROW.toInt(), 0, 0)
                }
            }
        }
    }

    /**
     * Add layout params for 3 Level wagon type. Also add margins for places
     *
     * @param index index of place in array of seats
     * @param placeView place of passenger
     */
    private fun setup3LevelPlaces(index: Int, placeView: WagonPlaceView) {
        placeView.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Indices 0 to 2 fill the left column from the third row up to the first, and 3 to 5
            // repeat this in the right column. Indices 6 to 8 spread along the side row at the
            // three LEVEL_3 columns. For example, index 4 gets RIGHT_COLUMN and
            // LEVEL_3_SECOND_ROW, and index 7 gets LEVEL_3_SECOND_COLUMN and SIDE_ROW. Index 9 and
            // above get no margins.
            when (index) {
                0 -> setMargins(LEFT_COLUMN.toInt(), LEVEL_3_THIRD_ROW.toInt(), 0, 0)
                1 -> setMargins(LEFT_COLUMN.toInt(), LEVEL_3_SECOND_ROW.toInt(), 0, 0)
                2 -> setMargins(LEFT_COLUMN.toInt(), LEVEL_3_FIRST_ROW.toInt(), 0, 0)

                3 -> setMargins(RIGHT_COLUMN.toInt(), LEVEL_3_THIRD_ROW.toInt(), 0, 0)
                4 -> setMargins(RIGHT_COLUMN.toInt(), LEVEL_3_SECOND_ROW.toInt(), 0, 0)
                5 -> setMargins(RIGHT_COLUMN.toInt(), LEVEL_3_FIRST_ROW.toInt(), 0, 0)

                6 -> setMargins(LEVEL_3_FIRST_COLUMN.toInt(), SIDE_ROW.toInt(), 0, 0)
                7 -> setMargins(LEVEL_3_SECOND_COLUMN.toInt(), SIDE_ROW.toInt(), 0, 0)
                8 -> setMargins(LEVEL_3_THIRD_COLUMN.toInt(), SIDE_ROW.toInt(), 0, 0)
            }
        }
    }

    /**
     * Add layout params for unknown wagon type. Also add margins for places
     *
     * @param index index of place in array of seats
     * @param placeView place of passenger
     */
    private fun setupUnknownPlaces(index: Int, placeView: WagonPlaceView) {
        placeView.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Uses the same four positions, in the same order, as setupSeatingPlaces.
            when (index) {
                0 -> {
                    setMargins(LEFT_COLUMN.toInt(), LEVEL_3_FIRST_ROW.toInt(), 0, 0)
                }

                1 -> {
                    setMargins(LEFT_COLUMN.toInt(), LEVEL_3_SECOND_ROW.toInt(), 0, 0)
                }

                2 -> {
                    setMargins(LEFT_COLUMN.toInt(), SIDE_ROW.toInt(), 0, 0)
                }

                3 -> {
                    setMargins(LEFT_COLUMN.toInt(), LEVEL_3_THIRD_ROW.toInt(), 0, 0)
                }
            }
        }
    }
    //endregion

}
