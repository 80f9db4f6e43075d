/*
 * Defines the two message types between the wait-list form screen and its view model.
 * WaitListFormAction carries user gestures and picked results in, and WaitListFormUIState carries
 * what the screen must draw or open out. In the form fragment some states lead straight back to
 * actions: the OpenPassengerOptions state's delete choice dispatches RemovePassenger, and the undo
 * snackbars of the two removal states dispatch RestoreDeletedTrain or RestoreDeletedPassenger.
 */
package kz.pelvevo.railway.trip.trains.ui.viewmodel

import kz.pelvevo.railway.passengers.model.Passenger
import kz.pelvevo.railway.trip.trains.data.model.CarSummary
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionTrainDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionTrainsDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionType

sealed class WaitListFormAction {
    data class GenerateList(val subscriptionType: SubscriptionType) : WaitListFormAction()
    object SelectTrains : WaitListFormAction()
    data class ChooseTrains(val selectedTrains: SubscriptionTrainsDelegate) : WaitListFormAction()
    object RestoreDeletedTrain : WaitListFormAction()
    object RestoreDeletedPassenger : WaitListFormAction()
    data class RemoveTrain(val subscriptionTrainDelegate: SubscriptionTrainDelegate) : WaitListFormAction()
    object SelectAnyTrain : WaitListFormAction()
    object ChooseAllCarTypes : WaitListFormAction()
    data class ChooseCertainCarType(val carType: CarSummary) : WaitListFormAction()
    data class DeselectCertainCarType(val carType: CarSummary) : WaitListFormAction()
    object DeselectAllCarTypes : WaitListFormAction()
    data class PassengerSelected(val passenger: Passenger) : WaitListFormAction()
    data class PassengerUpdated(val position: Int?, val passenger: Passenger) : WaitListFormAction()
    object SelectPassengers : WaitListFormAction()
    object CreatePassenger : WaitListFormAction()
    /**
     * position is the index among passenger rows only, as counted by the form fragment.
     */
    data class OpenPassengerOptions(val position: Int, val passenger: Passenger) : WaitListFormAction()
    data class RemovePassenger(val passenger: Passenger) : WaitListFormAction()
    /**
     * phoneNumber may be null but email may not. isContactsValid is the contact form's own check,
     * taken when the button was pressed.
     */
    data class SubscribeButtonClicked(val isContactsValid: Boolean, val phoneNumber: String?, val email: String) :
        WaitListFormAction()
}

sealed class WaitListFormUIState {
    /**
     * items may hold entries of any type, but the fragment shows only DelegateAdapterItem ones.
     * scrollToTop makes it jump to the first row once the list is applied.
     */
    data class SetContent(val items: List<Any>, val scrollToTop: Boolean) : WaitListFormUIState()
    /**
     * true shows the progress dialog and false hides it.
     */
    data class HandleProgress(val state: Boolean) : WaitListFormUIState()
    object SubscriptionSuccess : WaitListFormUIState()
    data class SubscriptionFailed(val errorDetails: kz.pelvevo.railway.base.model.ErrorDetails) : WaitListFormUIState()
    data class ShowTrains(val trains: SubscriptionTrainsDelegate) : WaitListFormUIState()
    object RemoveTrainWithCancellationOption : WaitListFormUIState()
    object RemovePassengerWithCancellationOption : WaitListFormUIState()
    object SelectPassengers : WaitListFormUIState()
    object CreatePassenger : WaitListFormUIState()
    /**
     * message is a string resource id, resolved by the fragment.
     */
    data class ShowAlert(val message: Int) : WaitListFormUIState()
    data class OpenPassengerOptions(val position: Int, val passenger: Passenger) : WaitListFormUIState()
}
