/*
 * Adapts a flat list of Int header prices and Wagon rows into a RecyclerView for choosing seats.
 * There are three row kinds: section headers, wagons with a seat map, and wagons where only a
 * passenger count is picked. The two wagon holders write into shared adapter state:
 * selectedPlaces, the number and list position of the wagon that owns the selection, and a
 * snapshot of seats taken before a wagon switch. They report every change through the nullable
 * callback properties. When the selection moves to another wagon, the old row is cleared through a
 * PreviouslySelectedWagon payload or the onOtherCommonWagonClicked callback. The adapter also acts
 * as the seat map's delegate and lets PlaceValidator decide whether a seat may be toggled.
 */
package kz.pelvevo.railway.trip.wagons.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galnemex.extensionkit.getPriceString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.CellCommonWagonAbBinding
import kz.pelvevo.railway.databinding.CellWagonAbBinding
import kz.pelvevo.railway.databinding.ViewWagonSectionHeaderBinding
import kz.pelvevo.railway.extensions.dpToPx
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.extensions.px
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.trip.model.PreviouslySelectedWagon
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SeatStatus
import kz.pelvevo.railway.trip.wagons.data.model.Wagon
import kz.pelvevo.railway.trip.wagons.viewmodel.WagonsUIAction
import kz.pelvevo.railway.validator.PlaceValidator

/**
 * maxPlaces caps the selection, and in exchange mode the continue button is enabled only when
 * exactly maxPlaces seats are chosen. The three hint lambdas are attached to the header's hint
 * views.
 */
