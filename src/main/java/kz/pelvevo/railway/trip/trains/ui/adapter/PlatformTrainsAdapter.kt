/*
 * Renders TrainDelegateItem entries of a composite delegate adapter as RedesignedTrainView rows,
 * and passes row clicks to callbacks given in the constructor. The row view is built in code
 * rather than inflated. On each bind the item's train goes to the holder, which configures the
 * view and attaches every listener for that train.
 */
package kz.pelvevo.railway.trip.trains.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.trip.trains.data.model.TrainDelegateItem
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kz.pelvevo.railway.trip.trains.ui.views.RedesignedTrainView
import kz.galnemex.compositeadapter.DelegateAdapter
import kz.galnemex.compositeadapter.DelegateAdapterItem

class PlatformTrainsAdapter(
    private val selectTrain: ((TrainSearchResult) -> Unit)? = null,
    private val selectRoute: ((TrainSearchResult) -> Unit)? = null,
    private val subscribe: ((TrainSearchResult) -> Unit)? = null,
    private val selectCarType: ((String, TrainSearchResult) -> Unit)? = null,
    private val rateClickedListener: ((String, String, String) -> Unit)? = null
) : DelegateAdapter<TrainDelegateItem, PlatformTrainsAdapter.TrainsViewHolder>(TrainDelegateItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TrainsViewHolder(RedesignedTrainView(parent.context))
    }

    override fun bindViewHolder(
        model: TrainDelegateItem,
        viewHolder: TrainsViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every update rebinds the whole row.
        viewHolder.bind(model.train)
    }

    inner class TrainsViewHolder(private val trainView: RedesignedTrainView) :
        RecyclerView.ViewHolder(trainView) {
        /**
         * Listeners are replaced on every bind and capture the train passed here, so a recycled
         * view reports its newest train without a position lookup.
         */
        fun bind(trainSearchResult: TrainSearchResult) {
            trainView.configure(trainSearchResult, false)
            trainView.selectButton.setOnClickListener {
                selectTrain?.invoke(trainSearchResult)
            }
            trainView.route.setOnClickListener {
                selectRoute?.invoke(trainSearchResult)
            }
            trainView.rateClicked = { trainNumber, stationFrom, stationTo ->
                rateClickedListener?.invoke(trainNumber, stationFrom, stationTo)
            }

            trainView.subscribe = {
                subscribe?.invoke(trainSearchResult)
            }

            // Only the name of the chosen variant is passed on, together with the bound train.
            trainView.selectCarType = {
                selectCarType?.invoke(it.variant.name, trainSearchResult)
            }
        }
    }
}
