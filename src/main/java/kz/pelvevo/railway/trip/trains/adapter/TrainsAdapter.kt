/*
 * Adapts a list of Train objects to a RecyclerView, showing each one in a TrainView. Each view
 * holder wires its select button and wagon-type picker to the adapter's selectTrain and subscribe
 * callbacks. At tap time the holder looks up the train in trains by its current position.
 * updateTrains and clear replace the whole list rather than changing it in place.
 */
package kz.pelvevo.railway.trip.trains.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import kz.pelvevo.railway.R
import kz.pelvevo.railway.trip.trains.model.Train
import kz.pelvevo.railway.trip.trains.views.TrainView

class TrainsAdapter(private var context: Context) : RecyclerView.Adapter<TrainsAdapter.TrainViewHolder>() {

    var trains: List<Train> = listOf()

    /**
     * selectTrain runs when the select button is tapped, and subscribe runs when a wagon type is
     * chosen; while either is null, that tap does nothing.
     */
    var selectTrain: ((Train) -> Unit)? = null
    var subscribe: ((Train) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainViewHolder {
        val trainView = TrainView(context)
        val viewHolder = TrainViewHolder(trainView)
        viewHolder.itemView.tag = trainView
        return viewHolder
    }

    override fun onBindViewHolder(trainViewHolder: TrainViewHolder, position: Int) {
        val train = trains[position]
        // Holders are reused across positions, so configure must run on every bind to overwrite
        // the previous train's data.
        trainViewHolder.trainView.configure(train)
    }

    override fun getItemCount(): Int {
        return trains.size
    }

    fun updateTrains(updatedTrains: List<Train>) {
        this.trains = updatedTrains
    }

    fun clear() {
        this.trains = ArrayList<Train>()
    }
    
    inner class TrainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cast holds because onCreateViewHolder always builds holders from a TrainView.
         */
        val trainView: TrainView = itemView as TrainView

        /**
         * Listeners are attached once per holder, but they read adapterPosition at click time, so
         * a recycled holder reports its current train.
         */
        init {
            trainView.findViewById<Button>(R.id.selectButton).setOnClickListener {
                selectTrain?.invoke(trains[adapterPosition])
            }
            trainView.setSelectWagonType {
                this@TrainsAdapter.subscribe?.invoke(trains[adapterPosition])
            }
        }
    }

}
