/*
 * Shows a train wagon's seat plan as a list of cells: a head image, one cell per compartment,
 * optional shower cells and a tail image. getCellSeats cuts the wagon's seat list into compartment
 * groups, using a layout chosen by wagon variant and type. onBindViewHolder maps each adapter
 * position to a room index and passes that room's seats to the cell view. The adapter is also each
 * cell's WagonMapDelegate: taps are checked with PlaceValidator and recorded in selectedSeats,
 * then selectedPlacesChanged fires. previousSeatInfo is shared across all cells, so only one
 * gender label stays active at a time.
 */
package kz.pelvevo.railway.trip.wagons.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.R
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SeatStatus
import kz.pelvevo.railway.trip.wagons.data.model.Wagon
import kz.pelvevo.railway.trip.wagons.data.model.WagonType
import kz.pelvevo.railway.trip.wagons.data.model.WagonVariant
import kz.pelvevo.railway.trip.wagons.views.WagonMapItemView
import kz.pelvevo.railway.validator.PlaceValidator

class WagonMapAdapter(val wagonVariant: WagonVariant,
                      private val context: Context,
                      private val wagonType: WagonType,
                      private var wagon: Wagon) :
        RecyclerView.Adapter<WagonMapAdapter.WagonItemViewHolder>(), WagonMapDelegate {

    /**
     * The gender label tapped last in any cell; it is kept across view holders so that a later tap
     * can reset its style.
     */
    private var previousSeatInfo : TextView? = null

    var seats = wagon.seats()
    /**
     * Built once from the initial seat list; assigning a new value to seats does not rebuild it.
     */
    var freeSeats = ArrayList(seats.filter { it.status == SeatStatus.FREE })
    /**
     * Seats the user has picked; PlaceValidator checks against it, and every bind marks these
     * seats in the cell.
     */
    var selectedSeats = arrayListOf<Seat>()
    var selectedPlacesChanged: (() -> Unit)? = null
    var onGenderClicked: ((gender: String?) -> Unit)? = null
    var showGenderChecked = false

    companion object {
        /**
         * Fixed cells added to the room count in getItemCount; the three shower cells count only
         * when wagonType.hasShower().
         */
        private const val HEAD_COUNT = 1
        private const val TAIL_COUNT = 1
        private const val SHOWERS_COUNT = 3

        private const val ROOM_POSITION_SHIFT_FOR_SITTING_CARS = 3
        private const val ROOM_POSITION_SHIFT_FOR_ALL_CAR_TYPES_AND_WITH_SHOWERS = 2
    }


    // Collects the seats of one compartment; for some wagon types the side seats
    // are taken from the end of the list in reverse order.
    private fun getCellSeats(position: Int): ArrayList<Seat> {
        val seats = arrayListOf<Seat>()
        if (wagonVariant is WagonVariant.ThreeLevel) {
            // Takes six seats in a row per room whatever the wagonType; indexes past the end are
            // skipped, so the last room may have fewer.
            for (i in position * 6 until (position * 6) + 6) {
                if (i < this.seats.size) {
                    seats.add(this.seats[i])
                }
            }
            return seats
        }
        when (wagonType) {
            WagonType.common1L, WagonType.talgo1D -> {
                for (i in position * 2 until (position * 2) + 2) {
                    if (i < this.seats.size) {
                        seats.add(this.seats[i])
                    }
                }
            }
            WagonType.common3P, WagonType.common3L, WagonType.common3U, WagonType.common3E -> {
                for (i in position * 4 until (position * 4) + 4) {
                    if (i < this.seats.size) {
                        seats.add(this.seats[i])
                    }
                }

                // Adds two side seats counted down from the highest place, e.g. last place 54:
                // room 0 takes places 54, 53 and room 1 takes 52, 51. This needs place numbers to
                // equal list index plus one.
                for (i in (this.seats.last().place) - (position * 2) downTo (this.seats.last().place) - (position * 2) - 2 + 1) {
                    seats.add(this.seats[i - 1])
                }
            }
            WagonType.common2K, WagonType.talgo2D -> {
                for (i in position * 4 until (position * 4) + 4) {
                    if (i < this.seats.size) {
                        seats.add(this.seats[i])
                    }
                }
            }
            WagonType.common3O -> {
                for (i in position * 6 until (position * 6) + 6) {
                    if (i < this.seats.size) {
                        seats.add(this.seats[i])
                    }
                }

                // Same scheme with three side seats per room, e.g. last place 81: room 0 takes
                // places 81, 80, 79.
                for (i in (this.seats.last().place) - (position * 3) downTo (this.seats.last().place) - (position * 3) - 3 + 1) {
                    seats.add(this.seats[i - 1])
                }
            }
            WagonType.threeLevel3P -> {
                for (i in position * 6 until (position * 6) + 6) {
                    if (i < this.seats.size) {
                        seats.add(this.seats[i])
                    }
                }
            }
            WagonType.grandTalgo1L, WagonType.grandTalgo2L -> {
                for (i in position * 2 until (position * 2) + 2) {
                    if (i < this.seats.size) {
                        seats.add(this.seats[i])
                    }
                }
            }
            else -> {
                for (i in position * 4 until (position * 4) + 4) {
                    if (i < this.seats.size) {
                        seats.add(this.seats[i])
                    }
                }
            }
        }
        return seats
    }


    /**
     * Middle room used when no room has a free seat, e.g. 9 rooms gives 4; it is returned as is,
     * with no position shift.
     */
    private val defaultSchemeScrollPosition = wagonVariant.roomsCount / 2

    // Adapter position to scroll to: the first room that has a free seat.
    fun getFirstRoomWithFreePlace(): Int {
        // The range includes roomsCount itself, so one index past the last room is also checked.
        for (i in 0..wagonVariant.roomsCount) {
            getCellSeats(i).firstOrNull { it.status == SeatStatus.FREE }?.let {
                return when (wagonVariant) {
                    is WagonVariant.Sitting0, is WagonVariant.Sitting1 -> {
                        i + ROOM_POSITION_SHIFT_FOR_SITTING_CARS
                    }
                    else -> {
                        when (wagonType.hasShower()) {
                            // Maps room index to adapter position. Sitting cars shift by 3, shower
                            // wagons use 1 for room 0, i + 2 for rooms 1-2 (room 1 becomes 3)
                            // and i + 3 beyond, as onBindViewHolder places them, and others use i + 2.
                            true -> when (i) {
                                0 -> i + 1
                                1, 2 -> i + ROOM_POSITION_SHIFT_FOR_ALL_CAR_TYPES_AND_WITH_SHOWERS
                                else -> i + 3
                            }
                            false -> i + 2
                        }
                    }
                }
            }
        }
        return defaultSchemeScrollPosition
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): WagonItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cell_wagon_map,
                viewGroup, false)
        return WagonItemViewHolder(view)
    }

    /**
     * Unknown variant: one cell per four free seats, e.g. 10 free gives 2. With showers and 9
     * rooms: 1 + 1 + 3 + 9 = 14 cells.
     */
    override fun getItemCount(): Int = when (wagonVariant) {
        is WagonVariant.Unknown -> wagon.freeSeatsCount / 4
        else -> when (wagonType.hasShower()) {
            true -> HEAD_COUNT + TAIL_COUNT + SHOWERS_COUNT + wagonVariant.roomsCount
            false -> HEAD_COUNT + TAIL_COUNT + wagonVariant.roomsCount
        }
    }

    override fun canSelectSeat(seat: Seat): Boolean {
        // The toast is shown only when four seats are already picked and this seat is refused. The
        // validator is then called again to get the result.
        if (selectedSeats.size == 4 && !PlaceValidator.isSelectable(seat, freeSeats, selectedSeats)) {
            Toast.makeText(context, context.getString(R.string.max_place_selected_error), Toast.LENGTH_SHORT).show()
            EventManager.logEvent(context, "selected_more_places_than_four")
        }
        return PlaceValidator.isSelectable(seat, freeSeats, selectedSeats)
    }

    override fun canDeselctSeat(seat: Seat): Boolean {
        return PlaceValidator.isDeselectable(seat, selectedSeats)
    }

    fun clearSelectedPlaces() {
        selectedSeats.clear()
        selectedPlacesChanged?.invoke()

    }

    /**
     * Each change to the selection is followed by the callback, so the owner can refresh whatever
     * depends on the chosen seats.
     */
    override fun didSelectSeat(seat: Seat) {
        selectedSeats.add(seat)
        selectedPlacesChanged?.invoke()
    }

    override fun didDeselectSeat(seat: Seat) {
        selectedSeats.remove(seat)
        selectedPlacesChanged?.invoke()
    }


    override fun onBindViewHolder(viewHolder: WagonItemViewHolder, position: Int) {
        // View holders are recycled, so the old content is cleared before this position is drawn.
        viewHolder.wagonCellView.clear()
        // Seat info is shown only when the gender display is on and the wagon has seat info.
        val seatHasInfo = showGenderChecked && wagon.seatsInfo != null
        viewHolder.wagonCellView.setGenderClicked { info, view ->
            if (view == previousSeatInfo)  {
                onGenderClicked?.invoke(null)
                previousSeatInfo?.setTypeface(previousSeatInfo?.typeface, Typeface.NORMAL)
                previousSeatInfo?.setTextColor(ColorUtils.setAlphaComponent((previousSeatInfo!!.currentTextColor), 128))
                previousSeatInfo = null
            } else {
                onGenderClicked?.invoke(info)
                previousSeatInfo?.setTypeface(previousSeatInfo?.typeface, Typeface.NORMAL)
                previousSeatInfo?.setTextColor(ColorUtils.setAlphaComponent((previousSeatInfo!!.currentTextColor), 128))
                previousSeatInfo = view
            }
        }
        // The first and last positions are only the head and tail images; they have no seats and
        // no delegate.
        if (position == 0) {
            viewHolder.wagonCellView.background = wagonType.headImage(context)
            return
        } else if (position == itemCount - 1) {
            viewHolder.wagonCellView.background = wagonType.tailImage(context)
            return
        } else if (wagonType.hasShower()) {
            // In shower wagons, positions 2 and 5 are double-shower cells and the cell just before
            // the tail is a single shower. With 9 rooms (14 cells), that cell is position 12.
            if (position == 2 || position == 5)  {
                viewHolder.wagonCellView.background = wagonType.doubleShowerImage(context)
                return
            } else if (position == itemCount - 2) {
                viewHolder.wagonCellView.background = wagonType.singleShowerImage(context)
                return
            }
        }

        // Removes the non-room cells that come before this position. Without showers, position p
        // is room p-1. With showers, position 1 is room 0, positions 3-4 are rooms 1-2, and 6
        // onward is p-3, e.g. 11 is room 8.
        val seats = when (wagonType.hasShower()) {
            false -> getCellSeats(position - 1)
            true -> {
                when (position) {
                    1 -> getCellSeats(position - 1)
                    3,4 -> getCellSeats(position - 2)
                    else -> getCellSeats(position - 3)
                }
            }
        }
        // Links the cell back to this adapter, so taps on seats come to canSelectSeat and the did*
        // methods.
        viewHolder.wagonCellView.wagonMapDelegate = this
        viewHolder.wagonCellView.background = wagonType.cellImage(context)
        viewHolder.wagonCellView.configure(wagonVariant, wagonType, seats, seatHasInfo)
        // Runs after configure, so the cells already have their seats when the selected ones are
        // marked.
        viewHolder.wagonCellView.configureSelected(selectedSeats)
    }

    inner class WagonItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cell_wagon_map layout must contain a WagonMapItemView with id itemLayout.
         */
        var wagonCellView: WagonMapItemView = itemView.findViewById(R.id.itemLayout)
    }

}
