package kz.pelvevo.railway.trip.trains.data.model

import kz.galnemex.compositeadapter.DelegateAdapterItem
import kz.pelvevo.railway.passengers.model.Passenger

/**
 * The rows of the wait-list form. The form changes its trains and car types in place, so a row is rebound each time
 * the list is made again (its content never equals the old one).
 */
abstract class SubscriptionFormItem : DelegateAdapterItem {
    override fun id(): Any = javaClass
    override fun content(): Any = Any()
    override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None
}

data class SubscriptionTrainDelegate(var isSelected: Boolean, val train: TrainSearchResult)

data class SubscriptionTrainsDelegate(
    val subscriptionTrains: List<SubscriptionTrainDelegate> = emptyList(),
    var subscribeToAnyTrain: Boolean = true
) : SubscriptionFormItem()

class SubscriptionTrainInfoDelegate(val train: TrainSearchResult) : SubscriptionFormItem()

data class SubscriptionWagonTypeDelegate(
    val carSummaries: List<CarSummary>,
    val allVariantsSelected: Boolean,
    val carTypeSelected: Boolean
) : SubscriptionFormItem()

data class SubscriptionPassengerAddDelegate(val passengersChosen: Boolean) : SubscriptionFormItem()

class SubscriptionPassengerDelegate(val passenger: Passenger) : SubscriptionFormItem() {
    override fun id(): Any = passenger
}

object SubscriptionContactFormDelegate : SubscriptionFormItem()
