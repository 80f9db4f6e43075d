/*
 * Shows the trip header above the wagon list: departure and arrival date, time and station. The
 * adapter inflates the header layout, and bind copies the six strings from the model into their
 * text views unchanged. No formatting or localization happens here, so the model must already hold
 * display-ready text.
 */
package kz.pelvevo.railway.trip.wagons.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.databinding.ViewWagonHeaderNewBinding
import kz.pelvevo.railway.trip.wagons.data.model.delegates.WagonPageHeaderDelegate
import kz.galnemex.compositeadapter.DelegateAdapter
import kz.galnemex.compositeadapter.DelegateAdapterItem

class WagonPageHeaderDelegateAdapter :
    DelegateAdapter<WagonPageHeaderDelegate, WagonPageHeaderDelegateAdapter.ViewHolder>(
        WagonPageHeaderDelegate::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return (ViewWagonHeaderNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )).let { binding ->
            ViewHolder(binding)
        }
    }

    /**
     * Payloads are ignored, so any change to the header item rebinds all six fields.
     */
    override fun bindViewHolder(
        model: WagonPageHeaderDelegate,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class ViewHolder(private val binding: ViewWagonHeaderNewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(wagonHeader: WagonPageHeaderDelegate) {
            binding.apply {
                // Each field is set on every bind, so a recycled header never shows values from a
                // previous model.
                departureDate.text = wagonHeader.departureDate
                departureTime.text = wagonHeader.departureTime
                departureStation.text = wagonHeader.departureStation
                arrivalDate.text = wagonHeader.arrivalDate
                arrivalTime.text = wagonHeader.arrivalTime
                arrivalStation.text = wagonHeader.arrivalStation
            }
        }
    }
}
