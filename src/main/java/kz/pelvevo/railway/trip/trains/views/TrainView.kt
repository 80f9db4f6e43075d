/*
 * Fills a train list cell from a Train: route, departure and arrival date and time, duration, name
 * or number, and a row of per-wagon-type subviews. Taps that lead to choosing a wagon type go
 * through selectWagonType. A remote config value decides whether that callback hangs on a sold-out
 * wagon cell or on the shared subscription link. hideSelectButton toggles the select button apart
 * from configure.
 */
package kz.pelvevo.railway.trip.trains.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import java.util.ArrayList

import kotlinx.android.synthetic.main.cell_train.view.*

import kz.pelvevo.railway.R
import kz.pelvevo.railway.extension.camelCaseString
import kz.pelvevo.railway.extension.toString
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.trains.model.Train
import kz.pelvevo.railway.trip.wagons.model.Wagon

class TrainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.cell_train, this)
    }

    /**
     * Called with no arguments from every click target set in setWagonTypes, so it does not say
     * which wagon was tapped.
     */
    var selectWagonType: (() -> Unit)? = null

    fun configure(train: Train) {
        // Station names and dates are read with safe calls, so a missing value is passed on as
        // null instead of throwing.
        trainRoute.text = context.getString(R.string.direction, train.departureStation?.camelCaseString, train.arrivalStation?.camelCaseString)
        departureDate.text = train.departureDate?.toString("d MMM, EE")
        departureTime.text = train.departureTime
        arrivalDate.text = train.arrivalDate?.toString("d MMM, EE")
        arrivalTime.text = train.arrivalTime
        duration.text = train.getDurationBreakdown(context)

        // With a name, the number goes into one combined string, with orEmpty turning a missing
        // number into an empty string, and the separate number view is hidden; without a name only
        // the number view shows.
        if (train.trainName != null) {
            trainName.visibility = TextView.VISIBLE
            trainName.text = context.getString(R.string.train_fullname, train.number.orEmpty(), train.trainName)
            trainNumber.visibility = TextView.GONE
        } else {
            trainName.visibility = TextView.GONE
            trainNumber.text = train.number
            trainNumber.visibility = TextView.VISIBLE
        }

        // When wagons is null, the wagon row and the subscription link keep whatever an earlier
        // configure left.
        train.wagons?.let { setWagonTypes(it) }
    }

    private fun setWagonTypes(wagons: ArrayList<Wagon>) {
        // Clearing the row and hiding the link first lets the loop decide afresh: the link ends
        // visible only if some wagon has zero free seats and the flag reads 0.
        wagonTypeLayout.removeAllViews()
        subscriptionTitle.visibility = View.GONE

        for (wagon in wagons) {
            val wagonView = TrainWagonTypeView(context)
            wagonView.configure(wagon)

            // Only sold-out wagons get a click target; wagons with free seats are added with no
            // listener.
            if (wagon.freeSeatsCount == 0) {
                // Remote config flag: 0 shows the subscription link, otherwise the wagon cell is clickable
                if (RemoteConfigManager().getInt("place_notification_android") == 0) {
                    // Several sold-out wagons just set the same listener on the one link again.
                    subscriptionTitle.visibility = View.VISIBLE
                    subscriptionTitle.setOnClickListener {
                        selectWagonType?.invoke()
                    }
                } else {
                    wagonView.setOnClickListener {
                        selectWagonType?.invoke()
                    }
                }
            }
            wagonTypeLayout.addView(wagonView)
        }
    }

    fun hideSelectButton(hide: Boolean) {
        selectButton.visibility = if (hide) View.GONE else View.VISIBLE
    }
}
