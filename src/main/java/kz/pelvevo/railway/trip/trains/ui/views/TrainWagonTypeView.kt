/*
 * Shows one wagon class as a small tile with a four-letter type abbreviation, free seat count and
 * price. The two configure overloads fill it from either a Wagon or a CarSummary, and they report
 * taps through selectWagonType or selectCarType respectively. A sold-out class shows its price
 * inside the no-place text in purple, and configure attaches no click listener to it.
 */
package kz.pelvevo.railway.trip.trains.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.galnemex.extensionkit.getPriceString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewTrainWagonTypeBinding
import kz.pelvevo.railway.extensions.localizeCarType
import kz.pelvevo.railway.trip.trains.data.model.CarSummary
import kz.pelvevo.railway.trip.wagons.data.model.Wagon

@SuppressLint("ViewConstructor")
class TrainWagonTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTrainWagonTypeBinding =
        ViewTrainWagonTypeBinding.inflate(LayoutInflater.from(context), this, true)
    var selectWagonType: ((Wagon) -> Unit)? = null
    var selectCarType: ((CarSummary) -> Unit)? = null

    fun configure(wagon: Wagon) = with(binding) {
        // Keeps the first four characters of the localized type name; a null localization leaves
        // the text null.
        wagonType.text = wagon.typeTitle.localizeCarType(context)?.substring(0, 4)
        seatCount.text = wagon.freeSeatsCount.toString()
        seatCost.text = wagon.cost?.getPriceString()
        if (wagon.freeSeatsCount == 0) {
            seatCost.text =
                context.getString(R.string.no_place_cost, wagon.cost?.getPriceString())
            seatCost.setTextColor(ContextCompat.getColor(context, R.color.purple))
        } else {
            // The callback is read when the tile is tapped, so the owner may assign
            // selectWagonType after configure, as TrainViewNew does.
            container.setOnClickListener {
                selectWagonType?.invoke(wagon)
            }
        }
    }

    fun configure(car: CarSummary) = with(binding) {
        // Uses the same layout as the Wagon overload, but shows the summary's total free seats and
        // sends taps to selectCarType.
        wagonType.text = car.variant.name.localizeCarType(context)?.substring(0, 4)
        seatCount.text = car.freeSeatsTotalCount.toString()
        seatCost.text = car.price.getPriceString()
        if (car.freeSeatsTotalCount == 0) {
            seatCost.text =
                context.getString(R.string.no_place_cost, car.price.getPriceString())
            seatCost.setTextColor(ContextCompat.getColor(context, R.color.purple))
        } else {
            container.setOnClickListener {
                selectCarType?.invoke(car)
            }
        }
    }
}
