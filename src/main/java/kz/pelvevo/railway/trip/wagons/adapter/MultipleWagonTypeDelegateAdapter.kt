/*
 * Renders one list row that holds a horizontal strip of wagon-type cards, one per wagon in the
 * model. The composite adapter calls createViewHolder to inflate the row layout and bindViewHolder
 * to fill it. bind clears the strip and builds a fresh WagonTypeViewNew for each wagon. Each
 * card's review and selection callbacks are forwarded to the two lambdas passed into the adapter,
 * and a selection also carries the row's adapter position.
 */
package kz.pelvevo.railway.trip.wagons.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.databinding.ViewMultipleWagonTypeBinding
import kz.pelvevo.railway.trip.wagons.data.model.delegates.WagonTypeDelegate
import kz.pelvevo.railway.trip.wagons.views.WagonTypeViewNew
import kz.galnemex.compositeadapter.DelegateAdapter
import kz.galnemex.compositeadapter.DelegateAdapterItem

/**
 * carReviewsClicked gets the two strings the card reports; typeSelected gets the row's binding
 * adapter position plus the string the card reports.
 */
class MultipleWagonTypeDelegateAdapter(
    val carReviewsClicked: (String, String) -> Unit,
    val typeSelected: (Int, String) -> Unit
) : DelegateAdapter<WagonTypeDelegate.MultipleWagon, MultipleWagonTypeDelegateAdapter.ViewHolder>(
    WagonTypeDelegate.MultipleWagon::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return (ViewMultipleWagonTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )).let { binding ->
            ViewHolder(binding)
        }
    }

    override fun bindViewHolder(
        model: WagonTypeDelegate.MultipleWagon,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class ViewHolder(
        private val binding: ViewMultipleWagonTypeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: WagonTypeDelegate.MultipleWagon) {
            binding.horizontalCarTypeLayout.run {
                // Holders are recycled, so without this clear a rebound row would keep the
                // previous model's cards and append the new ones after them.
                removeAllViews()
                model.wagons.forEach { wagon ->
                    WagonTypeViewNew(context).apply {
                        carReviewsClicked = { wagonId, wagonTypeName ->
                            this@MultipleWagonTypeDelegateAdapter.carReviewsClicked(wagonId, wagonTypeName)
                        }
                        typeSelected = { wagonId ->
                            this@MultipleWagonTypeDelegateAdapter.typeSelected(bindingAdapterPosition, wagonId)
                        }
                        // Reassigning the params after changing width makes the card's inner root
                        // request a new layout and fill the card's width.
                        wagonTypeBinding.root.layoutParams.apply {
                            width = MATCH_PARENT
                        }.also { layoutParams ->
                            wagonTypeBinding.root.layoutParams = layoutParams
                        }

                        configure(wagon)
                        // With zero width and weight 1 each, the row width is split equally, e.g. three wagons
                        // get a third each.
                        binding.horizontalCarTypeLayout.addView(this, LinearLayout.LayoutParams(0, MATCH_PARENT, 1F))
                    }
                }
            }
        }
    }
}
