/*
 * Shows one wagon type as a row with its localized title, price, free-place count and a reviews
 * button. The layout is inflated into this LinearLayout when the view is built. Callers then pass
 * a WagonSet to configure, which fills the labels, wires the reviews click, shows or hides the
 * button and turns on change animations.
 */
package kz.pelvevo.railway.trip.wagons.views

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.galnemex.extensionkit.getPriceString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewOneWagonTypeNewBinding
import kz.pelvevo.railway.extensions.localizeCarType
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.trip.wagons.data.model.WagonSet

class OneWagonTypeViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewOneWagonTypeNewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var carReviewsClicked: ((String, String) -> Unit)? = null

    private fun setCarInfo(wagonSet: WagonSet) {
        with(binding) {
            wagonTypeLabel.text = wagonSet.typeTitle.localizeCarType(context)
            // For an exchange the price is shown as a surcharge, or as "no surcharge" when there is none
            wagonPriceLabel.text =
                if (wagonSet.isExchange)
                    // A null minPrice counts as 0, so null or 0 shows the no-surcharge text, while
                    // 500 shows the formatted price inside the ticket_price string.
                    if ((wagonSet.minPrice ?: 0) <= 0)
                        context.getString(R.string.str_no_surcharge)
                    else
                        context.getString(R.string.ticket_price, wagonSet.minPrice?.getPriceString())
                else
                    wagonSet.minPrice?.getPriceString()
            // The free-place count both picks the plural form and fills the number, so 1 and 5 can
            // read differently.
            totalPlacesLabel.text = context.resources.getQuantityString(R.plurals.max_place_count, wagonSet.totalFreePlaces, wagonSet.totalFreePlaces)
        }
    }

    private fun setReviewClickListener(wagonSet: WagonSet) {
        with(binding.reviews) {
            setOnClickListener {
                // When carReviewsClicked is null, a click only logs the event.
                carReviewsClicked?.invoke(wagonSet.carVariantId.toString(),
                    wagonSet.typeTitle.toString())
                EventManager.logEvent(this@OneWagonTypeViewNew.context, "WagonReviewButtonClicked", bundleOf(
                    "type" to wagonSet.typeTitle
                ))
            }

        }
    }

    /**
     * Each call replaces the previous click listener, so a recycled row reports only the latest
     * WagonSet.
     */
    fun configure(wagonSet: WagonSet) {
        with(binding) {
            setCarInfo(wagonSet)

            setReviewClickListener(wagonSet)

            with(binding.reviews) { visibility = if (wagonSet.hasReviews) VISIBLE else GONE }
            // Animates size changes in the row, such as the reviews button appearing or
            // disappearing.
            root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    val wagonTypeBinding get() = binding
}
