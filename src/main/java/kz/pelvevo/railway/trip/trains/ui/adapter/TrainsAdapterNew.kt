/*
 * A RecyclerView adapter that shows each train as a TrainViewNew row and passes row clicks to
 * callback properties the caller sets. The caller fills the list through updateTrains, which moves
 * the cheapest train to the front only when showLabel is true. Every click handler looks up its
 * train in the shared trains list by the row's position at click time. updateTrains and clear only
 * replace the list and do not notify the adapter themselves.
 */
package kz.pelvevo.railway.trip.trains.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.trip.trains.data.model.Train
import kz.pelvevo.railway.trip.trains.data.model.TrainSegment
import kz.pelvevo.railway.trip.trains.ui.views.TrainViewNew

class TrainsAdapterNew(
    private var context: Context,
    private val showLabel: Boolean = false
) : RecyclerView.Adapter<TrainsAdapterNew.TrainViewHolder>() {

    var trains: List<Train> = emptyList()
    var selectTrain : ((Train) -> Unit)? = null
    var selectWagonType : ((wagonType: String, train: Train) -> Unit)? = null
    var subscribe : ((Train) -> Unit)? = null
    var selectRoute: ((Train) -> Unit)? = null


    // Moves the first train marked as cheapest to the top of the list.
    private fun List<Train>.sortCheapest(): List<Train> {
        // Works on a copy, so the segment's own list keeps its order; for example, [A,
        // B(cheapest), C] becomes [B, A, C].
        val newList = this.toMutableList()
        val findCheapest = newList.find { it.isCheapest }
        // With no cheapest train, the copy is returned unchanged.
        if (findCheapest != null) {
            newList.remove(findCheapest)
            newList.add(BEGIN_INDEX, findCheapest)
        }
        return newList
    }

    fun updateTrains(trainSegment: TrainSegment) {
        if (showLabel) {
            this.trains = trainSegment.trains.sortCheapest()
        } else {
            this.trains = trainSegment.trains
        }
    }

    inner class TrainViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val trainView: TrainViewNew = itemView as TrainViewNew

        init {
            trainView.selectButton.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, so it follows whatever
                // train the row is bound to at that moment.
                selectTrain?.invoke(trains[bindingAdapterPosition])
            }
            trainView.subscribe = {
                subscribe?.invoke(trains[bindingAdapterPosition])
            }
            // The wagon type's typeTitle must be non-null here, because the !! operator throws
            // otherwise.
            trainView.selectWagonType = {
                selectWagonType?.invoke(it.typeTitle!!, trains[bindingAdapterPosition])
            }
            trainView.route.setOnClickListener {
                selectRoute?.invoke(trains[bindingAdapterPosition])
            }
        }
    }

    override fun onBindViewHolder(trainViewHolder: TrainViewHolder, position: Int) {
        val train = trains[position]
        trainViewHolder.trainView.configure(train)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainViewHolder {
        // Each row gets the adapter's showLabel flag, which is the same flag that turns on
        // cheapest-first ordering.
        val trainView =  TrainViewNew(context, showLabel = showLabel)
        val viewHolder = TrainViewHolder(trainView)
        viewHolder.itemView.tag = trainView
        return viewHolder
    }

    fun clear() {
        trains = mutableListOf()
    }

    override fun getItemCount(): Int = trains.count()

    companion object {
        private const val BEGIN_INDEX = 0
    }
}
