/*
 * Renders a row of wagon-type cards directly inside the binding's root, one WagonTypeViewNew per
 * wagon in the model. The cards share the row width equally, and their review and selection
 * callbacks are forwarded to the adapter's lambdas. Selection also passes the row's adapter
 * position. Unlike MultipleWagonTypeDelegateAdapter, it leaves each card's inner layout params as
 * the card sets them.
 */
package kz.pelvevo.railway.trip.wagons.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.databinding.ViewTwoWagonTypeBinding
import kz.pelvevo.railway.trip.wagons.data.model.delegates.WagonTypeDelegate
import kz.pelvevo.railway.trip.wagons.views.WagonTypeViewNew
import kz.galnemex.compositeadapter.DelegateAdapter
import kz.galnemex.compositeadapter.DelegateAdapterItem

class TwoWagonTypeDelegateAdapter(val carReviewsClicked: (String, String) -> Unit, val typeSelected: (Int, String) -> Unit) :
    DelegateAdapter<WagonTypeDelegate.TwoWagon, TwoWagonTypeDelegateAdapter.ViewHolder>(
        WagonTypeDelegate.TwoWagon::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewTwoWagonTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { binding ->
            ViewHolder(binding)
        }
    }

    override fun bindViewHolder(
        model: WagonTypeDelegate.TwoWagon,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class ViewHolder(private val binding: ViewTwoWagonTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(model: WagonTypeDelegate.TwoWagon) {
            binding.apply {
                // Recycled holders still hold the old cards, so they are removed before the new
                // ones are added.
                root.removeAllViews()
                model.wagons.forEach { wagon ->
                    WagonTypeViewNew(context).apply {
                        carReviewsClicked = { wagonId, wagonTypeName -> this@TwoWagonTypeDelegateAdapter.carReviewsClicked(wagonId, wagonTypeName) }
                        // The position is read at click time and is NO_POSITION (-1) if the row is
                        // no longer in the adapter.
                        typeSelected = { wagonTypeName -> this@TwoWagonTypeDelegateAdapter.typeSelected(bindingAdapterPosition, wagonTypeName) }
                        configure(wagon)
                        // With zero width and weight 1 in a LinearLayout parent, two wagons get
                        // half the row each.
                        binding.root.addView(this, LinearLayout.LayoutParams(0, MATCH_PARENT, 1F))
                    }
                }
            }
        }
    }
}
