/*
 * Shows one wagon type as a short label, a free seat count and a price, and changes the price line
 * for sold-out types. TrainView creates one per wagon and calls configure on it. The sold-out
 * styling reads the same remote config key that TrainView uses to choose its click target.
 */
package kz.pelvevo.railway.trip.trains.views

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import kotlinx.android.synthetic.main.view_train_wagon_type.view.*

import kz.pelvevo.railway.R
import kz.pelvevo.railway.extension.priceString
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.wagons.model.Wagon

class TrainWagonTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_train_wagon_type, this)
    }

    fun configure(wagon: Wagon) {
        // Only the first four characters of the type title are shown; a null title leaves the
        // label empty.
        wagonType.text = wagon.typeTitle?.take(4)
        // The count is shown as a plain integer, including 0 for a sold-out type.
        seatCount.text = wagon.freeSeatsCount.toString()
        seatCost.text = wagon.cost?.priceString

        if (wagon.freeSeatsCount == 0) {
            // Remote config flag: 0 shows the price of a sold-out type, otherwise a prompt to learn about places
            if (RemoteConfigManager().getInt("place_notification_android") == 0) {
                // Both branches replace the price set above; this one keeps the price inside the
                // no_place_cost string, passing null if cost is missing.
                seatCost.text = context.getString(R.string.no_place_cost, wagon.cost?.priceString)
                seatCost.setTextColor(ContextCompat.getColor(context, R.color.purple))
            } else {
                seatCost.text = context.getString(R.string.learn_about_places)
                seatCost.typeface = Typeface.DEFAULT_BOLD
                seatCost.setTextColor(ContextCompat.getColor(context, R.color.accentColor))
            }
        }
    }
}
