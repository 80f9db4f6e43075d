/*
 * Shows train search results in a RecyclerView, each row inflated from ItemTrainBinding and drawn
 * by a NewTrainView. Callers fill the list through updateTrains or clear it, and set the nullable
 * callback fields. Each view holder wires its listeners once, when it is created, and looks up the
 * train by the holder's current position only when a click happens. Two remote-config flags are
 * read when the adapter is built and passed to every bind.
 */
package kz.pelvevo.railway.trip.trains.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.databinding.ItemTrainBinding
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kz.pelvevo.railway.trip.trains.ui.views.NewTrainView

class NewTrainsAdapter(private val showLabel: Boolean = false) : RecyclerView.Adapter<NewTrainsAdapter.NewTrainViewHolder>() {

    companion object {
        private const val BEGIN_INDEX = 0
    }

    var trains = listOf<TrainSearchResult>()
    /**
     * Read once per adapter instance and true only when the config value is exactly 1, so a later
     * config change does not reach an adapter that already exists.
     */
    private val trainNameAbIsOn: Boolean = RemoteConfigManager().getInt("rw_android_train_name") == 1

    private val eTicketAbIsOn: Boolean = RemoteConfigManager().getInt("rw_android_e_ticket") == 1

    /**
     * With showLabel set, the first train marked cheapest moves to the top; otherwise the list is
     * kept exactly as given.
     */
    fun updateTrains(updatedTrains: List<TrainSearchResult>) {

        if (showLabel)
            trains = sortCheapest(updatedTrains)
        else
            trains = updatedTrains
    }

    var rateClicked: ((String, String, String) -> Unit)? = null

    var selectCarType: ((String, TrainSearchResult) -> Unit)? = null
    var selectRoute: ((TrainSearchResult) -> Unit)? = null
    var selectTrain: ((TrainSearchResult) -> Unit)? = null
    var subscribe: ((TrainSearchResult) -> Unit)? = null

    override fun onBindViewHolder(trainViewHolder: NewTrainViewHolder, position: Int) {

        val result = trains[position]
        trainViewHolder.trainView.configure(result, trainNameAbIsOn, eTicketAbIsOn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewTrainViewHolder {
        return NewTrainViewHolder(ItemTrainBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class NewTrainViewHolder(binding: ItemTrainBinding) : RecyclerView.ViewHolder(binding.route) {

        /**
         * The binding root must be a NewTrainView, otherwise this cast throws as soon as the
         * holder is created.
         */
        val trainView = itemView as NewTrainView

        /**
         * These listeners are attached once per holder, so they read trains at click time instead
         * of keeping the train from an earlier bind.
         */
        init {

            trainView.subscribe = {

                subscribe?.invoke(trains[bindingAdapterPosition])
            }

            trainView.selectCarType = {

                selectCarType?.invoke(it.variant.name, trains[bindingAdapterPosition])
            }

            trainView.rateClicked = { trainNumber, stationFrom, stationTo ->

                rateClicked?.invoke(trainNumber, stationFrom, stationTo)
            }

            binding.selectButton.setOnClickListener {

                selectTrain?.invoke(trains[bindingAdapterPosition])
            }

            binding.route.setOnClickListener {

                selectRoute?.invoke(trains[bindingAdapterPosition])
            }
        }
    }

    override fun getItemCount(): Int {
        return trains.size
    }

    fun clear() {
        trains = ArrayList()
    }

    // Moves the first train marked as cheapest to the front of the list.
    private fun sortCheapest(updatedTrains: List<TrainSearchResult>): List<TrainSearchResult> {
        // For [A, B, C] where B and C are cheapest, the result is [B, A, C]; with none cheapest,
        // the copy keeps the original order.
        val sortedList = updatedTrains.toMutableList()
        val find = sortedList.find { it.isCheapest }
        if (find != null) {
            sortedList.remove(find)
            sortedList.add(BEGIN_INDEX, find)
        }
        return sortedList
    }
}
