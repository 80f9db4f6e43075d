/*
 * A wagon-type card fills its inflated layout from a WagonSet in configure and turns taps into
 * calls to two callbacks that the host sets through setSelect and setCarReviewsClicked. The click
 * lambdas read those fields only when tapped, so the callbacks may be set before or after
 * configure. configure also stores the checked flag, which isChecked reads back.
 */
package kz.pelvevo.railway.trip.wagons.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.galnemex.extensionkit.getPriceString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewWagonTypeNewBinding
import kz.pelvevo.railway.extensions.localizeCarType
import kz.pelvevo.railway.trip.wagons.data.model.WagonSet

/** A card of one wagon type: its name, lowest price and free places; a tap chooses the type. */
class WagonTypeViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached at once, so the card's content is in place
     * from construction.
     */
    val wagonTypeBinding = ViewWagonTypeNewBinding.inflate(LayoutInflater.from(context), this, true)
    private var select: ((WagonSet) -> Unit)? = null
    private var carReviewsClicked: ((String, String) -> Unit)? = null
    private var checked = false

    fun setSelect(listener: (WagonSet) -> Unit) {
        select = listener
    }

    fun setCarReviewsClicked(listener: (String, String) -> Unit) {
        carReviewsClicked = listener
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    fun isChecked() = checked

    fun setViewAppearance(@ColorRes color: Int) {
        wagonTypeBinding.root.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    /** Shows [wagonSet]; a tap anywhere but on "reviews" chooses it. */
    fun configure(wagonSet: WagonSet, wagonType: String?, savedSelectedWagonType: String?) = with(wagonTypeBinding) {
        wagonTypeLabel.text = wagonSet.typeTitle.localizeCarType(context)
        wagonPriceLabel.text = context.getString(R.string.ticket_price, wagonSet.minPrice?.getPriceString())
        totalPlacesLabel.text = context.resources.getQuantityString(
            R.plurals.max_place_count, wagonSet.totalFreePlaces, wagonSet.totalFreePlaces
        )
        reviews.setOnClickListener {
            carReviewsClicked?.invoke(wagonSet.carVariantId.toString(), wagonSet.typeTitle.toString())
        }
        setOnClickListener { select?.invoke(wagonSet) }
        // A saved choice wins over wagonType. With savedSelectedWagonType null, the card is
        // checked when typeTitle equals wagonType. With a saved value that differs, it is
        // unchecked even if wagonType matches.
        setChecked(wagonSet.typeTitle == (savedSelectedWagonType ?: wagonType))
    }
}
