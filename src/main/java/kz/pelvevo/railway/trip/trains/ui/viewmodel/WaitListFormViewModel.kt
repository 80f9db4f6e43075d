/*
 * Keeps the state of a form for subscribing to free-seat alerts on trains. It turns each user
 * action into either a rebuilt list of form sections or a one-off UI event, all on a single
 * LiveData. Every action enters through dispatch, and GenerateList must come first: it records the
 * subscription type and direction id, seeds the train and car-type selections, and for updates
 * restores the saved passengers. Later actions change those shared selections and call
 * generateList to publish the whole list again. On a valid submit, launchSubscriptionProcess
 * builds WaitListParams from the current selections and the saved push token, then runs the
 * subscribe use case and reports progress, success or failure.
 */
package kz.pelvevo.railway.trip.trains.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.push.repository.useCases.IGetSavedPushTokenUseCase
import kz.pelvevo.railway.subscriptions.usecases.SubscribeToTrainFreeSeats
import kz.pelvevo.railway.trip.trains.data.model.CarSummary
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionContactFormDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionPassengerAddDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionPassengerDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionTrainDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionTrainInfoDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionTrainsDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionType
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionWagonTypeDelegate
import kz.pelvevo.railway.trip.trains.domain.model.WaitListParams

