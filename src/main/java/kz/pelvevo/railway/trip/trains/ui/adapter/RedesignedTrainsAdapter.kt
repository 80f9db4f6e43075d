/*
 * Shows train search results as a list in which each TrainItem's itemType picks either a
 * redesigned train row or an alternative-search row. Callers set the function-typed properties and
 * hand over the list through updateTrainItems. The callbacks are read only when a click happens,
 * so they can be set or swapped at any time. Train rows are bound to their TrainSearchResult and
 * pass the view's events on to these callbacks. The alternative row needs no data and only reports
 * its tap.
 */
package kz.pelvevo.railway.trip.trains.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.databinding.AlternativeSearchListItemBinding
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.trains.data.model.TrainItem
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kz.pelvevo.railway.trip.trains.ui.views.RedesignedTrainView

class RedesignedTrainsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectTrain: ((trainSearchResult: TrainSearchResult) -> Unit)? = null
    var selectRoute: ((trainSearchResult: TrainSearchResult) -> Unit)? = null
    var selectCarType: ((carTypeName: String, trainSearchResult: TrainSearchResult) -> Unit)? = null
    var subscribe: ((trainSearchResult: TrainSearchResult) -> Unit)? = null
    var rateClickedListener: ((trainNumber: String, stationFrom: String, stationTo: String) -> Unit)? =
        null
    var alterNativeClickListener: (() -> Unit)? = null
    var trainItems: List<TrainItem> = emptyList()
    /**
     * Read once when the adapter is built, so a later remote config change reaches only adapters
     * created afterwards. The same flag goes to every train row in bind.
     */
    private val eTicketAbIsOn = RemoteConfigManager().getInt("rw_android_e_ticket") == 1

    override fun getItemCount(): Int {
        return trainItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return trainItems[position].itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // TRAIN_LIST_ITEM builds the train row in code at full width. Every other view type
        // becomes the alternative-search row, inflated from its binding without being attached to
        // the parent.
        return when (viewType) {
            TrainItem.TRAIN_LIST_ITEM -> RedesignedTrainViewHolder(RedesignedTrainView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
            else -> AlternativeSearchViewHolder(
                AlternativeSearchListItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only train rows need data. Alternative-search rows are fully wired in their init block,
        // so they are skipped here.
        when (holder.itemViewType) {
            TrainItem.TRAIN_LIST_ITEM -> (holder as RedesignedTrainViewHolder).bind(trainItems[position].train)
        }
    }

    fun updateTrainItems(trainItems: List<TrainItem>) {
        this.trainItems = trainItems
    }

    inner class RedesignedTrainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val trainView = (itemView as RedesignedTrainView)
        /**
         * The train must not be null, or the !! below throws. Each bind replaces all listeners, so
         * a recycled row reports the train it was most recently bound to.
         */
        fun bind(train: TrainSearchResult?) {
            trainView.configure(
                train!!,
                eTicketAbIsOn
            )
            trainView.selectButton.setOnClickListener {
                selectTrain?.invoke(train)
            }
            trainView.route.setOnClickListener {
                selectRoute?.invoke(train)
            }
            trainView.rateClicked = {
                trainNumber,
                stationFrom,
                stationTo ->
                rateClickedListener?.invoke(trainNumber, stationFrom, stationTo)
            }
            trainView.subscribe = {
                subscribe?.invoke(train)
            }
            // Passes only the name of the chosen variant, together with the train.
            trainView.selectCarType = {
                selectCarType?.invoke(it.variant.name, train)
            }
        }
    }

    inner class AlternativeSearchViewHolder(binding: AlternativeSearchListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.run {
                alternativeTrains.setOnClickListener {
                    alterNativeClickListener?.invoke()
                }
            }
        }
    }

}
