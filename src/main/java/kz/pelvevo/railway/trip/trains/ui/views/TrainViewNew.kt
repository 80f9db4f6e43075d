/*
 * Renders one train as a list cell: route, dates and times, duration, name, an optional cheapest
 * or fastest label, and a row of TrainWagonTypeView tiles, one per wagon. configure fills
 * everything from a Train and can be run again on the same view, because the wagon row and the
 * subscription link are reset first. Clicks go outward through the subscribe and selectWagonType
 * callbacks, which are read only at click time.
 */
package kz.pelvevo.railway.trip.trains.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.galnemex.extensionkit.getCamelCaseString
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.constants.RemoteConfigValues
import kz.pelvevo.railway.databinding.CellTrainNewBinding
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.trains.data.model.Train
import kz.pelvevo.railway.trip.wagons.data.model.Wagon

@SuppressLint("ViewConstructor")
class TrainViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val showLabel: Boolean = false
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = CellTrainNewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read once per view, so a remote change affects only views built later; any value other than
     * "1" leaves the women's-wagon label untouched by configure.
     */
    private val womanWagonIsOn = RemoteConfigManager().getString("rw_show_woman_wagon") == "1"

    init {
        if (RemoteConfigValues.greenHeaderABTest) {
            binding.selectButton.setBackgroundResource(R.drawable.bg_green_55)
        }
    }

    /**
     * configure shows selectButton again when any wagon has free seats, so a hide requested before
     * configure does not last; divider2 keeps what is set here.
     */
    fun hideSelectButton(hide: Boolean) = with(binding) {
        this.selectButton.isVisible = hide.not()
        this.divider2.isGone = hide
    }

    val route: ImageButton
        get() = binding.route
    val selectButton: Button
        get() = binding.selectButton
    var subscribe: (() -> Unit)? = null
    var selectWagonType: ((Wagon) -> Unit)? = null

    fun configure(train: Train) = with(binding) {
        this.trainRoute.text = context.getString(
            R.string.direction,
            train.departureStation?.getCamelCaseString(),
            train.arrivalStation?.getCamelCaseString()
        )
        this.departureDate.text = train.departureDate?.toString("d MMM, EE")
        this.departureTime.text = train.departureTime

        this.arrivalDate.text = train.arrivalDate?.toString("d MMM, EE")
        this.arrivalTime.text = train.arrivalTime

        this.duration.text = train.getDurationBreakdown(context)
        this.trainName.isVisible = true
        val _name = train.trainName ?: ""
        // A number found in the electric list replaces the name entirely; otherwise number and
        // name are joined by a space, e.g. "045" with a null name gives "045 ", and a null number
        // gives a leading space.
        this.trainName.text = if (train.number?.isElectricTrains() == true) {
            context.getString(R.string.train_view_electric_train, train.number)
        } else "${train.number.orEmpty()} $_name"

        if (womanWagonIsOn) {
            binding.womanWagonLabel.isVisible =
                train.wagons?.any { wagon -> wagon.features.contains("FEMALE_CAR") } ?: false
        }

        // With null wagons, neither the wagon row nor the select button is touched, so both keep
        // what an earlier configure set.
        train.wagons?.let { wagons ->
            setWagonTypes(wagons)
            checkFreePlaces(wagons)
        }

        if (showLabel) {
            setTrainLabel(train)
        }
    }

    private fun checkFreePlaces(wagons: ArrayList<Wagon>) {
        if (wagons.any { it.freeSeatsCount > 0 }) binding.selectButton.isVisible = true
        else binding.selectButton.isGone = true
    }

    // Whether this train number is in the comma-separated remote config list of electric trains.
    private fun String.isElectricTrains(): Boolean {
        // Fetched on every call; list entries are trimmed but the number is not, so the list "12,
        // 34" matches "34" but not " 34".
        val string = RemoteConfigManager().getString("rw_android_electric_trains")
        return string.split(",").any { this == it.trim() }
    }

    private fun setTrainLabel(train: Train) = with(binding) {
        if (train.isCheapest || train.isFastest) {
            trainLabelTxt.isVisible = true
            trainLabelTxt.background =
                AppCompatResources.getDrawable(context, R.drawable.ic_train_label)
            // Both flags give the combined text; otherwise isCheapest picks the cheapest text, and
            // the remaining case, which can only be isFastest, gets the fastest text.
            trainLabelTxt.text = when (train.isFastest && train.isCheapest) {
                true -> context.getString(R.string.trains_fastest_cheapest)
                false -> {
                    when (train.isCheapest) {
                        true -> context.getString(R.string.trains_cheapest)
                        false -> context.getString(R.string.trains_fastest)
                    }
                }
            }
        } else {
            trainLabelTxt.isVisible = false
        }
    }

    private fun setWagonTypes(wagons: ArrayList<Wagon>) = with(binding) {
        // Clearing first keeps repeated configure calls from stacking tiles, and hiding the link
        // lets it reappear only for this train's sold-out wagons.
        wagonTypeLayout.removeAllViews()
        subscriptionTitle.isVisible = false

        for (wagon in wagons) {
            val wagonView = TrainWagonTypeView(context)
            wagonView.configure(wagon)

            // One sold-out wagon is enough to show the subscription link.
            if (wagon.freeSeatsCount == 0) {
                subscriptionTitle.isVisible = true
                subscriptionTitle.setOnClickListener {
                    subscribe?.invoke()
                }
            }

            // Forwards through a lambda, so the outer selectWagonType is looked up at click time
            // and may be assigned after configure.
            wagonView.selectWagonType = { selectWagonType?.invoke(it) }

            wagonTypeLayout.addView(wagonView)
        }
    }
}