class WagonsAdapterAB(
    private val context: Context,
    val isExchange: Boolean,
    val maxPlaces: Int = 4,
    private val upperSeatsHintClicked: () -> Unit,
    private val thirdTierHintClicked: () -> Unit,
    private val lowerSeatsHintClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    WagonMapDelegateNew {

    /**
     * View type codes returned by getItemViewType. FEATURE_FEMALE is matched against
     * Wagon.features.
     */
    companion object {
        const val HEADER = 1
        const val WAGON = 2
        const val WITHOUT_CONCRETE_SEAT_WAGON = 3
        const val FEATURE_FEMALE = "FEMALE_CAR"
    }

    /**
     * Holds Int entries for headers and Wagon entries. A header reads the item right after it as
     * its wagon, so each Int is expected to be followed by a Wagon.
     */
    var listItems = arrayListOf<Any>()
    /**
     * Number of the wagon that owns the current selection. It stays null until the first seat or
     * count choice, and it is compared with a wagon's number to detect a switch.
     */
    private var currentSelectedSeatsWagonNumber : String? = null
    /**
     * List position of the owning wagon. It is the target of the reset payload and is handed to
     * seat maps through setPosition.
     */
    private var previousSelectedPosition: Int? = null
    /**
     * The one selection list for the whole adapter. Both holder types mutate it, and it is passed
     * to the callbacks by reference, not as a copy.
     */
    val selectedPlaces = arrayListOf<Seat>()
    /**
     * Copy of selectedPlaces taken when a free seat is touched. The reset payload is bound after
     * selectedPlaces has been cleared, so the old wagon's seat views are found through this copy.
     */
    private val previouslySelectedSeats = arrayListOf<Seat>()
    private var isRoundtrip = false
    var selectWagon: ((Wagon) -> Unit)? = null
    var changeContinueButtonState: ((Boolean) -> Unit)? = null
    var updateSelectedSeatsCount: ((ArrayList<Seat>) -> Unit)? = null
    var showAlertSnack: ((String) -> Unit)? = null
    var selectedPlacesChanged: ((Wagon, ArrayList<Seat>) -> Unit)? = null
    var onAmenitiesButtonClicked: ((String, Wagon) -> Unit)? = null
    var onOtherCommonWagonClicked: ((Int) -> Unit)? = null

    fun setIsRoundtrip(isRoundtrip: Boolean) {
        this.isRoundtrip = isRoundtrip
    }

    /**
     * The max-places alert is shown only when the selection is full and the validator rejects the
     * seat. The validator's answer is returned either way. Example: with maxPlaces 4, 4 seats
     * selected and a rejected seat, a snack is shown, the event is logged and false is returned.
     * With 2 selected, a rejection returns false silently.
     */
    override fun canSelectSeat(seat: Seat, freeSeats: ArrayList<Seat>): Boolean {
        if (selectedPlaces.size == maxPlaces && !PlaceValidator.isSelectable(seat, freeSeats, selectedPlaces, maxPlaces)) {
            showAlertSnack?.invoke(context.resources.getString(R.string.max_place_selected_error, maxPlaces))
            EventManager.logEvent(context, "selected_more_places_than_four")
        }

        return PlaceValidator.isSelectable(seat, freeSeats, selectedPlaces, maxPlaces)
    }

    /**
     * Deselection depends only on the validator and the current selection.
     */
    override fun canDeselectSeat(seat: Seat): Boolean {
        return PlaceValidator.isDeselectable(seat, selectedPlaces)
    }

    override fun getItemCount() = listItems.size

    /**
     * Int items become headers, and a Wagon without seat choice gets the count-picker row. Any
     * other item type falls back to WAGON, which onBindViewHolder then casts to Wagon.
     */
    override fun getItemViewType(position: Int): Int = when (listItems[position]) {
        is Int -> HEADER
        is Wagon -> if ((listItems[position] as Wagon).withSeatChoice.not()) WITHOUT_CONCRETE_SEAT_WAGON else WAGON
        else -> WAGON
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            HEADER -> {
                val from = LayoutInflater.from(parent.context)
                val inflate = ViewWagonSectionHeaderBinding.inflate(from, parent, false)
                HeaderViewHolder(inflate)
            }
            WITHOUT_CONCRETE_SEAT_WAGON -> {
                val view = CellCommonWagonAbBinding
                    .inflate(LayoutInflater.from(context), parent, false)
                CommonWagonViewHolder(view)
            }
            else -> {
                val view = CellWagonAbBinding
                    .inflate(LayoutInflater.from(context), parent, false)
                WagonViewHolder(view)
            }
        }
        return view
    }

    /**
     * The else branch handles WITHOUT_CONCRETE_SEAT_WAGON rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            HEADER -> (holder as HeaderViewHolder).bind(listItems[position])
            WAGON -> (holder as WagonViewHolder).bind(listItems[position] as Wagon, position)
            else -> (holder as CommonWagonViewHolder).configureViews(listItems[position] as Wagon)
        }
    }

    /**
     * An empty payload list falls through to the full bind. Otherwise only the first payload is
     * read. A PreviouslySelectedWagon clears the row's selection in place without rebinding it,
     * and any other payload type changes nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val data = payloads.first()
            when(data) {
                is PreviouslySelectedWagon -> {
                    if (holder is WagonViewHolder) {
                        holder.resetSelection(previouslySelectedSeats)
                    } else if (holder is CommonWagonViewHolder) {
                        holder.resetSelection()
                    }
                }
            }
        }
    }

    inner class WagonViewHolder(private val binding: CellWagonAbBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(wagon: Wagon, position: Int) {
            with(binding.root) {
                // The last row of a section gets 24px bottom padding and a rounded-bottom
                // background; a row is last if it ends the list or is followed by a header.
                // Example: with 5 items, position 4 qualifies, and so does position 2 when
                // position 3 is an Int.
                if (itemCount == position + 1 || (itemCount > position + 1 && getItemViewType(position + 1) == HEADER)) {
                    setPadding(paddingLeft, paddingTop, paddingRight, 24.px)
                    setBackgroundResource(R.drawable.bg_semi_rounded_bottom_white)
                } else {
                    setPadding(paddingLeft, paddingTop, paddingRight, 8.px)
                    setBackgroundColor(context.getCompatColor(R.color.secondary_layer_color))
                }
            }
            configureMapLayout(wagon, position)
            configureSeatsCount(wagon)
            val isFemaleWagon = wagon.features.contains(FEATURE_FEMALE)
            with(binding.topLayout) {
                warningsContainer.isVisible = isFemaleWagon
                femaleWagonLabel.isVisible = isFemaleWagon

                // The label is shown only for wagons where isElReg is false.
                if (wagon.isElReg) {
                    elReg.isVisible = false
                    elReg.text = null
                } else {
                    elReg.isVisible = true
                    elReg.text = context.getString(R.string.wo_el_reg)
                }
            }
        }

        /**
         * Each seat view is found by using the Seat as its view tag, so tags must match the Seat
         * instances under equals. Seats that have no view in this map are skipped.
         */
        fun resetSelection(previousSelection: ArrayList<Seat>) {
            val seatsContainer  = binding.wagonScheme
            if (previousSelection.isNotEmpty()) {
                previousSelection.forEach {
                    val seatView = seatsContainer.findViewWithTag<View>(it)
                    if (seatView != null) {
                        seatsContainer.deselectSeat(seatView)
                    }
                }
            }
        }

        private fun configureSeatsCount(wagon: Wagon) {
            with(binding.topLayout) {
                // When wagon.number is set, it must parse as an integer, because toInt throws
                // otherwise. A null number reaches the format as null.
                wagonNumber.text = context.getString(R.string.wagon_number, wagon.number?.toInt())
                // For the type titles "Общий" and "Сидячий" the free seat count is shown. Every
                // other title shows the upper and lower totals.
                if ((wagon.typeTitle == "Общий" || wagon.typeTitle == "Сидячий")){
                    seatsPlaces.isVisible = true
                    upperAndBottomSeats.isVisible = false
                    seatsPlaces.text =
                        context.resources.getQuantityString(
                            R.plurals.free_place_count,
                            wagon.freeSeatsCount,
                            wagon.freeSeatsCount
                        )
                } else {
                    seatsPlaces.isVisible = false
                    upperAndBottomSeats.isVisible = true
                    upperAndBottomSeats.text = context.getString(
                        R.string.upper_and_lower_places_count,
                        wagon.totalSeatsUp,
                        wagon.totalSeatsDown
                    )
                }
            }
        }

        private fun configureMapLayout(wagon: Wagon, position: Int) {
            // Every bind of a seat-map row sets the continue button from the current
            // selection.
            changeContinueButtonState?.invoke(
                if (isExchange) selectedPlaces.size == maxPlaces else selectedPlaces.isNotEmpty()
            )
            with(binding.wagonScheme) {
                isVisible = true
                // Makes canSelectSeat and canDeselectSeat the gate for every toggle on this map.
                setWagonMapDelegate(this@WagonsAdapterAB)
                // previousSelectedPosition is read when the lambda runs, not at bind time.
                setSetPosition { setPosition(previousSelectedPosition) }
                // A selected seat makes this wagon and the position captured at bind time the
                // owner of the selection. The seat is appended, then the count, the change and the
                // continue state are reported in that order.
                setSeatSelected { seat ->
                    selectWagon?.invoke(wagon)
                    previousSelectedPosition = position
                    currentSelectedSeatsWagonNumber = wagon.number
                    selectedPlaces.add(seat)
                    updateSelectedSeatsCount?.invoke(selectedPlaces)
                    selectedPlacesChanged?.invoke(wagon, selectedPlaces)
                    changeContinueButtonState?.invoke(
                        if (isExchange) selectedPlaces.size == maxPlaces else selectedPlaces.isNotEmpty()
                    )
                }
                setSeatDeselected { seat ->
                    selectedPlaces.remove(seat)
                    updateSelectedSeatsCount?.invoke(selectedPlaces)
                    selectedPlacesChanged?.invoke(wagon, selectedPlaces)
                    changeContinueButtonState?.invoke(
                        if (isExchange) selectedPlaces.size == maxPlaces else selectedPlaces.isNotEmpty()
                    )
                }
                // At the limit canSelectSeat has already shown the max-places message, so the
                // side-by-side alert appears only below the limit.
                setShowSeatCanNotBeSelectedAlert {
                    if (selectedPlaces.size != maxPlaces) {
                        showAlertSnack?.invoke(context.getString(R.string.error_seats_should_be_side_by_side))
                    }
                }
                // Touching a free seat first snapshots the selection. If the selection belongs to
                // a different wagon, the old row gets the reset payload and selectedPlaces is
                // emptied, so a selection never spans two seat-map wagons. This reset requires
                // previousSelectedPosition to be set. In the same wagon only the snapshot changes.
                setOnOtherWagonClicked {
                    if (it == SeatStatus.FREE) {
                        previouslySelectedSeats.clear()
                        previouslySelectedSeats.addAll(selectedPlaces)
                        val currentNumber = currentSelectedSeatsWagonNumber
                        if (currentNumber != null && wagon.number != currentNumber) {
                            previousSelectedPosition?.let { prevPos ->
                                notifyItemChanged(prevPos, PreviouslySelectedWagon(prevPos))
                                selectedPlaces.clear()
                            }
                        }
                    }
                }
                // A seat-map wagon must have levelsList, or the non-null assertion throws.
                configure(wagon.levelsList!!, wagon.seats())
                if (wagon.isElReg) {
                    binding.instructionLabel.isVisible = false
                } else {
                    binding.instructionLabel.isVisible = true
                    binding.instructionLabel.text =
                        this@WagonsAdapterAB.context.getString(R.string.wagon_wo_el_reg_instruction)
                }
            }
        }
    }

    /**
     * Binds a section header from its Int price and the Wagon that follows it in listItems.
     */
    inner class HeaderViewHolder(private val binding: ViewWagonSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("CheckResult", "SetTextI18n")
        fun bind(item: Any) {
            val itemPrice = item as Int
            // If the next item is missing or is not a Wagon, wagon is null and the class passed to
            // the strings is null.
            val wagon = listItems.getOrNull(bindingAdapterPosition + 1) as? Wagon
            val wagonClass = wagon?.typeCode
            val spec = wagon?.carSpecName
            // The formatted label is passed to onAmenitiesButtonClicked.
            val wagonPrice = context.getString(R.string.wagon_price, wagonClass, itemPrice.getPriceString())

            // seat types hints
            when (wagon?.maxTiers) {
                // maxTiers values other than 1, 2 or 3, including a null wagon, change nothing
                // here. Visibility and text then remain from the recycled view's previous bind.
                1 -> {
                    binding.seatStatusHint.isVisible = false
                    binding.thirdTierHint.isVisible = false
                }
                2 -> {
                    binding.upperSeatsHint.text = context.getString(R.string.seats_upper)
                    binding.seatStatusHint.isVisible = true
                    binding.thirdTierHint.isVisible = false
                }
                // In three-tier wagons upperSeatsHint carries the middle label, and thirdTierHint
                // is shown as well.
                3 -> {
                    binding.seatStatusHint.isVisible = true
                    binding.thirdTierHint.isVisible = true
                    binding.upperSeatsHint.text = context.getString(R.string.seats_middle)
                }
            }

            // Each hint shows its checked drawable only when highlightSeatType equals that hint's
            // value. Clicks only forward to the constructor lambdas.
            val highlightSeatType = wagon?.highlightSeatType

            binding.upperSeatsHint.setOnClickListener {
                upperSeatsHintClicked.invoke()
            }
            binding.upperSeatsHint.setCompoundDrawablesWithIntrinsicBounds(
                if (highlightSeatType == WagonsUIAction.HighlightSeatType.UpperSeatsCheck) R.drawable.ic_upper_seat_checked else R.drawable.ic_seat_upper,
                0, 0, 0
            )

            binding.thirdTierHint.setOnClickListener {
                thirdTierHintClicked.invoke()
            }
            binding.thirdTierHint.setCompoundDrawablesWithIntrinsicBounds(
                if (highlightSeatType == WagonsUIAction.HighlightSeatType.ThirdTierSeatsCheck) R.drawable.ic_third_tier_checked else R.drawable.ic_seat_third_tier,
                0, 0, 0
            )

            binding.lowerSeatsHint.setOnClickListener {
                lowerSeatsHintClicked.invoke()
            }
            binding.lowerSeatsHint.setCompoundDrawablesWithIntrinsicBounds(
                if (highlightSeatType == WagonsUIAction.HighlightSeatType.LowerSeatsCheck) R.drawable.ic_lower_seats_checked else R.drawable.ic_seat_lower,
                0, 0, 0
            )

            // wagon show amenities
            val wagonExtraServicesMap = wagon?.carAmenities
            val wagonCoupeExtraServicesMap = wagon?.coupeAmenities

            // The button is shown if either amenity map has entries. Null maps count as empty.
            val shouldDisplayAmenities = (wagonExtraServicesMap?.isNotEmpty() ?: false) || (wagonCoupeExtraServicesMap?.isNotEmpty() ?: false)
            binding.amenitiesButton.isVisible = shouldDisplayAmenities

            // Depends on the hint visibility set above: bottom padding is 0 when the hint row is
            // visible and 16dp otherwise.
            if (binding.seatStatusHint.isVisible) {
                binding.amenitiesButton.setPadding(
                    /* left = */ binding.amenitiesButton.paddingLeft,
                    /* top = */ binding.amenitiesButton.paddingTop,
                    /* right = */  binding.amenitiesButton.paddingRight,
                    /* bottom = */  0
                )
            } else {
                binding.amenitiesButton.setPadding(
                    /* left = */ binding.amenitiesButton.paddingLeft,
                    /* top = */ binding.amenitiesButton.paddingTop,
                    /* right = */  binding.amenitiesButton.paddingRight,
                    /* bottom = */  16.dpToPx
                )
            }

            binding.amenitiesButton.setOnClickListener {
                // With no following wagon, the click does nothing.
                if (wagon != null) {
                    onAmenitiesButtonClicked?.invoke(wagonPrice, wagon)
                }
            }

            // carSpecName is used when it is present. Otherwise the class code is formatted.
            binding.wagonType.text = if (spec.isNullOrEmpty()) {
                context.getString(R.string.wagon_class, wagonClass)
            } else {
                spec
            }

            // A price of 0 shows empty price text. In exchange mode, a positive value is
            // a surcharge shown with its label, and a negative value shows empty text.
            binding.forSurchargeLabel.isVisible = false
            if (itemPrice != 0) {
                with(binding.wagonPrice) {
                    text = when {
                        // Outside exchange mode, every non-zero price is formatted as is, negative
                        // prices included.
                        !isExchange -> itemPrice.getPriceString()
                        itemPrice > 0 -> {
                            binding.forSurchargeLabel.isVisible = true
                            binding.forSurchargeLabel.text =
                                this@WagonsAdapterAB.context.getString(R.string.str_for_surcharge_with_out_price).lowercase()
                            itemPrice.getPriceString()
                        }
                        else -> ""
                    }
                }
            } else {
                binding.wagonPrice.text = ""
            }
        }
    }

    /**
     * Binds a wagon without seat choice, where radio buttons pick a passenger count instead of
     * seats.
     */
    inner class CommonWagonViewHolder(private val binding: CellCommonWagonAbBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun configureViews(wagon: Wagon) {
            with(binding.root) {
                // Uses the same section-end rule as WagonViewHolder, based on the holder's
                // position property.
                if (itemCount == position + 1 || (itemCount > position + 1 && getItemViewType(position + 1) == HEADER)) {
                    setPadding(paddingLeft, paddingTop, paddingRight, 24.px)
                    setBackgroundResource(R.drawable.bg_semi_rounded_bottom_white)
                } else {
                    setPadding(paddingLeft, paddingTop, paddingRight, 8.px)
                    setBackgroundColor(context.getCompatColor(R.color.secondary_layer_color))
                }
            }
            binding.wagonNumberText.text = context.getString(R.string.wagon_number, wagon.number?.toInt())
            binding.freePlacesText.text = context.resources.getQuantityString(R.plurals.free_place_count, wagon.freeSeatsCount, wagon.freeSeatsCount)
            initListeners(wagon)
            // Hides every radio child after the first maxPlaces. Example: with maxPlaces 2 and
            // four buttons, the third and fourth are hidden.
            if (isExchange) {
                binding.passengerCountGroup.children.drop(maxPlaces).forEach {
                    it.isVisible = false
                }
            }

            // Runs on every bind, including rebinds caused by scrolling.
            EventManager.logEvent(context, "AnySeatWagonChoose")
        }

        fun resetSelection() {
            // Called from the partial bind when another wagon has taken over the selection.
            binding.passengerCountGroup.clearCheck()
        }

        private fun initListeners(wagon: Wagon) {
            // One listener is shared by all four radio buttons.
            val onClick = View.OnClickListener {
                val selectedSeats = arrayListOf<Seat>()
                // The first choice in the list makes this wagon the owner, so the switch check
                // below sees no change on that first click.
                if (currentSelectedSeatsWagonNumber == null) {
                    currentSelectedSeatsWagonNumber = wagon.number
                }

                with(binding.passengerCountGroup) {
                    val selectedView = findViewById<RadioButton>(checkedRadioButtonId)
                    // The checked button's text is parsed as the count, so the button labels must
                    // be integers. Example: "3" builds three Seat(0, SeatStatus.FREE, null,
                    // maxTiers) entries that replace selectedPlaces. In exchange mode with
                    // maxPlaces 4, the continue button stays disabled.
                    selectedView?.text?.toString()?.toInt()?.let { count ->
                        changeContinueButtonState?.invoke(isExchange.not() || count == maxPlaces)
                        repeat(count) {
                            selectedSeats.add(Seat(0, SeatStatus.FREE, null, wagon.maxTiers))
                        }
                        selectedPlaces.apply {
                            clear()
                            addAll(selectedSeats)
                        }
                        updateSelectedSeatsCount?.invoke(selectedPlaces)
                    }
                }

                // If another wagon owned the selection, the host is asked to reset that row
                // through onOtherCommonWagonClicked. selectedPlaces has already been replaced by
                // this point.
                if (wagon.number != currentSelectedSeatsWagonNumber) {
                    previousSelectedPosition?.let { prevPos ->
                        if (position != prevPos ) {
                            onOtherCommonWagonClicked?.invoke(prevPos)
                        }
                    }
                }
                // This wagon and position become the owner, whether or not the count parsed.
                previousSelectedPosition = position
                currentSelectedSeatsWagonNumber = wagon.number
                selectWagon?.invoke(wagon)
            }
            binding.firstRadioButton.setOnClickListener(onClick)
            binding.secondRadioButton.setOnClickListener(onClick)
            binding.thirdRadioButton.setOnClickListener(onClick)
            binding.fourthRadioButton.setOnClickListener(onClick)
        }
    }

    fun updateList(items: ArrayList<Any>) {
        // Keeps the caller's list itself without notifying. The caller must refresh, and later
        // appends also change that list.
        this.listItems = items
    }

    fun addRemainingItemsToList(leftItems: ArrayList<Any>) {
        // Appends without any notify call, so the caller must report the inserted range.
        this.listItems.addAll(leftItems)
    }
}
