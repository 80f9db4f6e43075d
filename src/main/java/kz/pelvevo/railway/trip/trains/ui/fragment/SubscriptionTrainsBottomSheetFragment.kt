/*
 * Shows the trains of a wait-list form as a list to tick and, on "choose", returns the ticks as a
 * new SubscriptionTrainsDelegate through onTrainsChosen. The caller sets trains and onTrainsChosen
 * before the sheet is shown. Closing by the close button dismisses without calling back.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.base.RoundedBottomSheetDialogFragment
import kz.pelvevo.railway.databinding.FragmentSubscriptionTrainsBottomsheetBinding
import kz.pelvevo.railway.databinding.ViewSubscriptionTrainItemBinding
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionTrainsDelegate
import kz.pelvevo.railway.trip.trains.ui.adapter.BindingHolder

/** The trains of a wait-list form to tick; "choose" hands the ticked ones to [onTrainsChosen]. */
class SubscriptionTrainsBottomSheetFragment : RoundedBottomSheetDialogFragment<FragmentSubscriptionTrainsBottomsheetBinding>(
    FragmentSubscriptionTrainsBottomsheetBinding::inflate
) {

    /**
     * Plain properties rather than arguments, so a sheet recreated by the system loses both and
     * falls back to a default delegate and no callback.
     */
    var trains: SubscriptionTrainsDelegate = SubscriptionTrainsDelegate()
    var onTrainsChosen: ((SubscriptionTrainsDelegate) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form keeps its own trains until "choose"
        val choice = trains.subscriptionTrains.map { it.copy() }
        binding.trainsList.layoutManager = LinearLayoutManager(requireContext())
        // An inline adapter over the copied entries; it reads and flips their isSelected directly.
        binding.trainsList.adapter = object : RecyclerView.Adapter<BindingHolder<ViewSubscriptionTrainItemBinding>>() {
            override fun getItemCount() = choice.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                BindingHolder(ViewSubscriptionTrainItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: BindingHolder<ViewSubscriptionTrainItemBinding>, position: Int) =
                with(holder.binding) {
                    val item = choice[position]
                    trainName.text = listOfNotNull(item.train.trainInfo.techNumber, item.train.trainInfo.name).joinToString(" ")
                    stationFrom.text = item.train.direction.stationFrom.nameFull
                    stationTo.text = item.train.direction.stationTo.nameFull
                    // Takes the five characters after T, so a value ending in T07:45:00 shows
                    // 07:45; a string without T keeps its own first five characters.
                    departureTime.text = item.train.departureDateTimeStr.substringAfter('T').take(5)
                    arrivalTime.text = item.train.arrivalDateTimeStr.substringAfter('T').take(5)
                    // Selection is shown through the view's selected state, not a checked state.
                    checkbox.isSelected = item.isSelected
                    root.setOnClickListener {
                        // Flips the copy and redraws only this row, found by its current adapter
                        // position.
                        item.isSelected = !item.isSelected
                        notifyItemChanged(holder.bindingAdapterPosition)
                    }
                }
        }
        binding.closeButton.setOnClickListener { dismiss() }
        binding.chooseBtn.setOnClickListener {
            // The form gets a new delegate built from the copies, so its own trains change only
            // through this callback.
            onTrainsChosen?.invoke(SubscriptionTrainsDelegate(choice))
            dismiss()
        }
    }
}
