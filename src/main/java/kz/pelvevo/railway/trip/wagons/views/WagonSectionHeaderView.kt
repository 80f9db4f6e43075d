/*
 * Fills a wagon section header with a title, a price, a surcharge label, seat-tier hint toggles
 * and an amenities button. configure reads a WagonSectionHeaderDelegate, picks which tier hints
 * show from maxTiers, and sets click listeners that forward to the public callback fields. Hint
 * icons switch between a checked and a plain drawable, driven either from outside through
 * changeHighLightSeatType or locally through isolatedSeatType when configure gets
 * checkHintsDirectly = true. The amenities callback receives the price text built during the
 * latest configure call.
 */
package kz.pelvevo.railway.trip.wagons.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galnemex.extensionkit.priceString
import java.util.Locale
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewWagonSectionHeaderBinding
import kz.pelvevo.railway.extensions.dpToPx
import kz.pelvevo.railway.trip.wagons.data.model.delegates.WagonSectionHeaderDelegate
import kz.pelvevo.railway.trip.wagons.viewmodel.WagonsUIAction

class WagonSectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot = true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding =
        ViewWagonSectionHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    var upperSeatsHintClicked: (() -> Unit)? = null
    var thirdTierHintClicked: (() -> Unit)? = null
    var lowerSeatsHintClicked: (() -> Unit)? = null
    var onAmenitiesButtonClicked: ((price: String) -> Unit)? = null
    /**
     * Read and written only by checkHintsDirectly; changeHighLightSeatType sets icons without
     * touching it.
     */
    private var isolatedSeatType: WagonsUIAction.HighlightSeatType = WagonsUIAction.HighlightSeatType.None

    /**
     * Each pair holds the checked drawable first and the plain drawable second.
     */
    private val lowerSeatsCheckBoxes = Pair(R.drawable.ic_lower_seats_checked,R.drawable.ic_seat_lower)
    private val upperSeatsCheckBoxes = Pair(R.drawable.ic_upper_seat_checked,R.drawable.ic_seat_upper)
    private val thirdTierSeatsCheckBoxes = Pair(R.drawable.ic_third_tier_checked,R.drawable.ic_seat_third_tier)

    /**
     * Toggles one hint on its own. From None, tapping the upper hint sets UpperSeatsCheck and
     * gives it the checked icon. Tapping it again returns to None and the plain icon. The other
     * two hints are always reset to plain icons, so at most one shows as checked.
     */
    private fun checkHintsDirectly(checkBoxView: TextView, highLightType: WagonsUIAction.HighlightSeatType, checkboxPairs: Pair<Int, Int>) {

        // Selecting the already isolated type again clears the isolation
        isolatedSeatType = if(isolatedSeatType == highLightType) WagonsUIAction.HighlightSeatType.None else highLightType

        checkBoxView.setCompoundDrawablesWithIntrinsicBounds(
            if(isolatedSeatType is WagonsUIAction.HighlightSeatType.None) checkboxPairs.second else checkboxPairs.first,
            0,
            0,
            0
        )
        // A resource id of 0 leaves the top, right and bottom drawable slots empty.
        val otherViews = 0
        if(binding.lowerSeatsHint != checkBoxView) binding.lowerSeatsHint.setCompoundDrawablesWithIntrinsicBounds(lowerSeatsCheckBoxes.second, otherViews, otherViews, otherViews)
        if(binding.upperSeatsHint != checkBoxView) binding.upperSeatsHint.setCompoundDrawablesWithIntrinsicBounds(upperSeatsCheckBoxes.second, otherViews, otherViews, otherViews)
        if(binding.thirdTierHint != checkBoxView) binding.thirdTierHint.setCompoundDrawablesWithIntrinsicBounds(thirdTierSeatsCheckBoxes.second, otherViews, otherViews, otherViews)
    }

    /**
     * Sets all three hints from one type. A matching type gets its checked icon and the rest get
     * plain icons. None, or any type not listed, leaves all three plain.
     */
    fun changeHighLightSeatType(highLightType: WagonsUIAction.HighlightSeatType) {
        binding.run {
            upperSeatsHint.setCompoundDrawablesWithIntrinsicBounds(if(highLightType is WagonsUIAction.HighlightSeatType.UpperSeatsCheck) upperSeatsCheckBoxes.first else upperSeatsCheckBoxes.second, 0,0,0)
            thirdTierHint.setCompoundDrawablesWithIntrinsicBounds(if(highLightType is WagonsUIAction.HighlightSeatType.ThirdTierSeatsCheck) thirdTierSeatsCheckBoxes.first else thirdTierSeatsCheckBoxes.second, 0,0,0)
            lowerSeatsHint.setCompoundDrawablesWithIntrinsicBounds(if(highLightType is WagonsUIAction.HighlightSeatType.LowerSeatsCheck) lowerSeatsCheckBoxes.first else lowerSeatsCheckBoxes.second, 0,0,0)
        }
    }

    /**
     * Every call replaces the click listeners. They capture this call's checkHintsDirectly flag
     * and price text.
     */
    fun configure(
        model: WagonSectionHeaderDelegate,
        highlightSeatType: WagonsUIAction.HighlightSeatType? = null,
        checkHintsDirectly: Boolean = false
    ) {
        // Built from wagonTypeCode and the formatted price, then passed to
        // onAmenitiesButtonClicked when the button is tapped.
        var priceStringFormat = ""

        with(binding) {

            priceStringFormat = context.getString(
                R.string.wagon_price,
                model.wagonTypeCode,
                model.price.priceString
            )

            // With 3 tiers the upper hint is relabelled as middle. With 1 tier the seat status and
            // third-tier hints are hidden, but the upper hint's text is left as it was. Any other
            // count changes nothing here, so earlier visibility stays.
            when(model.maxTiers) {
                3 -> {
                    seatStatusHint.isVisible = true
                    thirdTierHint.isVisible = true
                    upperSeatsHint.text = context.getString(R.string.seats_middle)

                }
                2 -> {
                    upperSeatsHint.text = context.getString(R.string.seats_upper)
                    seatStatusHint.isVisible = true
                    thirdTierHint.isVisible = false
                }
                1 -> {
                    seatStatusHint.isVisible = false
                    thirdTierHint.isVisible = false
                }
                else -> {}
            }

            // The external callback runs first; the local toggle follows only when
            // checkHintsDirectly was true.
            upperSeatsHint.setOnClickListener {
                upperSeatsHintClicked?.invoke()
                if(checkHintsDirectly) checkHintsDirectly(upperSeatsHint, WagonsUIAction.HighlightSeatType.UpperSeatsCheck, upperSeatsCheckBoxes)
            }

            thirdTierHint.setOnClickListener {
                thirdTierHintClicked?.invoke()
                if(checkHintsDirectly) checkHintsDirectly(thirdTierHint, WagonsUIAction.HighlightSeatType.ThirdTierSeatsCheck, thirdTierSeatsCheckBoxes)
            }

            lowerSeatsHint.setOnClickListener {
                lowerSeatsHintClicked?.invoke()
                if(checkHintsDirectly) checkHintsDirectly(lowerSeatsHint, WagonsUIAction.HighlightSeatType.LowerSeatsCheck, lowerSeatsCheckBoxes)
            }

            amenitiesButton.isVisible = model.isWagonAmenitiesVisible

            // Adds 16dp bottom padding when the seat status row is hidden, and clears it when the
            // row is shown.
            if(!seatStatusHint.isVisible) {
                amenitiesButton.setPadding(amenitiesButton.paddingLeft,amenitiesButton.paddingTop,amenitiesButton.paddingRight, 16.dpToPx)
            } else {
                amenitiesButton.setPadding(amenitiesButton.paddingLeft,amenitiesButton.paddingTop,amenitiesButton.paddingRight, 0)
            }

            amenitiesButton.setOnClickListener {
                onAmenitiesButtonClicked?.invoke(priceStringFormat)
            }

            // A non-empty wagonSpecialName replaces the generic class title built from
            // wagonTypeCode.
            wagonType.text = if(model.wagonSpecialName.isNullOrEmpty()) context.getString(R.string.wagon_class, model.wagonTypeCode) else model.wagonSpecialName

            // A zero price shows empty text. For an exchange, only a positive price is
            // shown, together with the surcharge label. Otherwise the text becomes empty.
            forSurchargeLabel.isVisible = false
            // The label is hidden above first, so a view configured earlier for a surcharge does
            // not keep it. For example, an exchange with price -500 ends with empty text and no
            // label.
            if (model.price != 0) {
                val price = fun() : String {
                    var stringPrice = ""
                    if (model.isExchange) {
                        if (model.price > 0) {
                            // The surcharge text is lowercased with Locale.ROOT, so the result
                            // does not depend on the device locale.
                            forSurchargeLabel.isVisible = true
                            forSurchargeLabel.text =
                                context.getString(R.string.str_for_surcharge_with_out_price)
                                    .lowercase(Locale.ROOT)
                            stringPrice = model.price.priceString
                        }
                    }else {
                        stringPrice = model.price.priceString
                    }
                    return stringPrice
                }
                wagonPrice.text = price()
            } else {
                wagonPrice.text = ""
            }
        }
    }
}
