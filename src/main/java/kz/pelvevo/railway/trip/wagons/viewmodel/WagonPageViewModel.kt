/*
 * Drives the wagon and seat choosing screen for one or two train directions. A FetchWagons action
 * loads places through getPlaces; handleWagonsResponse then groups the wagons by type and by
 * price, and setWagonList turns the chosen type into a keyed list of adapter items for each
 * direction. Every later UI action comes in through dispatch, which edits the active tab's content
 * list and re-emits it through _state as GenerateList, along with seat-count and continue-button
 * states. Forward and backward state live in parallel field pairs, and activeTabPosition picks
 * which pair each handler reads and writes. Confirmed choices collect in selectedWagonPlaces,
 * which getRequiredPlacesCount and isValid compare across directions, while
 * GetTrainsFromPriceChart runs a separate train search that ends in a price-graph state.
 */
package kz.pelvevo.railway.trip.wagons.viewmodel

import androidx.annotation.ColorRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.galnemex.extensionkit.SingleLiveEvent
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap

import kotlinx.coroutines.launch

import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.constants.RemoteConfigValues
import kz.pelvevo.railway.extensions.toDateToString
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.model.Direction
import kz.pelvevo.railway.trip.trains.data.model.PlatformSelectedTrain
import kz.pelvevo.railway.trip.trains.data.model.PlatformTrainSegment
import kz.pelvevo.railway.trip.trains.data.model.SearchResponse
import kz.pelvevo.railway.trip.trains.data.model.TrainResponse
import kz.pelvevo.railway.trip.trains.domain.GetTrainsPlatformUseCase
import kz.pelvevo.railway.trip.wagons.data.domain.GetPlatformPlacesUseCase
import kz.pelvevo.railway.trip.wagons.data.model.CarVariantEntry
import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchPlaceResponse
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SeatStatus
import kz.pelvevo.railway.trip.wagons.data.model.SelectedWagonPlaces
import kz.pelvevo.railway.trip.wagons.data.model.Wagon
import kz.pelvevo.railway.trip.wagons.data.model.delegates.WagonPageHeaderDelegate
import kz.pelvevo.railway.trip.wagons.data.model.delegates.WagonSectionDelegate
import kz.pelvevo.railway.trip.wagons.data.model.delegates.WagonSectionHeaderDelegate
import kz.pelvevo.railway.trip.wagons.data.model.delegates.WagonTypeDelegate
import kz.pelvevo.railway.trip.wagons.viewmodel.WagonsUIAction.HighlightSeatType
import kz.pelvevo.railway.validator.PlaceValidator
import kz.galnemex.compositeadapter.DelegateAdapterItem

/**
 * Both use cases are called from coroutines started with the unqualified launch, so
 * SuspendableViewModel itself serves as the CoroutineScope, and results are written to _state from
 * inside those coroutines.
 */