class WaitListFormViewModel(
    private val subscribe: SubscribeToTrainFreeSeats,
    private val getSavedPushTokenUseCase: IGetSavedPushTokenUseCase
) : SuspendableViewModel() {

    /**
     * Carries both the full list content (SetContent) and one-off events such as alerts,
     * navigation and undo prompts, so each new value replaces the previous one.
     */
    private val _state = MutableLiveData<WaitListFormUIState>()
    val state: LiveData<WaitListFormUIState> = _state

    /**
     * Set only by GenerateList. While it is null, a submit does nothing, not even show progress.
     */
    private var directionId: Long? = null
    private var subscriptionType: SubscriptionType? = null
    private var subscriptionCertainTrainDelegate: SubscriptionTrainInfoDelegate? = null
    private var subscriptionTrainsDelegate: SubscriptionTrainsDelegate = SubscriptionTrainsDelegate()
    private var carSummaries: ArrayList<CarSummary> = arrayListOf()
    private var passengers: ArrayList<SubscriptionPassengerDelegate> = arrayListOf()
    /**
     * Index and delegate of the last removed passenger, so RestoreDeletedPassenger can put it back
     * at the same place. It is also checked by GenerateList so that saved passengers are not
     * seeded again.
     */
    private var removedPassengerHolder: Pair<Int, SubscriptionPassengerDelegate>? = null
    /**
     * The train whose selection RemoveTrain last toggled. RestoreDeletedTrain toggles it back.
     */
    private var removedTrainHolder: SubscriptionTrainDelegate? = null
    /**
     * passengersChosen and carTypeChosen start true and are recomputed after changes.
     * allCarTypeChosen starts false and becomes true only through ChooseAllCarTypes.
     */
    private var passengersChosen = true
    private var carTypeChosen = true
    private var allCarTypeChosen = false

    /**
     * Builds the sections in a fixed order: the train block (the editable train list, or read-only
     * info for a single train), then car types, the add-passenger row, one row per passenger, and
     * the contact form. Setting scrollToTop lets the caller ask the view to jump to the first
     * section.
     */
    private fun generateList(subscriptionType: SubscriptionType, scrollToTop: Boolean = false) {
        val items: ArrayList<Any> = arrayListOf()

        when (subscriptionType) {
            is SubscriptionType.GeneralSubscription -> {
                // General and update subscriptions share the same mutable train list delegate, so
                // selection changes made by other actions show up here.
                items.add(subscriptionTrainsDelegate)
            }
            is SubscriptionType.CertainTrainSubscription -> {
                // A new info delegate is created from the type's train on every rebuild. The
                // stored subscriptionCertainTrainDelegate is not used here.
                items.add(
                    SubscriptionTrainInfoDelegate(subscriptionType.train)
                )
            }
            is SubscriptionType.UpdateSubscription -> {
                items.add(subscriptionTrainsDelegate)
            }
        }
        items.add(
            SubscriptionWagonTypeDelegate(
                carSummaries = carSummaries,
                allVariantsSelected = allCarTypeChosen,
                carTypeSelected = carTypeChosen
            )
        )
        // The chosen flag goes on the add row, so a failed submit can mark the passenger section
        // without changing the passenger rows.
        items.add(SubscriptionPassengerAddDelegate(passengersChosen = passengersChosen))
        items.addAll(passengers)
        items.add(SubscriptionContactFormDelegate)

        _state.value = WaitListFormUIState.SetContent(
            items = items,
            scrollToTop = scrollToTop
        )
    }

    /**
     * Requires GenerateList to have run, since both subscriptionType and, for a single train,
     * subscriptionCertainTrainDelegate are dereferenced with !!.
     */
    private fun getSubscribedTrainNumbers(): List<String> {
        val numbers: List<String>

        when (subscriptionType!!) {
            is SubscriptionType.CertainTrainSubscription -> {
                numbers = listOf(subscriptionCertainTrainDelegate!!.train.trainInfo.techNumber)
            }
            is SubscriptionType.GeneralSubscription, is SubscriptionType.UpdateSubscription -> {
                // If the user picked no trains, every train number is sent. For example, with
                // three trains and none selected, all three techNumbers are returned. With one
                // selected, only its number is returned.
                val chosenTrains = subscriptionTrainsDelegate.subscriptionTrains.filter { it.isSelected }
                numbers = if (chosenTrains.isNotEmpty()) chosenTrains.map { it.train.trainInfo.techNumber }
                else subscriptionTrainsDelegate.subscriptionTrains.map { it.train.trainInfo.techNumber }
            }
        }

        return numbers
    }

    /**
     * Sends the variantNumber of each selected car type. A submit with none selected is blocked
     * earlier by carTypeChosen.
     */
    private fun getSubscribedWagonTypes() = carSummaries.filter { it.isSelected }.map { it.variant.variantNumber }

    private fun launchSubscriptionProcess(phoneNumber: String, email: String, searchId: Long) {
        // Progress is shown before the token check, and both branches below turn it off again.
        _state.value = WaitListFormUIState.HandleProgress(state = true)

        // The token is read synchronously on the calling thread, before anything is launched.
        val token = getSavedPushTokenUseCase.invoke()
        // A blank token stops here, so no request is made.
        if (token.isNotBlank()) {
            // Passengers are mapped from their current order, and the same email is set both in
            // the client block and in the booking data.
            val params: WaitListParams = WaitListParams(
                WaitListParams.Client(
                    platform = "android",
                    email = email,
                    token = token
                ),
                searchId = searchId,
                trainNumbers = getSubscribedTrainNumbers(),
                carVariants = getSubscribedWagonTypes(),
                bookingData = WaitListParams.BookingData(
                    passengers = passengers.map { it.passenger.toWaitListPassenger() },
                    hasAgreement = true,
                    email = email,
                    phoneNumber = phoneNumber
                )
            )

            // This runs off the main thread, so state changes are delivered on the main thread.
            launch(Dispatchers.IO) {
                // The first fold branch ignores its value and reports success. The second receives
                // the error used below.
                subscribe.run(params).fold(
                    { _ ->
                        launch(Dispatchers.Main) {
                            _state.value = WaitListFormUIState.HandleProgress(state = false)
                            _state.value = WaitListFormUIState.SubscriptionSuccess
                        }
                    }, {
                        // The serialized params are kept as the request body so the failure screen
                        // or report can show what was sent.
                        val errorData = ErrorDetails(
                            url = "/free-seats/",
                            requestBody = params.toString(),
                            exception = it,
                        )

                        launch(Dispatchers.Main) {
                            _state.value = WaitListFormUIState.HandleProgress(state = false)
                            _state.value = WaitListFormUIState.SubscriptionFailed(errorData)
                        }
                    }
                )
            }
        } else {
            // No saved push token: report the subscription as failed
            val errorData = ErrorDetails(
                url = "/free-seats/",
                requestBody = "",
                exception = Exception(),
            )
            // These assignments run directly on the caller's thread, with no coroutine hop,
            // because no request was started.
            _state.value = WaitListFormUIState.HandleProgress(state = false)
            _state.value = WaitListFormUIState.SubscriptionFailed(errorData)
        }

    }

    /**
     * The single entry point for UI actions. Actions that re-render use subscriptionType?.let, so
     * anything sent before GenerateList changes fields but publishes nothing.
     */
    fun dispatch(action: WaitListFormAction) {
        when(action) {
            is WaitListFormAction.GenerateList -> {
                this.subscriptionType = action.subscriptionType
                // A local copy is needed because the mutable property cannot be smart-cast inside
                // the when branches.
                val subscriptionType = action.subscriptionType

                when (subscriptionType) {
                    is SubscriptionType.GeneralSubscription -> {
                        // Trains are built only when the delegate holds none, so repeated
                        // GenerateList calls, for example when the view is recreated, keep the
                        // user's current selections.
                        if (this.subscriptionTrainsDelegate.subscriptionTrains.isEmpty())
                            this.subscriptionTrainsDelegate = SubscriptionTrainsDelegate(subscriptionType.trains.map { result ->
                                SubscriptionTrainDelegate(false, result)
                            })
                    }
                    is SubscriptionType.CertainTrainSubscription -> {
                        this.subscriptionCertainTrainDelegate = SubscriptionTrainInfoDelegate(subscriptionType.train)
                    }
                    is SubscriptionType.UpdateSubscription -> {
                        if (subscriptionTrainsDelegate.subscriptionTrains.isEmpty()) {
                            this.subscriptionTrainsDelegate = SubscriptionTrainsDelegate(subscriptionType.trains.map { result ->
                                if (subscriptionType.subscribedTrain.trainNumbers.any { it == result.trainInfo.techNumber }) {
                                    SubscriptionTrainDelegate(isSelected = true, train = result)
                                } else {
                                    SubscriptionTrainDelegate(isSelected = false, train = result)
                                }
                            }).also {
                                // subscribeToAnyTrain is set true here only when every offered
                                // train was already in the saved subscription.
                                it.subscribeToAnyTrain = it.subscriptionTrains.all { it.isSelected }
                            }
                        }
                    }
                }


                // Car types are built only once. Later GenerateList calls keep both the list and
                // its isSelected flags, while train actions rebuild it from the current train
                // selection.
                if(carSummaries.isEmpty()) {
                    this.carSummaries = when (subscriptionType) {
                        is SubscriptionType.CertainTrainSubscription -> {
                            directionId = subscriptionType.directionId
                            ArrayList(subscriptionType.train.carSummaries)
                        }
                        is SubscriptionType.GeneralSubscription -> {
                            directionId = subscriptionType.directionId
                            // Car types from all trains are merged and de-duplicated by variant
                            // name, keeping the first train's summary. For example, two trains
                            // that each offer a variant with the same name produce one entry.
                            ArrayList(subscriptionType.trains.map { it.carSummaries }.flatten().distinctBy { it.variant.name })
                        }
                        is SubscriptionType.UpdateSubscription -> {
                            directionId = subscriptionType.directionId
                            val list = ArrayList(subscriptionType.trains.map { it.carSummaries }.flatten().distinctBy { it.variant.name })

                            list.forEach { summary ->
                                if (subscriptionType.subscribedTrain.carVariants.any { it == summary.variant.variantNumber }) {
                                    // These flags are set on the summary objects themselves, so a
                                    // variant that was subscribed before starts selected.
                                    summary.isSelected = true
                                }
                            }

                            list
                        }
                    }
                }

                if (subscriptionType is SubscriptionType.UpdateSubscription) {
                    // Saved passengers are copied in only when the list is empty and nothing has
                    // been removed. After the user deletes the last passenger, a regeneration
                    // leaves the list empty instead of refilling it.
                    if (removedPassengerHolder == null && passengers.isEmpty()) {
                        passengers.addAll(subscriptionType.subscribedTrain.bookingData.passengers.map { SubscriptionPassengerDelegate(it.toPassenger()) })
                    }
                }

                generateList(subscriptionType)
            }

            is WaitListFormAction.SelectTrains -> {
                // The view receives the live delegate, and ChooseTrains later hands back the
                // edited selection.
                _state.value = WaitListFormUIState.ShowTrains(subscriptionTrainsDelegate)
            }

            is WaitListFormAction.ChooseTrains -> {
                // subscribeToAnyTrain is true when no train is selected in the returned delegate.
                subscriptionTrainsDelegate = action.selectedTrains.also { it.subscribeToAnyTrain = !it.subscriptionTrains.any { it.isSelected } }
                // Only the chosen trains' car types are offered. With no train chosen, every
                // train's car types are offered. CarSummary objects are reused, so their isSelected
                // flags carry over.
                carSummaries = ArrayList(subscriptionTrainsDelegate.subscriptionTrains.filter { it.isSelected }.ifEmpty { subscriptionTrainsDelegate.subscriptionTrains }.map { it.train.carSummaries }.flatten().distinctBy { it.variant.name })
                // This is the only re-render that asks for a scroll to the top.
                subscriptionType?.let { generateList(it, true) }
            }

            is WaitListFormAction.RestoreDeletedTrain -> {
                // Trains are matched by equality with the stored train, whose flag is flipped back
                // to undo RemoveTrain.
                subscriptionTrainsDelegate.subscriptionTrains.forEach {
                    if (it == removedTrainHolder) {
                        it.isSelected = !it.isSelected
                    }
                }
                removedTrainHolder = null
                subscriptionTrainsDelegate.subscribeToAnyTrain = !subscriptionTrainsDelegate.subscriptionTrains.any { it.isSelected }
                // Car types are rebuilt in the same way as after RemoveTrain: from the selected
                // trains, or from all trains when none is selected.
                carSummaries = ArrayList(
                    when {
                        subscriptionTrainsDelegate.subscriptionTrains.none { it.isSelected } -> {
                          subscriptionTrainsDelegate.subscriptionTrains
                        } else -> {
                            subscriptionTrainsDelegate.subscriptionTrains.filter { it.isSelected }
                        }
                    }.map { it.train.carSummaries }.flatten().distinctBy { it.variant.name }
                )
                subscriptionType?.let { generateList(it) }
            }
            is WaitListFormAction.RestoreDeletedPassenger -> {
                // Reinserts the passenger at its old index. If no passenger had been removed,
                // nothing happens.
                removedPassengerHolder?.let { passengers.add(it.first, it.second) }
                passengersChosen = passengers.size > 0
                subscriptionType?.let { generateList(it) }
            }

            is WaitListFormAction.RemoveTrain -> {
                // RemoveTrain flips isSelected rather than clearing it, so RestoreDeletedTrain can
                // reverse it with the same toggle.
                subscriptionTrainsDelegate.subscriptionTrains.forEach {
                    if (it == action.subscriptionTrainDelegate) {
                        removedTrainHolder = it
                        it.isSelected = !it.isSelected
                    }
                }
                subscriptionTrainsDelegate.subscribeToAnyTrain = !subscriptionTrainsDelegate.subscriptionTrains.any { it.isSelected }
                carSummaries = ArrayList(
                    when {
                        subscriptionTrainsDelegate.subscriptionTrains.none { it.isSelected } -> {
                            subscriptionTrainsDelegate.subscriptionTrains
                        }
                        else -> {
                            subscriptionTrainsDelegate.subscriptionTrains.filter { it.isSelected }
                        }
                    }.map { it.train.carSummaries }.flatten().distinctBy { it.variant.name }
                )
                subscriptionType?.let { generateList(it) }
                // Emitted after the new content so the view can offer an undo, which arrives as
                // RestoreDeletedTrain.
                _state.value = WaitListFormUIState.RemoveTrainWithCancellationOption
            }

            is WaitListFormAction.SelectAnyTrain -> {
                // Clearing every selection means all trains' numbers will be sent on submit. Car
                // types are not rebuilt here.
                subscriptionTrainsDelegate.subscriptionTrains.forEach {
                    it.isSelected = false
                }
                subscriptionTrainsDelegate.subscribeToAnyTrain = !subscriptionTrainsDelegate.subscriptionTrains.any { it.isSelected }
                subscriptionType?.let { generateList(it) }
            }

            is WaitListFormAction.ChooseAllCarTypes -> {
                carSummaries.forEach { it.isSelected = true }
                allCarTypeChosen = true
                // Stays false only when there are no car types at all.
                carTypeChosen = carSummaries.any { it.isSelected }
                subscriptionType?.let { generateList(it) }
            }

            is WaitListFormAction.ChooseCertainCarType -> {
                // Selecting one type never sets allCarTypeChosen, even when it makes every type
                // selected.
                carSummaries.forEach {
                    if (it == action.carType) {
                        it.isSelected = true
                    }
                }
                carTypeChosen = carSummaries.any { it.isSelected }
                subscriptionType?.let { generateList(it) }
            }

            is WaitListFormAction.DeselectCertainCarType -> {
                carSummaries.forEach {
                    if (it == action.carType) {
                        it.isSelected = false
                    }
                }
                // Deselecting any single type clears the all-selected state.
                allCarTypeChosen = false
                carTypeChosen = carSummaries.any { it.isSelected }
                subscriptionType?.let { generateList(it) }
            }

            is WaitListFormAction.DeselectAllCarTypes -> {
                carSummaries.forEach { it.isSelected = false }
                allCarTypeChosen = false
                carTypeChosen = carSummaries.any { it.isSelected }
                subscriptionType?.let { generateList(it) }
            }

            is WaitListFormAction.PassengerSelected -> {
                // No limit is checked here. The limit of four is enforced when the picker is
                // opened, in SelectPassengers and CreatePassenger.
                passengers.add(SubscriptionPassengerDelegate(action.passenger))
                passengersChosen = passengers.size > 0
                subscriptionType?.let { generateList(it) }
            }

            is WaitListFormAction.PassengerUpdated -> {
                // Replaces in place by inserting at the position and then removing the old item
                // that was pushed one step right. For example, with [A, B, C] and position 1: [A,
                // X, B, C] becomes [A, X, C]. A null position appends instead.
                action.position?.let {
                    passengers.add(it, SubscriptionPassengerDelegate(action.passenger))
                    passengers.removeAt(it + 1)
                } ?: passengers.add(SubscriptionPassengerDelegate(action.passenger))
                passengersChosen = passengers.size > 0
                subscriptionType?.let { generateList(it) }
            }

            is WaitListFormAction.SelectPassengers -> {
                // Pickers open only while fewer than four passengers are listed. At four or more,
                // an alert is shown instead.
                if (passengers.size < 4) _state.value = WaitListFormUIState.SelectPassengers
                else _state.value = WaitListFormUIState.ShowAlert(R.string.str_passengers_max_limit_alert)
            }

            is WaitListFormAction.CreatePassenger -> {
                if (passengers.size < 4) _state.value = WaitListFormUIState.CreatePassenger
                else _state.value = WaitListFormUIState.ShowAlert(R.string.str_passengers_max_limit_alert)
            }

            is WaitListFormAction.OpenPassengerOptions -> {
                _state.value = WaitListFormUIState.OpenPassengerOptions(action.position, action.passenger)
            }

            is WaitListFormAction.RemovePassenger -> {
                // Matches on the passenger rather than the delegate. If several delegates match,
                // the last index wins, and no match stores null.
                var item: Pair<Int, SubscriptionPassengerDelegate>? = null
                passengers.forEachIndexed { index, delegate ->
                    if (delegate.passenger == action.passenger) {
                        item = index to delegate
                    }
                }
                removedPassengerHolder = item
                removedPassengerHolder?.second?.let { passengers.remove(it) }
                passengersChosen = passengers.size > 0
                subscriptionType?.let { generateList(it) }
                // Lets the view offer an undo, which arrives as RestoreDeletedPassenger.
                _state.value = WaitListFormUIState.RemovePassengerWithCancellationOption
            }

            is WaitListFormAction.SubscribeButtonClicked -> {
                // Both flags are recomputed so that a failed check can re-render the sections with
                // their current state.
                passengersChosen = passengers.size > 0
                carTypeChosen = carSummaries.any { it.isSelected }

                // isNullOrEmpty lets the compiler treat phoneNumber as non-null in the call below.
                // Email is passed on without its own check here, relying on isContactsValid.
                if (passengersChosen && carTypeChosen && action.isContactsValid && !action.phoneNumber.isNullOrEmpty()) {
                    directionId?.let { id -> launchSubscriptionProcess(action.phoneNumber, action.email, id) }
                } else {
                    // A failed check publishes no event and only rebuilds the list with the
                    // updated flags.
                    subscriptionType?.let { generateList(it) }
                }
            }
        }
    }
}
