/*
 * Shows one segment's trains as TrainView rows and reports taps through the function-typed
 * properties. updateTrains fills the list. With showLabel it moves the cheapest train to the top;
 * otherwise it also stores the segment that onBindViewHolder passes to each row. Click listeners
 * are attached once per holder and find the train by the holder's current position.
 */
package kz.pelvevo.railway.trip.trains.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.trains.data.model.Train
import kz.pelvevo.railway.trip.trains.data.model.TrainSegment
import kz.pelvevo.railway.trip.trains.ui.views.TrainView

class TrainsAdapter(private var context: Context, private val showLabel: Boolean = false) :
    RecyclerView.Adapter<TrainsAdapter.TrainViewHolder>() {

    private val trainNameAbIsOn = RemoteConfigManager().getInt("rw_android_train_name") == 1

    companion object {
        private const val BEGIN_INDEX = 0
    }

    var selectTrain: ((Train) -> Unit)? = null
    var selectRoute: ((Train) -> Unit)? = null
    var selectWagonType: ((String, Train) -> Unit)? = null
    var subscribe: ((Train) -> Unit)? = null

    var trainSegment: TrainSegment? = null
    var trains: List<Train> = emptyList()


    /**
     * Moves the first train flagged isCheapest to index 0 and keeps the others in order. For
     * example, A, B (cheapest), C becomes B, A, C. With no flagged train, the copy keeps the input
     * order.
     */
    private fun sortCheapest(trains: List<Train>): List<Train> {

        val sortedTrains = trains.toMutableList()
        val cheapestTrain = sortedTrains.find { it.isCheapest }

        if (cheapestTrain != null) {
            sortedTrains.remove(cheapestTrain)

            sortedTrains.add(BEGIN_INDEX, cheapestTrain)
        }

        return sortedTrains
    }

    fun updateTrains(trainSegment: TrainSegment) {
        // In label mode trainSegment is not assigned, so rows get the segment stored before, or
        // null if there is none.
        if (showLabel) {
            trains = sortCheapest(trainSegment.trains)
        } else {
            trains = trainSegment.trains
            this.trainSegment = trainSegment
        }
    }

    inner class TrainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val trainView = (itemView as TrainView)

        /**
         * Set once per holder and looked up in trains at click time, so the listeners follow the
         * row after it is recycled.
         */
        init {
            trainView.binding.selectButton.setOnClickListener {
                selectTrain?.invoke(trains[bindingAdapterPosition])
            }
            trainView.subscribe = {
                subscribe?.invoke(trains[bindingAdapterPosition])
            }

            // The tapped wagon type must have a typeTitle, or the !! throws.
            trainView.selectWagonType = {
                selectWagonType?.invoke(it.typeTitle!!, trains[bindingAdapterPosition])
            }

            trainView.binding.route.setOnClickListener {
                selectRoute?.invoke(trains[bindingAdapterPosition])
            }
        }
    }

    override fun onBindViewHolder(trainViewHolder: TrainViewHolder, position: Int) {
        val train = trains[position]
        trainViewHolder.trainView.configure(train, trainNameAbIsOn, trainSegment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainViewHolder {
        // Rows are built with the constructor's context, not the parent's.
        val trainView = TrainView(context, showLabel = showLabel)
        return TrainViewHolder(trainView).apply {
            itemView.tag = trainView
        }
    }

    fun clear() {
        trains = ArrayList()
    }

    override fun getItemCount(): Int = trains.size

}
