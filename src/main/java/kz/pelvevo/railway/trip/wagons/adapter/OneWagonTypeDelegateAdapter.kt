/*
 * Renders a row for a single wagon type: its localized name, a price line, the free-seat count and
 * a reviews button. bind rewrites every field on each call, so a recycled holder shows only the
 * new model. Clicking reviews forwards the wagon id and type name to the constructor callback and
 * then logs an analytics event keyed by the type name.
 */
package kz.pelvevo.railway.trip.wagons.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.galnemex.extensionkit.getPriceString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewOneWagonTypeNewBinding
import kz.pelvevo.railway.extensions.localizeCarType
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.trip.wagons.data.model.delegates.WagonTypeDelegate
import kz.galnemex.compositeadapter.DelegateAdapter
import kz.galnemex.compositeadapter.DelegateAdapterItem

class OneWagonTypeDelegateAdapter(
    private val carReviewsClicked: (String, String) -> Unit
    ) :
    DelegateAdapter<WagonTypeDelegate.OneWagon, OneWagonTypeDelegateAdapter.ViewHolder>(
        WagonTypeDelegate.OneWagon::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return (ViewOneWagonTypeNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )).let { binding ->
            ViewHolder(binding)
        }
    }

    override fun bindViewHolder(
        model: WagonTypeDelegate.OneWagon,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class ViewHolder(private val binding: ViewOneWagonTypeNewBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken once from the inflated root and reused for strings, plurals and logging in every
         * bind.
         */
        private val context = binding.root.context
        fun bind(model: WagonTypeDelegate.OneWagon) {
            binding.apply {
                wagonTypeLabel.text = model.wagonTypeName.localizeCarType(context)
                // Exchange rows with minPrice 0 or less show the no-surcharge string, and a
                // positive minPrice is inserted into the ticket_price template. Non-exchange rows
                // show the formatted price alone, whatever its sign.
                wagonPriceLabel.text =
                    if (model.isExchange) {
                        if (model.minPrice <= 0) {
                            context.getString(R.string.str_no_surcharge)
                        } else {
                            context.getString(R.string.ticket_price, model.minPrice.getPriceString())
                        }
                    } else {
                        model.minPrice.getPriceString()
                    }
                // totalFreeSeats both picks the plural form and fills the format argument; for
                // example, 1 selects the "one" form in locales that have one.
                totalPlacesLabel.text = context.resources.getQuantityString(
                    R.plurals.max_place_count,
                    model.totalFreeSeats,
                    model.totalFreeSeats
                )
                // The listener is replaced on every bind, so it captures the current model rather
                // than one from an earlier binding of this holder.
                reviews.setOnClickListener {
                    carReviewsClicked(model.wagonId, model.wagonTypeName)
                    EventManager.logEvent(context, "WagonReviewButtonClicked", bundleOf("type" to model.wagonTypeName))
                }
            }
        }
    }
}
