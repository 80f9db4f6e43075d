/*
 * Renders one train row as a RelativeLayout: route, departure and arrival dates and times,
 * duration, train name, a women's-wagon label, one row per wagon type and an optional
 * cheapest/fastest label. The caller sets the two callbacks and calls configure for each train.
 * configure fills the texts first, may then copy name and route into the A-variant views, and
 * finally rebuilds the wagon rows and the select button's visibility. Clicks on wagon rows and the
 * subscription title go out through selectWagonType and subscribe; while these are null, clicks do
 * nothing.
 */
package kz.pelvevo.railway.trip.trains.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.galnemex.extensionkit.camelCaseString
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.constants.RemoteConfigValues
import kz.pelvevo.railway.databinding.CellTrainBinding
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.trains.data.model.Train
import kz.pelvevo.railway.trip.trains.data.model.TrainSegment
import kz.pelvevo.railway.trip.wagons.data.model.Wagon

/**
 * showLabel can only be passed from code; inflation from XML uses the shorter constructors, so it
 * stays false there.
 */
class TrainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val showLabel: Boolean = false,
) : RelativeLayout(context, attrs, defStyleAttr) {

    val binding = CellTrainBinding.inflate(LayoutInflater.from(context), this, true)

    var selectWagonType: ((Wagon) -> Unit)? = null
    var subscribe: (() -> Unit)? = null

    init {
        if (RemoteConfigValues.greenHeaderABTest) {
            binding.selectButton.setBackgroundResource(R.drawable.bg_green_55)
        }
    }

    /**
     * An empty list also hides the button, because none() is true when there are no elements.
     */
    private fun checkFreePlaces(wagons: ArrayList<Wagon>) {
        val noFreePlaces = wagons.none { it.freeSeatsCount > 0 }

        binding.selectButton.isVisible = !noFreePlaces
    }

    /**
     * Read once when the view is built; later config changes do not reach this instance.
     */
    private val womanWagonIsOn: Boolean =
        RemoteConfigManager().getString("rw_show_woman_wagon") == "1"

    /**
     * Copies the current text, so it must run after configure has set trainName and trainRoute.
     */
    private fun configureVariantA() {
        binding.trainNameA.text = binding.trainName.text
        binding.trainNameA.isVisible = true
        binding.trainRouteA.text = binding.trainRoute.text
        binding.trainRouteA.isVisible = true
        binding.trainName.isVisible = false
        binding.trainRoute.isVisible = false
    }

    // The remote config holds a comma-separated list of electric train numbers
    private fun isElectricTrains(number: String): Boolean {
        val remoteConfigManager = RemoteConfigManager()
        val electricTrains = remoteConfigManager.getString("rw_android_electric_trains")
        return electricTrains.split(",").any { number == it.trim() }
    }

    private fun setTrainLabel(train: Train) {
        // Hidden first so a view set up earlier for a flagged train does not keep the label.
        binding.trainLabelTxt.isVisible = false
        if (!train.isCheapest && !train.isFastest) return

        binding.trainLabelTxt.isVisible = true

        binding.trainLabelTxt.background = AppCompatResources.getDrawable(context, R.drawable.ic_train_label)
        // Both flags give the combined text; after the early return, a train that is not cheapest
        // must be fastest.
        binding.trainLabelTxt.text =
            if (train.isFastest && train.isCheapest) context.getString(R.string.trains_fastest_cheapest) else if (train.isCheapest) context.getString(
                R.string.trains_cheapest
            ) else context.getString(
                R.string.trains_fastest
            )
    }

    private fun setWagonTypes(wagons: ArrayList<Wagon>) {
        // Clearing first stops rows from piling up when configure is called again on the same
        // view.
        binding.wagonTypeLayout.removeAllViews()
        binding.subscriptionTitle.isVisible = false

        wagons.forEach { wagon ->
            val trainWagonTypeView = TrainWagonTypeView(context)
            trainWagonTypeView.configure(wagon)

            // Any single sold-out wagon is enough to show the subscription title.
            if (wagon.freeSeatsCount == 0) {
                binding.subscriptionTitle.isVisible = true
                binding.subscriptionTitle.setOnClickListener { subscribe?.invoke() }
            }

            // The lambda reads selectWagonType when clicked, so the callback can be set after
            // configure.
            trainWagonTypeView.selectWagonType =
                { selectWagonType?.invoke(it) }

            binding.wagonTypeLayout.addView(trainWagonTypeView)
        }
    }

    fun configure(train: Train, abIsOn: Boolean, trainSegment: TrainSegment? = null) {
        // Direction
        binding.trainRoute.text = if (RemoteConfigValues.directionFixIsOn) {
            context.getString(
                R.string.direction, train.departureStation?.camelCaseString, train.arrivalStation?.camelCaseString
            )
        } else {
            context.getString(
                R.string.direction,
                trainSegment?.tripDirection?.stationFrom?.nameShort?.camelCaseString
                    ?: train.departureStation?.camelCaseString,
                trainSegment?.tripDirection?.stationTo?.nameShort?.camelCaseString
                    ?: train.arrivalStation?.camelCaseString
            )
        }

        // Time
        binding.departureDate.text = train.departureDate?.toString("d MMM, EE")
        binding.departureTime.text = train.departureTime
        binding.arrivalDate.text = train.arrivalDate?.toString("d MMM, EE")
        binding.arrivalTime.text = train.arrivalTime
        binding.duration.text = train.getDurationBreakdown(context)

        binding.trainName.isVisible = true
        val trainName = train.trainName ?: ""
        val number = train.number
        // A non-electric train shows "number name": number "7" and name "Express" give "7
        // Express", and a null number gives " Express".
        binding.trainName.text = if (number != null && isElectricTrains(number)) {
            context.getString(R.string.train_view_electric_train, train.number)
        } else {
            train.number.orEmpty() + " " + trainName
        }

        // With the flag off, the label keeps the visibility it already had; with it on, null
        // wagons hide it.
        if (womanWagonIsOn)
            binding.womanWagonLabel.isVisible = train.wagons?.any { it.features.contains("FEMALE_CAR") } == true

        if (womanWagonIsOn)
            binding.womanWagonLabel.isVisible = train.wagons?.any { it.features.contains("FEMALE_CAR") } == true

        if (abIsOn) {
            configureVariantA()
        }

        val wagons = train.wagons
        // Null wagons leave the previous wagon rows and button state unchanged.
        if (wagons != null) {
            setWagonTypes(wagons)

            checkFreePlaces(wagons)
        }

        if (showLabel) setTrainLabel(train)
    }

    /**
     * A later configure with wagons sets the button's visibility again from free seats.
     */
    fun hideSelectButton(hide: Boolean) {
        binding.selectButton.isVisible = !hide
    }
}
