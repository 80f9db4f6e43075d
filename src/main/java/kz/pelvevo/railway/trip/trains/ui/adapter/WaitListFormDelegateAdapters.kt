/*
 * Binds the rows of the wait-list form in a composite adapter: the train choice, the chosen
 * train's details, the car types, the add-passenger row and each passenger. Each row is drawn only
 * from its delegate model. Rows that take taps get a function through their constructor, and the
 * passenger row calls openOptions instead of dispatching. BindingHolder keeps the generated view
 * binding next to the holder for every row. Rows with a varying number of children clear their
 * container on every bind, so a recycled holder never shows the children of a former model.
 */
package kz.pelvevo.railway.trip.trains.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kz.galnemex.compositeadapter.DelegateAdapter
import kz.galnemex.compositeadapter.DelegateAdapterItem
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.SubscriptionWagonTypeItemBinding
import kz.pelvevo.railway.databinding.ViewChooseSubscribtionTrainBinding
import kz.pelvevo.railway.databinding.ViewSubscriptionPassengerAddBinding
import kz.pelvevo.railway.databinding.ViewSubscriptionPassengerBinding
import kz.pelvevo.railway.databinding.ViewSubscriptionTrainBinding
import kz.pelvevo.railway.databinding.ViewSubscriptionTrainInfoBinding
import kz.pelvevo.railway.databinding.ViewSubscriptionWagonTypesBinding
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionPassengerAddDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionPassengerDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionTrainInfoDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionTrainsDelegate
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionWagonTypeDelegate
import kz.pelvevo.railway.trip.trains.ui.viewmodel.WaitListFormAction

/** The rows of the wait-list form; each hands what the user does to the form's view model as a [WaitListFormAction]. */
class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

/**
 * Joins the number and name with a space and skips a null name, so "101" with "Express" gives "101
 * Express" and "101" with null gives "101".
 */
private fun trainTitle(number: String, name: String?) = listOfNotNull(number, name).joinToString(" ")

/**
 * The row for choosing trains: a switch for any train, a button to pick certain trains, and a chip
 * for each selected train.
 */
