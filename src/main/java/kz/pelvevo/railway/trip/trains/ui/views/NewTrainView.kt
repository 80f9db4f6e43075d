/*
 * Renders one train search result as a list item: route, departure and arrival date and time,
 * duration, train name, a rating badge, one row per car type, and optional labels. Callers set the
 * three callback properties, then call configure, which fills the texts and then runs its helper
 * steps in a fixed order. The remote setting for the women's car label is read once when the view
 * is built, while the electric train list is read again on each configure. Taps on the rating, the
 * car rows and the subscription title reach the caller only through these callbacks, and nothing
 * happens while a callback is null.
 */
package kz.pelvevo.railway.trip.trains.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.content.res.AppCompatResources

import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import com.galnemex.extensionkit.getCamelCaseString

import kz.pelvevo.railway.R
import kz.pelvevo.railway.constants.RemoteConfigValues
import kz.pelvevo.railway.databinding.ItemTrainBinding
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.extensions.getCompatDrawable
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.trains.data.model.CarSummary
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kotlin.math.roundToInt

class NewTrainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val showLabel: Boolean = false,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the train's tech number and the short station names from the result's direction,
     * not from tripDirection.
     */
    var rateClicked: ((trainNumber: String, from: String, to: String) -> Unit)? = null
    var selectCarType: ((CarSummary) -> Unit)? = null
    /**
     * Invoked by the subscription title and by every car row that has no free seats.
     */
    var subscribe: (() -> Unit)? = null
    /**
     * Inflating with attachToRoot set to true adds the item layout as a child of this view.
     */
    private val binding = ItemTrainBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read once per instance, and only the exact value "1" turns the label on, so a view that
     * already exists does not pick up a later remote change.
     */
    private val womanWagonIsOn = RemoteConfigManager().getString("rw_show_woman_wagon") == "1"

    init {

        // Nothing resets this background, so a reused view keeps the green style whatever later
        // configure calls receive.
        if (RemoteConfigValues.greenHeaderABTest){
            binding.selectButton.setBackgroundResource(R.drawable.bg_green_55)
        }
    }

    /**
     * The button shows if at least one car has a free seat, and an empty list hides it.
     */
    private fun checkFreePlaces(cars: List<CarSummary>) {
        binding.selectButton.visibility =
            if (cars.any { car -> car.freeSeatsTotalCount > 0 }) View.VISIBLE else View.GONE
    }

    private fun configETicketLabel(eTicketAbIsOn: Boolean) {
        binding.eTicketLabel.visibility = if (eTicketAbIsOn) View.VISIBLE else View.GONE

        // The listener is attached even when the label is hidden.
        binding.eTicketLabel.setOnClickListener {
            EventManager.logEvent(context,"eticketTextClick")
        }
    }

    /**
     * Must run after configure has filled trainName and trainRoute, because it copies their text.
     * It also hides the rating that initRate showed just before.
     */
    private fun configureVariantA() {

        binding.trainNameA.apply {
            text = binding.trainName.text
            visibility = View.VISIBLE
        }

        binding.trainRouteA.apply {
            text = binding.trainRoute.text
            visibility = View.VISIBLE
        }

        binding.trainName.visibility = View.GONE
        binding.trainRoute.visibility = View.GONE
        binding.trainRate.visibility = View.GONE
    }

    private fun initRate(trainResult: TrainSearchResult) {
        with(binding.trainRate) {

            // A null rating hides this view.
            visibility = View.GONE
            trainResult.trainInfo.rating?.let {

                // Whole ratings are shown without a fractional part
                val r: Number
                // For example, 4.0 minus roundToInt 4 gives 0.0, so the badge reads "4" with zero
                // drawable padding. For 4.5, roundToInt gives 5, so the difference is not zero and
                // the badge reads "4.5".
                if (it - it.roundToInt() == 0.0) {
                    r = it.roundToInt()
                    setCompoundDrawablePadding(0)
                } else {
                    r = it
                }

                visibility = View.VISIBLE

                // Logged on every configure call that has a rating, not just once per view.
                EventManager.logEvent(
                    context,
                    "TrainsReviewButtonShown"
                )

                setOnClickListener {
                    rateClicked?.invoke(
                        trainResult.trainInfo.techNumber,
                        trainResult.direction.stationFrom.nameShort,
                        trainResult.direction.stationTo.nameShort
                    )
                    EventManager.logEvent(
                        context,
                        "TrainsReviewButtonClicked"
                    )
                }

                text = r.toString()

                val background: Drawable?

                when {
                    // Ratings below 3 are low, from 3 up to just under 4 (for example 3.5) are
                    // moderate, and 4 and above are high.
                    it < 3 -> {
                        setTextColor(context.getCompatColor(R.color.low_rate))
                        setCompoundDrawablesWithIntrinsicBounds(
                            context.getCompatDrawable(R.drawable.ic_low_rate_train),
                            null,
                            null,
                            null
                        )
                        background = context.getCompatDrawable(R.drawable.ic_low_rate)
                    }
                    it >= 4 -> {
                        setTextColor(context.getCompatColor(R.color.high_rate))
                        setCompoundDrawablesWithIntrinsicBounds(
                            context.getCompatDrawable(R.drawable.ic_high_rate_train),
                            null,
                            null,
                            null
                        )
                        background = context.getCompatDrawable(R.drawable.ic_high_rate)
                    }

                    else -> {
                        setTextColor(context.getCompatColor(R.color.moderate_rate))
                        setCompoundDrawablesWithIntrinsicBounds(
                            context.getCompatDrawable(R.drawable.ic_moderate_rate_train),
                            null,
                            null,
                            null
                        )
                        background = context.getCompatDrawable(R.drawable.ic_moderate_rate)
                    }
                }

                setBackground(background)
            }
        }
    }

    // Electric train numbers come from a comma-separated remote config value
    private fun isElectricTrains(techNumber: String): Boolean {
        // The config is fetched and split on each call. For "7001, 7003" the parts are "7001" and
        // " 7003", and trimming lets "7003" match.
        val trains = RemoteConfigManager().getString("rw_android_electric_trains").split(',')
        return trains.any { techNumber == it.trim() }
    }

    private fun setCarTypes(cars: List<CarSummary>) {
        // Clears the rows from an earlier configure so that a reused view does not pile them up.
        binding.wagonTypeLayout.removeAllViews()
        for (car in cars) {
            val carView = TrainWagonTypeView(context)
            carView.configure(car)

            // A sold-out car shows the subscription title and sends taps on its row to subscribe
            // instead of opening the car.
            if (car.freeSeatsTotalCount == 0) {
                binding.subscriptionTitle.visibility = View.VISIBLE

                binding.subscriptionTitle.setOnClickListener {
                    subscribe?.invoke()
                }

                carView.setOnClickListener {
                    subscribe?.invoke()
                }
            } else {
                // The value is worked out from the whole list, so the title ends up visible
                // exactly when any car is sold out, whatever the order of the cars. With an empty
                // list the loop never runs and the title keeps its earlier state.
                binding.subscriptionTitle.visibility =
                    if (cars.any { it.freeSeatsTotalCount == 0 }) View.VISIBLE else View.GONE
            }

            // The wrapper reads selectCarType when the row is tapped, so assigning the property
            // later still takes effect.
            carView.selectCarType = {
                selectCarType?.invoke(it)
            }
            binding.wagonTypeLayout.addView(carView)
        }
    }

    private fun setTrainLabel(train: TrainSearchResult) {
        if (train.isCheapest || train.isFastest) {
            binding.trainLabelTxt.visibility = View.VISIBLE

            binding.trainLabelTxt.background =
                AppCompatResources.getDrawable(context, R.drawable.ic_train_label)

            when {
                // Both flags give the combined text. Otherwise cheapest wins, and the else case
                // can only mean fastest.
                train.isFastest && train.isCheapest -> binding.trainLabelTxt.text =
                    context.getString(R.string.trains_fastest_cheapest)
                train.isCheapest -> binding.trainLabelTxt.text =
                    context.getString(R.string.trains_cheapest)
                else -> binding.trainLabelTxt.text = context.getString(R.string.trains_fastest)
            }
        } else {
            binding.trainLabelTxt.visibility = View.GONE
        }
    }

    fun configure(trainResult: TrainSearchResult, abIsOn: Boolean, eTicketAbIsOn: Boolean) {
        // The flag chooses between direction and tripDirection for the shown route. The full
        // station names pass through getCamelCaseString.
        binding.trainRoute.text = if (RemoteConfigValues.directionFixIsOn) {
            context.getString(
                R.string.direction,
                trainResult.direction.stationFrom.nameFull.getCamelCaseString(),
                trainResult.direction.stationTo.nameFull.getCamelCaseString(),
            )
        } else {
            context.getString(
                R.string.direction,
                trainResult.tripDirection.stationFrom.nameFull.getCamelCaseString(),
                trainResult.tripDirection.stationTo.nameFull.getCamelCaseString(),
            )
        }

        // Both timestamps must match this pattern for the extension to parse them.
        val departureDateTime = trainResult.departureDateTimeStr.toDate("yyyy-MM-dd'T'HH:mm:ss")
        val arrivalDateTime = trainResult.arrivalDateTimeStr.toDate("yyyy-MM-dd'T'HH:mm:ss")

        binding.apply {

            departureDateTime.toString("d MMM, EE").let { dfDate ->
                departureDate.text = dfDate
            }

            departureTime.text = departureDateTime.toString("HH:mm")

            arrivalDateTime.toString("d MMM, EE").let { afDate ->
                arrivalDate.text = afDate
            }

            arrivalTime.text = arrivalDateTime.toString("HH:mm")

            // Uses the variant of the first car summary, so carSummaries must not be empty or
            // first() throws NoSuchElementException.
            duration.text =
                trainResult
                    .toSelectedTrain(trainResult.carSummaries.first().variant.name)
                    .train.getDurationBreakdown(context)

            // When the flag is off, the label's visibility is left as it was.
            if (womanWagonIsOn) {

                womanWagonLabel.visibility =
                    if (trainResult.carSummaries.any { it.features.contains("FEMALE_CAR") }) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            trainName.visibility = View.VISIBLE

            // A null train name is replaced with an empty string.
            trainName.text = if (isElectricTrains(trainResult.trainInfo.techNumber)) {
                context.getString(
                    R.string.train_view_electric_train,
                    trainResult.trainInfo.techNumber
                )
            } else {
                "${trainResult.trainInfo.techNumber} ${trainResult.trainInfo.name.orEmpty()}"
            }
        }

        initRate(trainResult)

        // Runs after initRate, so in variant A the rating badge is hidden even when a rating
        // exists.
        if (abIsOn) {
            configureVariantA()
        }
        setCarTypes(trainResult.carSummaries)
        checkFreePlaces(trainResult.carSummaries)

        // When showLabel is false, the label view keeps whatever visibility it already had.
        if (showLabel) {
            setTrainLabel(trainResult)
        }

        configETicketLabel(eTicketAbIsOn)
    }
}
