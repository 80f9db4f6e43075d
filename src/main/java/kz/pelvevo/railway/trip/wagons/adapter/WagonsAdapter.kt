/*
 * A RecyclerView adapter over a flat list of Int price headers and Wagon items, with three cell
 * kinds: a header, a wagon with a seat scheme, and a wagon where only a passenger count is chosen.
 * expandedCellPosition marks the one open cell. expand moves it, empties selectedPlaces and
 * redraws the old and new cells. The adapter also serves as the scheme's WagonMapDelegateNew, so
 * select and deselect checks go through PlaceValidator with maxPlaces. Each change is reported
 * through selectedPlacesChanged, and confirmPlaces receives a copy of the final choice.
 */
package kz.pelvevo.railway.trip.wagons.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galnemex.extensionkit.getPriceString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.CellCommonWagonBinding
import kz.pelvevo.railway.databinding.CellWagonBinding
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SeatStatus
import kz.pelvevo.railway.trip.wagons.data.model.Wagon
import kz.pelvevo.railway.validator.PlaceValidator

/**
 * The wagons of one type: price headers (Int items), each followed by its wagons. One wagon at a
 * time is expanded ([expandedCellPosition]) and shows its scheme; the seats chosen there
 * ([selectedPlaces], at most [maxPlaces]) are handed on by its confirm button. Wagons without seat
 * choice take a number of passengers instead.
 */