class SubscriptionTrainsDelegateAdapter(private val dispatch: (WaitListFormAction) -> Unit) :
    DelegateAdapter<SubscriptionTrainsDelegate, BindingHolder<ViewChooseSubscribtionTrainBinding>>(SubscriptionTrainsDelegate::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BindingHolder(ViewChooseSubscribtionTrainBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        model: SubscriptionTrainsDelegate,
        viewHolder: BindingHolder<ViewChooseSubscribtionTrainBinding>,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = with(viewHolder.binding) {
        // The listener is cleared before isChecked is set, so restoring the model's state on a
        // recycled holder does not dispatch SelectAnyTrain by itself.
        anyType.setOnCheckedChangeListener(null)
        anyType.isChecked = model.subscribeToAnyTrain
        // Only turning the switch on dispatches; turning it off dispatches nothing.
        anyType.setOnCheckedChangeListener { _, checked -> if (checked) dispatch(WaitListFormAction.SelectAnyTrain) }
        chooseCertainTrains.setOnClickListener { dispatch(WaitListFormAction.SelectTrains) }
        // The chips are rebuilt from scratch on each bind; without this, a rebind would add a
        // second set beside the old one.
        chosenTrainNamesGroup.removeAllViews()
        // Only trains marked selected get a chip, and each chip's remove button dispatches
        // RemoveTrain with that train's own delegate.
        model.subscriptionTrains.filter { it.isSelected }.forEach { delegate ->
            val chip = ViewSubscriptionTrainBinding.inflate(LayoutInflater.from(root.context), chosenTrainNamesGroup, true)
            chip.trainName.text = trainTitle(delegate.train.trainInfo.techNumber, delegate.train.trainInfo.name)
            chip.removeButton.setOnClickListener { dispatch(WaitListFormAction.RemoveTrain(delegate)) }
        }
    }
}

/**
 * The row showing one train's number and name, its stations, and its departure and arrival; it has
 * no taps.
 */
class SubscriptionTrainInfoDelegateAdapter :
    DelegateAdapter<SubscriptionTrainInfoDelegate, BindingHolder<ViewSubscriptionTrainInfoBinding>>(SubscriptionTrainInfoDelegate::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BindingHolder(ViewSubscriptionTrainInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        model: SubscriptionTrainInfoDelegate,
        viewHolder: BindingHolder<ViewSubscriptionTrainInfoBinding>,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = with(viewHolder.binding) {
        val train = model.train
        trainNameAndDirection.text = trainTitle(train.trainInfo.techNumber, train.trainInfo.name) +
            ", ${train.direction.stationFrom.nameFull} — ${train.direction.stationTo.nameFull}"
        // The raw date-time strings are shown with T swapped for a space, so a value shaped
        // yyyy-MM-ddTHH:mm:ss reads yyyy-MM-dd HH:mm:ss.
        trainSchedule.text = "${train.departureDateTimeStr.replace('T', ' ')} — ${train.arrivalDateTimeStr.replace('T', ' ')}"
    }
}

/** "Any type" first, then each car type of the offered trains; a tap selects or deselects. */
class SubscriptionWagonTypeDelegateAdapter(private val dispatch: (WaitListFormAction) -> Unit) :
    DelegateAdapter<SubscriptionWagonTypeDelegate, BindingHolder<ViewSubscriptionWagonTypesBinding>>(SubscriptionWagonTypeDelegate::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BindingHolder(ViewSubscriptionWagonTypesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        model: SubscriptionWagonTypeDelegate,
        viewHolder: BindingHolder<ViewSubscriptionWagonTypesBinding>,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = with(viewHolder.binding) {
        // The error shows whenever the model reports that no car type is selected.
        errorAlert.isVisible = !model.carTypeSelected
        // The container is rebuilt on each bind, with the "any type" item first and then one item
        // per car summary.
        wagonTypesContainer.removeAllViews()
        val inflater = LayoutInflater.from(root.context)
        with(SubscriptionWagonTypeItemBinding.inflate(inflater, wagonTypesContainer, true).checkboxTitle) {
            setText(R.string.subscription_any_car_type)
            isSelected = model.allVariantsSelected
            setOnClickListener {
                // One tap toggles: when the model says every variant is selected it deselects all,
                // otherwise it selects all.
                dispatch(if (model.allVariantsSelected) WaitListFormAction.DeselectAllCarTypes else WaitListFormAction.ChooseAllCarTypes)
            }
        }
        model.carSummaries.forEach { summary ->
            with(SubscriptionWagonTypeItemBinding.inflate(inflater, wagonTypesContainer, true).checkboxTitle) {
                text = summary.variant.name
                isSelected = summary.isSelected
                // The listener reads the summary captured at bind, so the action it sends follows
                // the state last bound, not how the item looks now.
                setOnClickListener {
                    dispatch(
                        if (summary.isSelected) WaitListFormAction.DeselectCertainCarType(summary)
                        else WaitListFormAction.ChooseCertainCarType(summary)
                    )
                }
            }
        }
    }
}

/**
 * The row offering to add a new passenger or pick existing ones; its error shows while the model
 * reports no passenger chosen.
 */
class SubscriptionPassengerAddDelegateAdapter(private val dispatch: (WaitListFormAction) -> Unit) :
    DelegateAdapter<SubscriptionPassengerAddDelegate, BindingHolder<ViewSubscriptionPassengerAddBinding>>(SubscriptionPassengerAddDelegate::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BindingHolder(ViewSubscriptionPassengerAddBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        model: SubscriptionPassengerAddDelegate,
        viewHolder: BindingHolder<ViewSubscriptionPassengerAddBinding>,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = with(viewHolder.binding) {
        errorAlert.isVisible = !model.passengersChosen
        addNewPassenger.setOnClickListener { dispatch(WaitListFormAction.CreatePassenger) }
        chooseExistingPassenger.setOnClickListener { dispatch(WaitListFormAction.SelectPassengers) }
    }
}

/**
 * One chosen passenger, named last name first; the options button passes the whole delegate to
 * openOptions rather than a WaitListFormAction.
 */
class SubscriptionPassengerDelegateAdapter(private val openOptions: (SubscriptionPassengerDelegate) -> Unit) :
    DelegateAdapter<SubscriptionPassengerDelegate, BindingHolder<ViewSubscriptionPassengerBinding>>(SubscriptionPassengerDelegate::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BindingHolder(ViewSubscriptionPassengerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        model: SubscriptionPassengerDelegate,
        viewHolder: BindingHolder<ViewSubscriptionPassengerBinding>,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = with(viewHolder.binding) {
        // Null name parts are dropped, so a passenger with only a first name shows just that name.
        passengerName.text = listOfNotNull(model.passenger.lastname, model.passenger.firstname).joinToString(" ")
        documentNumber.text = model.passenger.documentNumber
        optionsButton.setOnClickListener { openOptions(model) }
    }
}