internal class WagonPageViewModel(
    private val getPlaces: GetPlatformPlacesUseCase,
    private val getTrains: GetTrainsPlatformUseCase
) : SuspendableViewModel() {

    /**
     * Several handlers set this more than once per call, for example GenerateList, then
     * UpdatedSelectedSeatsCount, then SetContinueButtonState. Active observers therefore receive a
     * sequence of states rather than one combined snapshot.
     */
    private val _state = MutableLiveData<WagonUIState>()
    val state: LiveData<WagonUIState> = _state

    /**
     * Holds one SelectedWagonPlaces per confirmed date; handleSeatConfirmation adds or replaces
     * entries, and getRequiredPlacesCount and isValid read them.
     */
    var selectedWagonPlaces = SingleLiveEvent<ArrayList<SelectedWagonPlaces>>()

    /**
     * Type title currently shown for each direction. It is matched against the keys of the
     * type-and-wagon maps and against OneWagon.wagonTypeName when tabs are colored.
     */
    private var chosenForwardWagonName: String? = null
    private var chosenBackwardWagonName: String? = null

    /**
     * FORWARD (0) or any other value, which is treated as backward. Nearly every handler uses it
     * to choose between the forward and backward field pairs.
     */
    private var activeTabPosition = FORWARD

    /**
     * Content-list key of the one wagon that holds the direction's seat selection. It is null
     * before the first tap and is reset to null on a wagon type switch.
     */
    private var forwardSelectedSeatWagonPos: Int? = null
    private var backwardSelectedSeatWagonPos: Int? = null

    /**
     * Null until the first highlight toggle; afterwards it is a concrete HighlightSeatType, with
     * None meaning no highlight.
     */
    private var forwardHighlightSeatType: HighlightSeatType? = null
    private var backwardHighlightSeatType: HighlightSeatType? = null

    /**
     * Set from the first selected train only. When true, prices come from exchangePrice instead of
     * cost, both in the price groups and on the type tabs.
     */
    private var isExchange = false

    /**
     * Keys are adapter positions: 0 is the page header, 1 the type tabs, and 2 onward the price
     * headers and wagons. Null marks leftover trailing slots, which setContent drops.
     */
    private val forwardContentList = linkedMapOf<Int, DelegateAdapterItem?>()
    private val backwardContentList = linkedMapOf<Int, DelegateAdapterItem?>()

    /**
     * Type title, then price, then the wagons at that price. Filled once per places response and
     * reused on every type switch.
     */
    private val forwardTypeAndWagonMap = hashMapOf<String, HashMap<Int, ArrayList<Wagon>>>()
    private val backwardTypeAndWagonMap = hashMapOf<String, HashMap<Int, ArrayList<Wagon>>>()

    /**
     * Taken from the places response and handed unchanged to the tab layout state.
     */
    private var forwardPlaceSearchKey: String? = null
    private var backwardPlaceSearchKey: String? = null

    /**
     * Upper limit on places per selection. It is 4 and is not reassigned anywhere in this class.
     */
    private var maxSeatsCount = 4

    fun getActiveTabPosition() = activeTabPosition

    /**
     * Index 0 is read as the forward entry and index 1 as the backward one. Example: on the
     * forward tab with entries holding 2 and 3 seats, the result is 3; with only one entry,
     * getOrNull(1) is null and the result is 0.
     */
    fun getRequiredPlacesCount(): Int {
        // the required count comes from the places already chosen for the other direction
        return if (getActiveTabPosition() == FORWARD) {
            selectedWagonPlaces.value?.getOrNull(1)?.selectedSeats?.size ?: 0
        } else {
            selectedWagonPlaces.value?.getOrNull(0)?.selectedSeats?.size ?: 0
        }
    }

    /**
     * True when every stored entry has the same number of seats, and also when the list is null,
     * empty or holds a single entry. Example: seat counts [2, 2] give true; [2, 3] give false at i
     * = 0, j = 1.
     */
    fun isValid(): Boolean {
        selectedWagonPlaces.value?.let { places ->
            for (i in places.indices) {
                for (j in i until places.size) {
                    if (places[i].selectedSeats.size != places[j].selectedSeats.size) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Routes each action to its handler. Most branches end in setContent so that the active
     * content list is re-emitted after it changes.
     */
    fun dispatch(action: WagonsUIAction) {
        when (action) {
            // switch the active direction tab
            is WagonsUIAction.SwitchToSegmentAt -> {
                activeTabPosition = action.position
                setContent()
            }
            // Fetch wagons data for current train
            is WagonsUIAction.FetchWagons -> {
                // isExchange later decides whether generateWagonsMap and the type tabs use
                // exchangePrice or cost.
                isExchange = action.selectedTrains.firstOrNull()?.exchangeParams != null

                // An explicit type on the action wins over the train's own wagonType. When both
                // are null, generateWagonTypeMap later picks the type of the cheapest forward
                // wagon.
                chosenForwardWagonName = action.selectedWagonType
                    ?: action.selectedTrains.firstOrNull()?.wagonType

                // Exactly two selected trains mean a round trip; the last train supplies the
                // backward type.
                if (action.selectedTrains.size == ROUND_TRIP) {
                    chosenBackwardWagonName = action.selectedTrains.last().wagonType
                }

                fetchWagons(action.selectedTrains)
            }
            // set selected wagon type
            is WagonsUIAction.WagonTypeSelected -> {
                // when selected wagon type equal with current wagon type - do nothing
                // otherwise rebuild the wagon list for selected wagon type
                if (activeTabPosition == FORWARD) {
                    if (chosenForwardWagonName == action.wagonName) {
                        return
                    } else {
                        chosenForwardWagonName = action.wagonName
                    }
                } else {
                    if (chosenBackwardWagonName == action.wagonName) {
                        return
                    } else {
                        chosenBackwardWagonName = action.wagonName
                    }
                }

                // reset selected seats for  available wagon type

                if (activeTabPosition == FORWARD) {
                    // Wagon objects are shared with the type-and-wagon map, so this assignment
                    // changes the same instance the map holds. The cast requires the stored entry
                    // to still be a wagon section.
                    if (forwardSelectedSeatWagonPos != null) {
                        val seatWagon = forwardContentList[forwardSelectedSeatWagonPos!!] as WagonSectionDelegate
                        // clear common seats list
                        if (seatWagon is WagonSectionDelegate.CommonSeatWagon) {
                            seatWagon.wagon.selectedSeats = arrayListOf()
                        }
                        // clear distinct seats list
                        if (seatWagon is WagonSectionDelegate.DistinctSeatWagon) {
                            seatWagon.wagon.selectedSeats = arrayListOf()
                        }
                        // With the position back to null, the next seat tap goes through the
                        // first-selection branch of handleDistinctSeatSelection.
                        forwardSelectedSeatWagonPos = null
                    }
                } else {
                    if (backwardSelectedSeatWagonPos != null) {
                        val seatWagon = backwardContentList[backwardSelectedSeatWagonPos!!] as WagonSectionDelegate
                        // clear common seats list
                        if (seatWagon is WagonSectionDelegate.CommonSeatWagon) {
                            seatWagon.wagon.selectedSeats = arrayListOf()
                        }
                        // clear distinct seats list
                        if (seatWagon is WagonSectionDelegate.DistinctSeatWagon) {
                            seatWagon.wagon.selectedSeats = arrayListOf()
                        }
                        backwardSelectedSeatWagonPos = null
                    }
                }

                // update ui for selected wagon type tab
                switchWagonTypesTab(
                    contentList = if (activeTabPosition == FORWARD) forwardContentList else backwardContentList,
                    chosenWagonName = if (activeTabPosition == FORWARD) chosenForwardWagonName else chosenBackwardWagonName
                )
                // rebuild the wagon list of the active tab for the chosen wagon type
                setWagonList(
                    typeAndWagonMap = if (activeTabPosition == FORWARD) forwardTypeAndWagonMap else backwardTypeAndWagonMap,
                    chosenWagonName = if (activeTabPosition == FORWARD) chosenForwardWagonName else chosenBackwardWagonName,
                    contentList = if (activeTabPosition == FORWARD) forwardContentList else backwardContentList
                )

                // Disables Continue only when neither direction holds a selection. A direction
                // counts as empty when its position is null or its entry is a DistinctSeatWagon
                // with no seats. A CommonSeatWagon entry makes the as? cast yield null, so that
                // direction counts as non-empty and the button is left as it was.
                if (
                    (forwardSelectedSeatWagonPos == null || (forwardContentList[forwardSelectedSeatWagonPos!!] as? WagonSectionDelegate.DistinctSeatWagon)?.wagon?.selectedSeats?.isEmpty() == true) &&
                    (backwardSelectedSeatWagonPos == null || (backwardContentList[backwardSelectedSeatWagonPos!!] as? WagonSectionDelegate.DistinctSeatWagon)?.wagon?.selectedSeats?.isEmpty() == true)
                ) {
                    _state.value = WagonUIState.SetContinueButtonState(false)
                }

                // The rebuilt list is shown first, then the count. The count is 0 here, because
                // the active tab's position is null after the reset.
                setContent()
                updateSelectedSeatsCount()
            }
            is WagonsUIAction.ShowReviews -> {
                _state.value = WagonUIState.ShowReviews(action.wagonId, action.wagonTypeName)
            }
            is WagonsUIAction.ShowAmenities -> {
                val contentList =
                    if (activeTabPosition == FORWARD) forwardContentList else backwardContentList
                // Reads the entry one key after adapterPos. Non-null entries occupy keys 0 up to
                // the last key written, so an adapter position equals its key. With adapterPos on
                // a price header, this entry is the first wagon of that price group; any other
                // entry type fails the cast.
                val wagon = when (val content = contentList[action.adapterPos + 1] as WagonSectionDelegate) {
                    is WagonSectionDelegate.CommonSeatWagon -> {
                        content.wagon
                    }
                    is WagonSectionDelegate.DistinctSeatWagon -> {
                        content.wagon
                    }
                }
                _state.value = WagonUIState.ShowAmenities(action.wagonPriceAndType, wagon)
            }
            is WagonsUIAction.HighlightSeatType.LowerSeatsCheck -> {
                // Each highlight action toggles through handleSeatHighlight and then re-emits the
                // list. The three branches differ only in the type they pass.
                handleSeatHighlight(WagonsUIAction.HighlightSeatType.LowerSeatsCheck)
                setContent()
            }
            is WagonsUIAction.HighlightSeatType.UpperSeatsCheck -> {
                handleSeatHighlight(WagonsUIAction.HighlightSeatType.UpperSeatsCheck)
                setContent()
            }
            is WagonsUIAction.HighlightSeatType.ThirdTierSeatsCheck -> {
                handleSeatHighlight(WagonsUIAction.HighlightSeatType.ThirdTierSeatsCheck)
                setContent()
            }
            is WagonsUIAction.HighlightSeatType.None -> {
                // do nothing
            }
            is WagonsUIAction.SelectSeatInDistinctWagon -> {
                handleDistinctSeatSelection(action.wagonPos, action.seat)
            }
            is WagonsUIAction.SelectSeatInCommonWagon -> {
                handleCommonSeatsSelection(action.wagonPos, action.selectedSeatsSize)
            }
            is WagonsUIAction.Proceed -> {
                handleSeatConfirmation(action.date)
            }
            is WagonsUIAction.DeselectSeat -> {
                handleSeatDeselection(action.seat)
            }
            is WagonsUIAction.GetTrainsFromPriceChart -> {
                getTrainsFromPriceChart(action.searchParams)
            }
        }
    }

    /**
     * Turns the active tab's selection into a SelectedWagonPlaces for the given date and stores it
     * in selectedWagonPlaces. If the position is missing or the selection is empty, it emits
     * NeedToSelectSeats and returns before anything is stored.
     */
    private fun handleSeatConfirmation(date: Date) {
        val seats = arrayListOf<Seat>()

        val selectedPlaces = if (getActiveTabPosition() == FORWARD) {
            forwardSelectedSeatWagonPos?.let {
                val item = forwardContentList[it] as WagonSectionDelegate
                // Distinct-seat wagons carry real place numbers to look up, while common-seat
                // wagons carry only a count.
                val isAirConditioning = item is WagonSectionDelegate.DistinctSeatWagon
                val wagon = when (item) {
                    is WagonSectionDelegate.DistinctSeatWagon -> item.wagon
                    is WagonSectionDelegate.CommonSeatWagon -> item.wagon
                }

                if (wagon.selectedSeats.isEmpty()) {
                    _state.value = WagonUIState.NeedToSelectSeats
                    return
                }
                if (isAirConditioning) {
                    // Each selected place number is matched against the wagon's FREE seats, and a
                    // number with no free match is dropped. Example: selected [7, 9] with only 7
                    // free yields one Seat.
                    wagon.selectedSeats.forEach { placeNumber ->
                        wagon.seats().filter { seat -> seat.status == SeatStatus.FREE }
                            .firstOrNull { seat ->
                                seat.place == placeNumber
                            }?.let { seat -> seats.add(seat) }
                    }
                } else {
                    // For a common-seat wagon, selectedSeats holds the placeholder indices written
                    // by handleCommonSeatsSelection, so only its size matters. Three selected
                    // places yield three Seat(0, FREE, null, maxTiers) entries.
                    if (item is WagonSectionDelegate.CommonSeatWagon) {
                        repeat(wagon.selectedSeats.size) {
                            seats.add(
                                Seat(0, SeatStatus.FREE, null, wagon.maxTiers)
                            )
                        }
                    }
                }


                // The last expression of the let block becomes selectedPlaces.
                SelectedWagonPlaces(
                    wagon = wagon,
                    date = date,
                    selectedSeats = seats
                )

            } ?: run {
                _state.value = WagonUIState.NeedToSelectSeats
                return
            }
        } else {
            // Same steps as the forward branch, applied to the backward position and content list.
            backwardSelectedSeatWagonPos?.let {
                val item = backwardContentList[it] as WagonSectionDelegate
                val isAirConditioning = item is WagonSectionDelegate.DistinctSeatWagon
                val wagon = when (item) {
                    is WagonSectionDelegate.DistinctSeatWagon -> item.wagon
                    is WagonSectionDelegate.CommonSeatWagon -> item.wagon
                }

                if (wagon.selectedSeats.isEmpty()) {
                    _state.value = WagonUIState.NeedToSelectSeats
                    return
                }
                if (isAirConditioning) {
                    wagon.selectedSeats.forEach { placeNumber ->
                        wagon.seats().filter { seat -> seat.status == SeatStatus.FREE }
                            .firstOrNull { seat ->
                                seat.place == placeNumber
                            }?.let { seat -> seats.add(seat) }
                    }
                } else {
                    if (item is WagonSectionDelegate.CommonSeatWagon) {
                        repeat(wagon.selectedSeats.size) {
                            seats.add(
                                Seat(0, SeatStatus.FREE, null, wagon.maxTiers)
                            )
                        }
                    }
                }

                SelectedWagonPlaces(
                    wagon = wagon,
                    date = date,
                    selectedSeats = seats
                )

            } ?: run {
                _state.value = WagonUIState.NeedToSelectSeats
                return
            }


        }

        val currentList = selectedWagonPlaces.value
        if (!currentList.isNullOrEmpty()) {
            // Entries are matched by date, searching from the end. A confirmation whose date
            // already exists replaces that entry, and a new date is appended. Example: [D1] plus a
            // confirmation for D2 gives [D1, D2]; confirming D1 again replaces index 0. Two
            // directions with equal dates therefore share one entry.
            val index = currentList
                .indexOfLast { it.date == date }

            when (index) {
                -1 -> {
                    currentList.add(selectedPlaces)
                }
                else -> {
                    currentList[index] = selectedPlaces
                }
            }
            // The current list object is changed in place and then posted again as the same
            // object.
            selectedWagonPlaces.postValue(currentList)
        } else {
            selectedWagonPlaces.postValue(
                arrayListOf<SelectedWagonPlaces>().apply {
                    add(selectedPlaces)
                }
            )
        }
    }

    /**
     * Records a seat count for a common-seat wagon, keeping at most one wagon per direction with a
     * selection. A previously selected, different wagon is first replaced with an empty copy; that
     * old entry must be a CommonSeatWagon, or the cast throws.
     */
    private fun handleCommonSeatsSelection(wagonNewPos: Int, selectedSeatsSize: Int) {
        val contentList = if (getActiveTabPosition() == FORWARD) {
            forwardContentList
        } else {
            backwardContentList
        }

        val wagonOldPos =
            if (getActiveTabPosition() == FORWARD) forwardSelectedSeatWagonPos else backwardSelectedSeatWagonPos

        wagonOldPos?.let { oldPos ->
            if (oldPos != wagonNewPos) {
                (contentList[oldPos] as WagonSectionDelegate.CommonSeatWagon).wagon.let {
                    contentList[oldPos] =
                        WagonSectionDelegate.CommonSeatWagon(it.copy(selectedSeats = ArrayList()))
                }
            }
        }

        if (getActiveTabPosition() == FORWARD) {
            forwardSelectedSeatWagonPos = wagonNewPos
        } else {
            backwardSelectedSeatWagonPos = wagonNewPos
        }

        (contentList[wagonNewPos] as WagonSectionDelegate.CommonSeatWagon).wagon.let { wagon ->
            contentList[wagonNewPos] =
                WagonSectionDelegate.CommonSeatWagon(wagon.copy(selectedSeats = ArrayList<Int>().apply {
                    // The list holds the indices 0 to n-1 as placeholders, and only its size is
                    // used later. Example: selectedSeatsSize 3 stores [0, 1, 2], which
                    // handleSeatConfirmation turns into three seats.
                    repeat(selectedSeatsSize) {
                        add(it)
                    }
                }))
        }

        setContent()
        updateSelectedSeatsCount()
        // Continue is enabled after every common-seat selection, even for a count of zero.
        _state.value = WagonUIState.SetContinueButtonState(true)
    }

    /**
     * Adds one tapped place to a distinct-seat wagon, with at most maxSeatsCount places and at
     * most one wagon per direction holding a selection. Three cases follow: an existing selection
     * in another wagon, an existing selection in the same wagon, and no earlier non-empty
     * selection.
     */
    private fun handleDistinctSeatSelection(wagonNewPos: Int, selectedSeat: Seat) {
        val contentList = if (getActiveTabPosition() == FORWARD) {
            forwardContentList
        } else {
            backwardContentList
        }

        val wagonOldPos =
            if (getActiveTabPosition() == FORWARD) forwardSelectedSeatWagonPos else backwardSelectedSeatWagonPos

        // Whenever a position is stored, its entry is cast to DistinctSeatWagon, so it must hold
        // one. An old position with an empty selection falls through to the first-selection
        // branch.
        if (wagonOldPos != null && (contentList[wagonOldPos] as WagonSectionDelegate.DistinctSeatWagon).wagon.selectedSeats.isNotEmpty()) {
            if (wagonOldPos != wagonNewPos) {

                // clear selected seats in old wagon
                (contentList[wagonOldPos] as WagonSectionDelegate.DistinctSeatWagon).wagon.let {
                    // The old wagon is replaced by an empty copy before the position moves. If the
                    // limit check below refuses the tap, the old selection stays cleared.
                    contentList[wagonOldPos] =
                        WagonSectionDelegate.DistinctSeatWagon(it.copy(selectedSeats = ArrayList()))
                }

                // update adapter position for new active wagon
                if (getActiveTabPosition() == FORWARD) {
                    forwardSelectedSeatWagonPos = wagonNewPos
                } else {
                    backwardSelectedSeatWagonPos = wagonNewPos
                }

                val selectedWagon =
                    (contentList[wagonNewPos] as WagonSectionDelegate.DistinctSeatWagon)

                // Counts what the new wagon already holds plus this tap. With maxSeatsCount 4 and
                // 4 places held, 5 > 4 emits ReachedSelectionLimit and nothing is added. No
                // PlaceValidator check runs on this path, and the continue button is not set here.
                if (selectedWagon.wagon.selectedSeats.size + 1 > maxSeatsCount) {
                    _state.value = WagonUIState.ReachedSelectionLimit(maxSeatsCount)
                } else {

                    selectedWagon.wagon.let {
                        contentList[wagonNewPos] = WagonSectionDelegate.DistinctSeatWagon(
                            it.copy(
                                selectedSeats = ArrayList<Int>().apply {
                                    addAll(selectedWagon.wagon.selectedSeats)
                                    add(selectedSeat.place)
                                }
                            )
                        )
                    }

                    setContent()
                    updateSelectedSeatsCount()
                }
            } else {
                // user clicked in same wagon

                val activeWagon = contentList[wagonNewPos] as WagonSectionDelegate.DistinctSeatWagon

                // Reaching the limit already means this tap would exceed it: with 4 places held
                // and maxSeatsCount 4, the tap is refused.
                if (activeWagon.wagon.selectedSeats.size == maxSeatsCount) {
                    _state.value = WagonUIState.ReachedSelectionLimit(maxSeatsCount)
                    return
                }

                // The validator decides from the tapped place, the wagon's free seats, the current
                // selection and the limit.
                val isSelectable = PlaceValidator.isSelectable(
                    selectedSeat.place,
                    activeWagon.wagon.freeSeats(),
                    activeWagon.wagon.selectedSeats,
                    maxSeatsCount
                )

                // When isNurKassa is set, the validator's verdict is ignored and the tap is
                // accepted as long as the limit allows it.
                if (!isSelectable && !activeWagon.wagon.isNurKassa) {
                    /*
                        The validator returns false -> user is not allowed to choose the selected seat.
                    */
                    _state.value = WagonUIState.SelectNeighborPlaceAlert
                    return
                }

                // A new DistinctSeatWagon holding a copied Wagon replaces the entry, so the
                // adapter receives a new item instance.
                activeWagon.wagon.let {
                    contentList[wagonNewPos] = WagonSectionDelegate.DistinctSeatWagon(
                        it.copy(
                            selectedSeats = ArrayList<Int>().apply {
                                addAll(activeWagon.wagon.selectedSeats)
                                add(selectedSeat.place)
                            }
                        )
                    )
                }

                setContent()
                updateSelectedSeatsCount()
            }
        } else {
            // this was a first selection
            if (getActiveTabPosition() == FORWARD) {
                // The position is set before the limit check, so it stays set even if the tap is
                // refused.
                forwardSelectedSeatWagonPos = wagonNewPos
            } else {
                backwardSelectedSeatWagonPos = wagonNewPos
            }

            val selectedWagon =
                (contentList[wagonNewPos] as WagonSectionDelegate.DistinctSeatWagon)

            // The tapped place becomes the only selected place, and anything the wagon held before
            // is not carried over. Example: with an empty wagon and maxSeatsCount 4, 0 + 1 > 4 is
            // false, so the place is stored.
            if (selectedWagon.wagon.selectedSeats.size + 1 > maxSeatsCount) {
                _state.value = WagonUIState.ReachedSelectionLimit(maxSeatsCount)
            } else {

                selectedWagon.wagon.let {
                    contentList[wagonNewPos] = WagonSectionDelegate.DistinctSeatWagon(
                        it.copy(
                            selectedSeats = arrayListOf<Int>()
                                .apply {
                                    add(selectedSeat.place)
                                }
                        )
                    )
                }

                setContent()
                updateSelectedSeatsCount()
                // Of the three branches, only this one enables Continue.
                _state.value = WagonUIState.SetContinueButtonState(true)
            }
        }
    }

    /**
     * Removes a tapped place from the active tab's distinct-seat selection. It needs a stored
     * position whose entry is a DistinctSeatWagon with at least one place. A null position makes
     * the lookup return null and the cast fail, and an empty selection makes first() throw.
     */
    private fun handleSeatDeselection(seat: Seat) {

        val contentList = if (getActiveTabPosition() == FORWARD) {
            forwardContentList
        } else {
            backwardContentList
        }

        val wagonPos =
            if (getActiveTabPosition() == FORWARD) forwardSelectedSeatWagonPos else backwardSelectedSeatWagonPos

        (contentList[wagonPos] as WagonSectionDelegate.DistinctSeatWagon).wagon.run {
            // Example: selectedSeats [12, 10, 11] sorts to [10, 11, 12]; tapping 11 changes
            // nothing, while tapping 10 leaves [12, 11].
            val sorted = selectedSeats.toList().sorted()
            val firstPlace = sorted.first()
            val lastPlace = sorted.last()

            // only the outermost selected seats can be deselected
            if (seat.place == firstPlace || seat.place == lastPlace) {
                contentList[wagonPos!!] = WagonSectionDelegate.DistinctSeatWagon(
                    copy(
                        selectedSeats = ArrayList<Int>()
                            .apply {
                                addAll(selectedSeats)
                                // remove takes the place value here, not an index, and drops its
                                // first occurrence.
                                remove(seat.place)
                            }
                    )
                )
                // Same test as after a type switch: Continue is disabled only when both directions
                // are empty in the DistinctSeatWagon sense.
                if (
                    (forwardSelectedSeatWagonPos == null || (forwardContentList[forwardSelectedSeatWagonPos!!] as? WagonSectionDelegate.DistinctSeatWagon)?.wagon?.selectedSeats?.isEmpty() == true) &&
                    (backwardSelectedSeatWagonPos == null || (backwardContentList[backwardSelectedSeatWagonPos!!] as? WagonSectionDelegate.DistinctSeatWagon)?.wagon?.selectedSeats?.isEmpty() == true)
                ) {
                    _state.value = WagonUIState.SetContinueButtonState(false)
                }
                setContent()
                updateSelectedSeatsCount()
            }
        }
    }

    /**
     * Toggles the highlight for the active direction: choosing the current type again sets None,
     * and any other type replaces it. Example: null, then LowerSeatsCheck, then LowerSeatsCheck
     * again gives None; LowerSeatsCheck followed by UpperSeatsCheck ends at UpperSeatsCheck.
     */
    private fun handleSeatHighlight(highlight: HighlightSeatType) {
        if (getActiveTabPosition() == FORWARD) {
            forwardHighlightSeatType = if (forwardHighlightSeatType == highlight) {
                HighlightSeatType.None
            } else {
                highlight
            }
        } else {
            backwardHighlightSeatType = if (backwardHighlightSeatType == highlight) {
                HighlightSeatType.None
            } else {
                highlight
            }
        }

        // Copies the new value into every price header and distinct-seat wagon of the active list,
        // skipping common-seat wagons and null slots. Assigning to keys that already exist is not
        // a structural change to the LinkedHashMap, so writing during forEach does not throw.
        if (getActiveTabPosition() == FORWARD) {
            forwardContentList.forEach { (t, u) ->
                when (u) {
                    is WagonSectionHeaderDelegate -> {
                        forwardContentList[t] =
                            u.copy(highlightSeatType = forwardHighlightSeatType)
                    }
                    is WagonSectionDelegate.DistinctSeatWagon -> {
                        val wagon =
                            u.wagon.copy(highlightSeatType = forwardHighlightSeatType)

                        forwardContentList[t] =
                            WagonSectionDelegate.DistinctSeatWagon(wagon = wagon)
                    }
                }
            }
        } else {
            backwardContentList.forEach { (t, u) ->
                when (u) {
                    is WagonSectionHeaderDelegate -> {
                        backwardContentList[t] =
                            u.copy(highlightSeatType = backwardHighlightSeatType)
                    }
                    is WagonSectionDelegate.DistinctSeatWagon -> {
                        val wagon =
                            u.wagon.copy(highlightSeatType = backwardHighlightSeatType)

                        backwardContentList[t] =
                            WagonSectionDelegate.DistinctSeatWagon(wagon = wagon)
                    }
                }
            }
        }
    }

    /**
     * Publishes the active tab's content in key insertion order without the null slots. This is
     * the only place where GenerateList is built.
     */
    private fun setContent() {

        _state.value = WagonUIState.GenerateList(
            when (activeTabPosition) {
                FORWARD -> forwardContentList.values
                else -> backwardContentList.values
            }.toList().filterNotNull()
        )
    }


    /**
     * Rewrites the content list from key 2 onward with the chosen type's price groups. Each price
     * gets a WagonSectionHeaderDelegate, followed by one item per wagon: CommonSeatWagon when
     * withSeatChoice is false, DistinctSeatWagon otherwise. Keys 0 and 1 are left alone. If the
     * chosen name has no entry in typeAndWagonMap, nothing changes.
     */
    private fun setWagonList(
        typeAndWagonMap: HashMap<String, HashMap<Int, ArrayList<Wagon>>>,
        chosenWagonName: String?,
        contentList: LinkedHashMap<Int, DelegateAdapterItem?>
    ) {
        val map = typeAndWagonMap[chosenWagonName]
        // counter is pre-incremented before each write, so the first price header lands on key 2.
        // Example: groups {5000: [A, B], 7000: [C]} give 2 header 5000, 3 A, 4 B, 5 header 7000, 6
        // C.
        var counter = 1

        map?.let {
            for (key in map.keys) {
                // !! and first() rely on generateWagonsMap, which creates a group only together
                // with its first wagon, so groups are never empty.
                val list = map[key]!!
                val firstWagon = map[key]!!.first()
                // price is the group key, meaning cost or exchangePrice depending on isExchange
                // when the map was built.
                contentList[++counter] = WagonSectionHeaderDelegate(
                    price = key,
                    wagonCode = firstWagon.typeCode,
                    wagonName = firstWagon.carSpecName,
                    maxTiers = firstWagon.maxTiers,
                    areReviewsAvailable = (!firstWagon.carAmenities.isNullOrEmpty() ||
                            !firstWagon.coupeAmenities.isNullOrEmpty()),
                    isExchangeRate = isExchange,
                    highlightSeatType = if (getActiveTabPosition() == FORWARD) {
                        forwardHighlightSeatType ?: HighlightSeatType.None
                    } else {
                        backwardHighlightSeatType ?: HighlightSeatType.None
                    }
                )
                // Wagon objects are changed in place. lastWagon marks the final wagon of each
                // price group, and selectedSeats is reset, so rebuilding a type drops any earlier
                // selection on those instances.
                list.forEachIndexed { index, wagon ->
                    if (!wagon.withSeatChoice) {
                        wagon.lastWagon = index == list.lastIndex
                        wagon.selectedSeats = ArrayList()
                        contentList[++counter] = WagonSectionDelegate.CommonSeatWagon(wagon)
                    } else {
                        wagon.lastWagon = index == list.lastIndex
                        wagon.selectedSeats = ArrayList()
                        wagon.highlightSeatType = if (getActiveTabPosition() == FORWARD) {
                            forwardHighlightSeatType ?: HighlightSeatType.None
                        } else {
                            backwardHighlightSeatType ?: HighlightSeatType.None
                        }
                        contentList[++counter] = WagonSectionDelegate.DistinctSeatWagon(wagon)
                    }
                }
            }

            // blank out entries left over from a previously shown, longer list
            for (i in counter + 1 until contentList.size) {
                // Example: if an earlier list reached key 9 and this one stops at 6, keys 7 to 9
                // become null. Keys are never removed, so size stays 10.
                contentList[i] = null
            }
        }
    }

    /**
     * Recolors the type tabs at key 1: the tab named chosenWagonName gets the checked color and
     * every other tab the unchecked one. Key 1 must hold an item or !! throws, and a single
     * OneWagon tab is left unchanged.
     */
    private fun switchWagonTypesTab(
        contentList: LinkedHashMap<Int, DelegateAdapterItem?>,
        chosenWagonName: String?
    ) {
        val contentItem = contentList[1]!!

        when (contentItem) {
            is WagonTypeDelegate.MultipleWagon -> {
                // The OneWagon items are changed in place. wagons is then reassigned to a new
                // ArrayList with the same items, so the delegate ends up holding a different list
                // instance.
                contentItem.wagons.forEach {
                    if (it.wagonTypeName == chosenWagonName) {
                        it.backgroundColor = checkedViewBackgroundColor
                    } else {
                        it.backgroundColor = unCheckedViewBackgroundColor
                    }
                }
                contentItem.wagons = ArrayList(contentItem.wagons)
            }
            is WagonTypeDelegate.TwoWagon -> {
                contentItem.wagons.forEach {
                    if (it.wagonTypeName == chosenWagonName) {
                        it.backgroundColor = checkedViewBackgroundColor
                    } else {
                        it.backgroundColor = unCheckedViewBackgroundColor
                    }
                }
                contentItem.wagons = ArrayList(contentItem.wagons)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Emits Loading, then requests places for the forward train and, on a round trip, the backward
     * train, collecting each result the use case emits. Success continues to handleWagonsResponse
     * with the same selectedTrains, and failure becomes GotError with empty url and body. first()
     * throws if selectedTrains is empty.
     */
    private fun fetchWagons(selectedTrains: List<PlatformSelectedTrain>) {
        _state.value = WagonUIState.Loading
        launch {
            getPlaces(
                forwardTripParams = TripParams(
                    departureStation = selectedTrains.first().train.departureStation.code5,
                    arrivalStation = selectedTrains.first().train.arrivalStation.code5,
                    trainId = selectedTrains.first().train.id,
                    trainNumber = selectedTrains.first().train.trainInfo.number,
                    price = selectedTrains.first().wagonPrice,
                    departureDateTime = selectedTrains.first().train.departureDateTime,
                    arrivalDateTime = selectedTrains.first().train.arrivalDateTime,
                    wagonType = chosenForwardWagonName,
                    departureDateParam = selectedTrains.first().train.departureDate().toDateToString("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")
                ),
                backwardTripParams = if (selectedTrains.size == ROUND_TRIP) {
                    // Index 1 is the backward train; it is read only when exactly two trains were
                    // selected.
                    TripParams(
                        departureStation = selectedTrains[1].train.departureStation.code5,
                        arrivalStation = selectedTrains[1].train.arrivalStation.code5,
                        trainId = selectedTrains[1].train.id,
                        trainNumber = selectedTrains[1].train.trainInfo.number,
                        price = selectedTrains[1].wagonPrice,
                        departureDateTime = selectedTrains[1].train.departureDateTime,
                        arrivalDateTime = selectedTrains[1].train.arrivalDateTime,
                        wagonType = chosenBackwardWagonName,
                        departureDateParam = selectedTrains[1].train.departureDate().toDateToString("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")
                    )
                } else {
                    null
                }
            ).collect {
                when (it) {
                    is UseCaseResult.Success -> handleWagonsResponse(it.response, selectedTrains)
                    is UseCaseResult.Failed -> _state.value = WagonUIState.GotError(
                        ErrorDetails(url = "", requestBody = "", exception = it.error)
                    )
                }
            }
        }
    }

    /**
     * Emits Loading and starts a train search whose result arrives through a callback rather than
     * a flow. handleTrainResponseForPriceChart turns that result into the next state.
     */
    private fun getTrainsFromPriceChart(params: TrainSearchParams) {
        _state.value = WagonUIState.Loading
        launch {
            getTrains(
                searchParams = params,
                callback = { response ->
                    handleTrainResponseForPriceChart(response)
                }
            )
        }
    }

    /**
     * Builds a single PlatformTrainSegment from departureTrains and wraps it in a price-graph
     * success state. forwardSearchId comes from data.forwardSearch and backwardSearchId from data
     * itself.
     */
    private fun handleSuccessTrainSearch(
        data: SearchResponse,
        departureTrains: TrainResponse,
        arrivalTrains: TrainResponse? = null,
    ): WagonUIState.SuccessTrainSearchForPriceGraph {
        val trains = arrayListOf<PlatformTrainSegment>()

        departureTrains.direction.apply {
            // True only when both station countries report isAstanaTimezone; a null country on
            // either side gives false.
            val isAstanaTimeZone = stationFrom.country?.isAstanaTimezone() == true &&
                    stationTo.country?.isAstanaTimezone() == true
            // The banner flag needs both a result carrying a feature named prepayment and the
            // remote config switch. isAirConditioningFilterEnabled is true when any car summary
            // has freeDownSeatsCount plus freeSideDownSeatsCount above zero, for example 0 + 1.
            trains.add(
                PlatformTrainSegment(
                    forwardSearchId = data.forwardSearch.id,
                    backwardSearchId = data.id,
                    trainSearchResults = departureTrains.trainSearchResults,
                    isAstanaTimezone = isAstanaTimeZone,
                    isPrepaymentBannerEnabled = departureTrains.trainSearchResults.any { trainResult ->
                        trainResult.availableFeatures?.any { trainQuickFilter ->
                            trainQuickFilter.name == "prepayment"
                        } == true
                    } && RemoteConfigValues.rwAndroidPrepaymentBannerAb,
                    isTalgoFilterEnabled = departureTrains.trainSearchResults.any { trainResult ->
                        trainResult.trainInfo.name == "Тальго"
                    },
                    isAirConditioningFilterEnabled = departureTrains.trainSearchResults.any { trainResult ->
                        trainResult.carSummaries.any { carSummary ->
                            (carSummary.freeDownSeatsCount + carSummary.freeSideDownSeatsCount) > 0
                        }
                    },
                    searchLink = data.aviaSearchLink,
                    direction = data.forwardSearch.direction,
                    hasFreeSeats = data.forwardSearch.hasFreeSeats
                )
            )
            return WagonUIState.SuccessTrainSearchForPriceGraph(
                trains = trains
            )
        }
    }

    private fun handleTrainResponseForPriceChart(
        data: SearchResponse
    ) {
        // With no forward results, an error ends the Loading state; the fragment shows it and goes
        // back (it hides the preloader only on SetTabLayout, not on GenerateList).
        if (data.forwardSearch.trainSearchResults.isNotEmpty()) {
            _state.value = handleSuccessTrainSearch(
                data = data,
                departureTrains = data.forwardSearch
            )
        } else {
            _state.value = WagonUIState.GotError(
                ErrorDetails(url = "", requestBody = "", exception = Exception("No trains found"))
            )
        }
    }

    /**
     * Builds both directions' content from a places response, and the order within each direction
     * matters. generateWagonTypeMap fills in a default chosen type before generateWagonTypeTabs
     * colors the tabs by it, and typeAndWagonMap must be filled before setWagonList reads it. The
     * page header and the tabs go to key contentList.size, which is 0 and then 1 on a first load.
     */
    private fun handleWagonsResponse(
        data: PlatformSearchPlaceResponse,
        selectedTrains: List<PlatformSelectedTrain>,
    ) {
        val segment = selectedTrains.first().train

        forwardPlaceSearchKey = data.forwardSearch.placeSearchKey
        backwardPlaceSearchKey = data.backwardSearch?.placeSearchKey

        forwardContentList[forwardContentList.size] = WagonPageHeaderDelegate(
            segment.departureDateTimeStr.toDateToString("yyyy-MM-dd'T'HH:mm:ss", "d MMM EE"),
            segment.departureDateTimeStr.toDateToString("yyyy-MM-dd'T'HH:mm:ss", "HH:mm"),
            segment.tripDirection.stationFrom.nameFull,
            segment.arrivalDateTimeStr.toDateToString("yyyy-MM-dd'T'HH:mm:ss", "d MMM EE"),
            segment.arrivalDateTimeStr.toDateToString("yyyy-MM-dd'T'HH:mm:ss", "HH:mm"),
            segment.tripDirection.stationTo.nameFull
        )
        // Handle forward

        val forwardWagons =
            data.forwardSearch.wagons.sortedBy { it.cost }

        // Because the wagons are sorted by cost first, each type keeps ascending cost inside,
        // types are ordered by their cheapest wagon, and the default type is the cheapest wagon's
        // type. Example: X 8000, Y 5000, X 6000 gives types [Y, X], with X holding [6000, 8000]
        // and Y as the default.
        forwardWagons.forEach {
            // Online check-in defaults to true when the search result or its flag is missing.
            it.isElReg = data.forwardSearch.trainsSearchResult?.withOnlineCheckIn ?: true
            it.trainNumber = selectedTrains.first().train.trainInfo.techNumber
            it.direction = Direction.DEPARTURE
        }


        val forwardTypeMap = generateWagonTypeMap(forwardWagons, true)
        generateWagonTypeTabs(
            forwardTypeMap,
            forwardContentList,
            data.forwardSearch.carVariantEntries,
            chosenForwardWagonName
        )

        // Each type's wagons are regrouped by price for setWagonList and for later type switches.
        for (key in forwardTypeMap.keys) {
            forwardTypeMap[key]?.let {
                forwardTypeAndWagonMap[key] = generateWagonsMap(it, isExchange)
            }
        }

        // Handle backward

        val backwardWagons =
            data.backwardSearch?.wagons?.sortedBy { it.cost }

        // Backward content is built only when the response has backward wagons. Those wagons take
        // their train number from selectedTrains[1] and get ARRIVAL, so a backward search requires
        // two selected trains.
        val backwardTypeMap = backwardWagons?.run {
            forEach {
                it.isElReg = data.backwardSearch?.trainsSearchResult?.withOnlineCheckIn ?: true
                it.trainNumber = selectedTrains[1].train.trainInfo.techNumber
                it.direction = Direction.ARRIVAL
            }
            // group by type backward wagons
            generateWagonTypeMap(this, false)
        }

        backwardTypeMap?.let { backward ->
            val segmentVal = selectedTrains[1].train

            backwardContentList[backwardContentList.size] = WagonPageHeaderDelegate(
                segmentVal.departureDateTimeStr.toDateToString("yyyy-MM-dd'T'HH:mm:ss", "d MMM EE"),
                segmentVal.departureDateTimeStr.toDateToString("yyyy-MM-dd'T'HH:mm:ss", "HH:mm"),
                segmentVal.tripDirection.stationFrom.nameFull,
                segmentVal.arrivalDateTimeStr.toDateToString("yyyy-MM-dd'T'HH:mm:ss", "d MMM EE"),
                segmentVal.arrivalDateTimeStr.toDateToString("yyyy-MM-dd'T'HH:mm:ss", "HH:mm"),
                segmentVal.tripDirection.stationTo.nameFull
            )

            generateWagonTypeTabs(
                backward,
                backwardContentList,
                data.backwardSearch?.carVariantEntries ?: listOf(),
                chosenBackwardWagonName
            )

            for (key in backward.keys) {
                backward[key]?.let {
                    backwardTypeAndWagonMap[key] =
                        generateWagonsMap(it, isExchange)
                }
            }

            // The backward list is built before the forward one, and both are complete before
            // setTabLayout emits.
            setWagonList(
                backwardTypeAndWagonMap,
                chosenBackwardWagonName,
                backwardContentList
            )
        }

        setWagonList(
            forwardTypeAndWagonMap,
            chosenForwardWagonName,
            forwardContentList
        )
        // This path emits only SetTabLayout and the seat count, not GenerateList. The content
        // appears on the next setContent call, for example after a SwitchToSegmentAt.
        setTabLayout()
        updateSelectedSeatsCount()
    }

    /**
     * placeSearchKeyTo carries the forward key and placeSearchKeyFrom the backward one. The
     * backward key is null when the response has no backward search.
     */
    private fun setTabLayout() {
        _state.value = WagonUIState.SetTabLayout(
            placeSearchKeyTo = forwardPlaceSearchKey,
            placeSearchKeyFrom = backwardPlaceSearchKey,
            maxSeatsCount = maxSeatsCount
        )
    }

    /**
     * A null position looks up a null key, which returns null and falls to the else branch, giving
     * 0. For a common-seat wagon, the count is the size of its placeholder list.
     */
    private fun updateSelectedSeatsCount() {
        val selectedSeatsCount = when (getActiveTabPosition()) {
            FORWARD -> {
                when (
                    val item = forwardContentList[forwardSelectedSeatWagonPos]
                ) {
                    is WagonSectionDelegate.DistinctSeatWagon -> item.wagon.selectedSeats
                    is WagonSectionDelegate.CommonSeatWagon -> item.wagon.selectedSeats
                    else -> arrayListOf()
                }
            }
            else -> {
                when (
                    val item = backwardContentList[backwardSelectedSeatWagonPos]
                ) {
                    is WagonSectionDelegate.DistinctSeatWagon -> item.wagon.selectedSeats
                    is WagonSectionDelegate.CommonSeatWagon -> item.wagon.selectedSeats
                    else -> arrayListOf()
                }
            }
        }.size

        _state.value = WagonUIState.UpdatedSelectedSeatsCount(
            selectedSeatsCount = selectedSeatsCount,
            maxSeatsCount = maxSeatsCount
        )
    }

    /**
     * Groups wagons by exchangePrice when isExchange is set and by cost otherwise. The result is a
     * LinkedHashMap built from a sorted map, so price groups iterate in ascending order despite
     * the declared HashMap type. Example: costs [7000, 5000, 7000] give {5000: [w2], 7000: [w1,
     * w3]}, and wagons inside a group keep their input order.
     */
    private fun generateWagonsMap(
        wagons: ArrayList<Wagon>,
        isExchange: Boolean
    ): HashMap<Int, ArrayList<Wagon>> {
        val wagonsMap = hashMapOf<Int, ArrayList<Wagon>>()

        for (i in wagons.indices) {

            val rate = if (isExchange) {
                wagons[i].exchangePrice
            } else {
                wagons[i].cost
            }

            if (wagonsMap[rate] == null) {
                wagonsMap[rate] = arrayListOf(wagons[i])
            } else {
                wagonsMap[rate]?.add(wagons[i])
            }
        }

        // keep price groups in ascending order
        return LinkedHashMap(wagonsMap.toSortedMap())
    }

    /**
     * Groups wagons by typeTitle in order of first appearance. As a side effect, it sets the
     * direction's chosen type to the first wagon's type when none was chosen; in that case an
     * empty wagons list makes first() throw.
     */
    private fun generateWagonTypeMap(
        wagons: List<Wagon>,
        isForward: Boolean
    ): LinkedHashMap<String, ArrayList<Wagon>> {
        val wagonTypeMap = linkedMapOf<String, ArrayList<Wagon>>()
        if (isForward) {
            /*
                keep an already chosen wagon type, otherwise default to the type of the first wagon
             */
            if (chosenForwardWagonName == null) {
                chosenForwardWagonName = wagons.first().typeTitle
            }
        } else {
            if (chosenBackwardWagonName == null) {
                chosenBackwardWagonName = wagons.first().typeTitle
            }
        }

        for (i in wagons.indices) {
            if (wagonTypeMap[wagons[i].typeTitle] == null) {
                wagonTypeMap[wagons[i].typeTitle] = arrayListOf(wagons[i])
            } else {
                wagonTypeMap[wagons[i].typeTitle]?.add(wagons[i])
            }
        }

        return wagonTypeMap
    }

    /**
     * Stores one type-tab item at the next free key: MultipleWagon for three or more types,
     * TwoWagon for exactly two, and a bare OneWagon for one. The single-type branch uses
     * keys.first(), which throws on an empty map. A type has reviews when any of its wagons has a
     * typeId equal to some carVariant.variant.value whose hasReviews is set.
     */
    private fun generateWagonTypeTabs(
        wagonTypeMap: LinkedHashMap<String, ArrayList<Wagon>>,
        contentList: LinkedHashMap<Int, DelegateAdapterItem?>,
        carVariantEntries: List<CarVariantEntry>,
        chosenWagonName: String?
    ) {
        contentList[contentList.size] = when {
            wagonTypeMap.size > 2 -> {
                WagonTypeDelegate.MultipleWagon(
                    wagons = ArrayList<WagonTypeDelegate.OneWagon>(wagonTypeMap.keys.size).apply {
                        wagonTypeMap.keys.forEach { wagonType ->
                            wagonTypeMap[wagonType]!!.let { wagonArray ->
                                add(
                                    generateWagonTypeDelegate(
                                        wagonName = wagonType,
                                        wagonArray = wagonArray,
                                        isExchange = isExchange,
                                        hasReviews = wagonArray.any { wagon ->
                                            carVariantEntries.any { carVariant ->
                                                wagon.typeId == carVariant.variant.value && carVariant.hasReviews
                                            }
                                        },
                                        chosenWagonName = chosenWagonName
                                    )
                                )
                            }
                        }
                    }
                )
            }
            wagonTypeMap.size == 2 -> {
                WagonTypeDelegate.TwoWagon(
                    wagons = ArrayList<WagonTypeDelegate.OneWagon>(wagonTypeMap.keys.size).apply {
                        wagonTypeMap.keys.forEach { wagonType ->
                            wagonTypeMap[wagonType]!!.let { wagonArray ->
                                add(
                                    generateWagonTypeDelegate(
                                        wagonName = wagonType,
                                        wagonArray = wagonArray,
                                        isExchange = isExchange,
                                        hasReviews = wagonArray.any { wagon ->
                                            carVariantEntries.any { carVariant ->
                                                wagon.typeId == carVariant.variant.value && carVariant.hasReviews
                                            }
                                        },
                                        chosenWagonName = chosenWagonName
                                    )
                                )
                            }
                        }
                    }
                )
            }
            else -> {
                val key = wagonTypeMap.keys.first()
                wagonTypeMap[key]!!.let { wagonArray ->
                    generateWagonTypeDelegate(
                        wagonName = key,
                        wagonArray = wagonArray,
                        isExchange = isExchange,
                        hasReviews = wagonArray.any { wagon ->
                            carVariantEntries.any { carVariant ->
                                wagon.typeId == carVariant.variant.value && carVariant.hasReviews
                            }
                        },
                        chosenWagonName = chosenWagonName
                    )
                }
            }
        }
    }

    /**
     * Summarizes one type for its tab. rate is the first wagon's exchangePrice or cost; with
     * cost-sorted input, that cost is the type's lowest. freeSeats sums freeSeatsCount over all
     * the type's wagons, e.g. 10 + 0 + 4 = 14. activeTab is taken from activeTabPosition at the
     * time of the call.
     */
    private fun generateWagonTypeDelegate(
        wagonName: String,
        wagonArray: List<Wagon>,
        isExchange: Boolean,
        hasReviews: Boolean,
        chosenWagonName: String?
    ): WagonTypeDelegate.OneWagon {
        val isForward = activeTabPosition == FORWARD
        val first = wagonArray.first()
        val rate = if (isExchange) first.exchangePrice else first.cost

        val freeSeats = ArrayList(wagonArray).sumOf { it.freeSeatsCount }
        val typeCode = (wagonArray.first().typeId).toString()

        val bgColor = if (wagonName == chosenWagonName) {
            checkedViewBackgroundColor
        } else {
            unCheckedViewBackgroundColor
        }
        return WagonTypeDelegate.OneWagon(
            activeTab = isForward,
            wagonTypeName = wagonName,
            rate = rate,
            freeSeats = freeSeats,
            wagonCode = typeCode,
            isExchangeRate = isExchange,
            hasReviews = hasReviews,
            backgroundColor = bgColor
        )
    }

    /**
     * activeTabPosition is compared against FORWARD, and any other position is treated as
     * backward. ROUND_TRIP is the number of selected trains that marks a return trip.
     */
    companion object {
        /**
         * Color resource ids for the chosen type tab and for the other tabs.
         */
        @ColorRes
        private val checkedViewBackgroundColor = R.color.purple_background

        @ColorRes
        private val unCheckedViewBackgroundColor = R.color.car_new_card_bg

        private const val FORWARD = 0
        private const val BACKWARD = 1

        private const val CARS_COUNT_FOR_NON_SCROLLABLE_LAYOUT = 2

        private const val ROUND_TRIP = 2
    }
}