class WagonsAdapter(
    private val context: Context,
    var expandedCellPosition: Int,
    private val maxPlaces: Int = 4
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), WagonMapDelegateNew {

    /**
     * Order matters, because a header takes the item right after it as its wagon.
     */
    private var listItems = arrayListOf<Any>()
    private var isRoundtrip = false
    /**
     * Shared by every cell, but only the open cell adds to it. expand and updateList empty it.
     */
    val selectedPlaces = arrayListOf<Seat>()
    /**
     * Taken from the first wagon in the list, so a list holding only headers leaves it null.
     */
    var selectedWagonType: String? = null
        private set
    var confirmPlaces: ((Wagon, ArrayList<Seat>) -> Unit)? = null
    var selectedPlacesChanged: ((Wagon, ArrayList<Seat>) -> Unit)? = null
    var onAmenitiesButtonClicked: ((String, Wagon) -> Unit)? = null

    fun setIsRoundtrip(isRoundtrip: Boolean) {
        this.isRoundtrip = isRoundtrip
    }

    /** Shows [items]; the seats chosen so far are dropped. */
    fun updateList(items: ArrayList<Any>) {
        listItems = items
        selectedPlaces.clear()
        selectedWagonType = (items.firstOrNull { it is Wagon } as Wagon?)?.typeTitle
    }

    override fun canSelectSeat(seat: Seat, freeSeats: ArrayList<Seat>): Boolean {
        // PlaceValidator decides. The toast and event fire only when the refusal comes with the
        // choice already full, for example four seats chosen with maxPlaces 4. Other refusals go
        // to the alert callback set in WagonViewHolder, which skips the full case.
        val selectable = PlaceValidator.isSelectable(seat, freeSeats, selectedPlaces, maxPlaces)
        if (!selectable && selectedPlaces.size == maxPlaces) {
            toast(context.getString(R.string.max_place_selected_error, maxPlaces))
            EventManager.logEvent(context, "selected_more_places_than_four")
        }
        return selectable
    }

    /**
     * PlaceValidator decides against the current choice.
     */
    override fun canDeselectSeat(seat: Seat) = PlaceValidator.isDeselectable(seat, selectedPlaces)

    override fun getItemCount() = listItems.size

    /**
     * Any item that is not a Wagon gets the header type, and onBindViewHolder then casts it to
     * Int.
     */
    override fun getItemViewType(position: Int) = when (val item = listItems[position]) {
        is Wagon -> if (item.withSeatChoice) WAGON else WITHOUT_CONCRETE_SEAT_WAGON
        else -> HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            HEADER -> HeaderViewHolder(inflater.inflate(R.layout.cell_wagon_header, parent, false))
            WAGON -> WagonViewHolder(CellWagonBinding.inflate(inflater, parent, false))
            else -> CommonWagonViewHolder(CellCommonWagonBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(listItems[position] as Int)
            is WagonViewHolder -> holder.bind(listItems[position] as Wagon, position)
            is CommonWagonViewHolder -> holder.bind(listItems[position] as Wagon, position)
        }
    }

    /** Expands the wagon at [position]; the seats chosen in the one expanded before are dropped. */
    private fun expand(position: Int) {
        // Tapping the open cell again does nothing, so its choice is kept.
        if (position == expandedCellPosition) return
        val previous = expandedCellPosition
        expandedCellPosition = position
        selectedPlaces.clear()
        // Both cells bind again, so the old one collapses and the new one sets up its scheme or
        // count group.
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    private fun toast(text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val price = view.findViewById<TextView>(R.id.wagon_price)
        private val amenities = view.findViewById<TextView>(R.id.amenitiesButton)

        fun bind(itemPrice: Int) {
            // If the next item is not a Wagon, the amenities button hides and its click does
            // nothing.
            val wagon = listItems.getOrNull(bindingAdapterPosition + 1) as? Wagon
            price.text = context.getString(R.string.wagon_price, itemPrice.getPriceString())
            // The button shows when either amenity list has entries.
            amenities.isVisible = !wagon?.carAmenities.isNullOrEmpty() || !wagon?.coupeAmenities.isNullOrEmpty()
            // A null type title is passed on as empty text.
            amenities.setOnClickListener { wagon?.let { onAmenitiesButtonClicked?.invoke(it.typeTitle.orEmpty(), it) } }
        }
    }

    inner class WagonViewHolder(private val binding: CellWagonBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(wagon: Wagon, position: Int) {
            val expanded = position == expandedCellPosition
            with(binding.topLayout) {
                root.isVisible = true
                // The position is read at click time rather than bind time, so a moved cell
                // expands itself and not its old slot.
                root.setOnClickListener { expand(bindingAdapterPosition) }
                wagonNumber.text = context.getString(R.string.wagon_number, wagon.number.toInt())
                // Common and seated wagons show one count; the others their lower and upper places.
                val oneCount = wagon.typeTitle == "Общий" || wagon.typeTitle == "Сидячий"
                seatsPlaces.isVisible = oneCount
                upperAndBottomSeats.isVisible = !oneCount
                // The count is passed twice: once to choose the plural form and once as the format
                // argument.
                seatsPlaces.text = context.resources.getQuantityString(
                    R.plurals.free_place_count, wagon.freeSeatsCount, wagon.freeSeatsCount
                )
                upperAndBottomSeats.text = context.getString(
                    R.string.upper_and_lower_places_count, wagon.totalSeatsUp, wagon.totalSeatsDown
                )
                // The female-wagon warning and label show only for wagons whose features contain
                // FEATURE_FEMALE.
                val isFemaleWagon = wagon.features.contains(FEATURE_FEMALE)
                warningsContainer.isVisible = isFemaleWagon
                femaleWagonLabel.isVisible = isFemaleWagon
                // The label is shown only for wagons without electronic registration.
                elReg.isVisible = !wagon.isElReg
                elReg.text = if (wagon.isElReg) null else context.getString(R.string.wo_el_reg)
            }
            binding.instructionLabel.isVisible = expanded && !wagon.isElReg
            binding.instructionLabel.text = context.getString(R.string.wagon_wo_el_reg_instruction)
            binding.wagonScheme.isVisible = expanded
            binding.confirmButton.isVisible = expanded
            // Stays disabled until a seat is chosen. changed then keeps it in step.
            binding.confirmButton.isEnabled = expanded && selectedPlaces.isNotEmpty()
            // A copy is sent, so later edits to selectedPlaces do not change what the listener
            // received.
            binding.confirmButton.setOnClickListener { confirmPlaces?.invoke(wagon, ArrayList(selectedPlaces)) }
            // Collapsed cells skip the scheme setup entirely.
            if (!expanded) return
            with(binding.wagonScheme) {
                // The adapter answers the scheme's select and deselect checks.
                setWagonMapDelegate(this@WagonsAdapter)
                // Every add or remove goes through changed, which refreshes the confirm button and
                // reports the choice.
                setSeatSelected { seat -> changed(wagon) { selectedPlaces.add(seat) } }
                setSeatDeselected { seat -> changed(wagon) { selectedPlaces.remove(seat) } }
                // A full choice has had its alert from canSelectSeat already.
                setShowSeatCanNotBeSelectedAlert {
                    if (selectedPlaces.size != maxPlaces) {
                        toast(context.getString(R.string.error_seats_should_be_side_by_side))
                    }
                }
                // levelsList is asserted non-null for any expanded wagon with seat choice.
                configure(wagon.levelsList!!, wagon.seats())
            }
        }

        private fun changed(wagon: Wagon, change: () -> Unit) {
            change()
            binding.confirmButton.isEnabled = selectedPlaces.isNotEmpty()
            // Gets the live list itself, not a copy as confirmPlaces does.
            selectedPlacesChanged?.invoke(wagon, selectedPlaces)
        }
    }

    inner class CommonWagonViewHolder(private val binding: CellCommonWagonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(wagon: Wagon, position: Int) = with(binding) {
            wagonNumberText.text = context.getString(R.string.wagon_number, wagon.number.toInt())
            freePlacesText.text = context.resources.getQuantityString(
                R.plurals.free_place_count, wagon.freeSeatsCount, wagon.freeSeatsCount
            )
            // A cell no longer expanded loses its count without taking the expansion back.
            passengerCountGroup.setOnCheckedChangeListener(null)
            if (position != expandedCellPosition) passengerCountGroup.clearCheck()
            // Any checked button expands this cell, which empties seats chosen elsewhere. NO_ID
            // comes from clearing and is ignored.
            passengerCountGroup.setOnCheckedChangeListener { _, checked ->
                if (checked != View.NO_ID) expand(bindingAdapterPosition)
            }
            chooseBtn.setOnClickListener {
                // The checked button's text is the number of passengers; the operator assigns
                // their seats, so each is a seat without a number.
                val count = root.findViewById<RadioButton>(passengerCountGroup.checkedRadioButtonId)
                    ?.text?.toString()?.toIntOrNull() ?: return@setOnClickListener
                // If no button is checked or its text is not a number, nothing changes. A button
                // reading 3 yields three identical Seat entries built from 0, FREE, null and the
                // wagon's maxTiers.
                selectedPlaces.clear()
                repeat(count) { selectedPlaces.add(Seat(0, SeatStatus.FREE, null, wagon.maxTiers)) }
                // As with seat choice, a copy goes to confirmPlaces.
                confirmPlaces?.invoke(wagon, ArrayList(selectedPlaces))
            }
            EventManager.logEvent(context, "AnySeatWagonChoose")
        }
    }

    /**
     * View-type ids returned by getItemViewType; only their being distinct matters.
     */
    companion object {
        const val HEADER = 1
        const val WAGON = 2
        const val WITHOUT_CONCRETE_SEAT_WAGON = 3
        const val FEATURE_FEMALE = "FEMALE_CAR"
    }
}
