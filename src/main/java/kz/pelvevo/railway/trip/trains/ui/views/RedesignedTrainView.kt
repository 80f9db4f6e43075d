/*
 * Renders one train search result as a card. The owner calls configure, which fills the route,
 * station names, dates and times, duration and train name, then runs the helpers for the rating
 * badge, wagon-type rows, select button and e-ticket label. The owner sets the selectCarType,
 * rateClicked and subscribe callbacks. Wagon rows forward car-type picks and sold-out clicks
 * through them, reading the property at click time, so they may be assigned before or after
 * configure. Remote config is read once per view for the woman-wagon label and again on every
 * configure for the electric-train list.
 */
package kz.pelvevo.railway.trip.trains.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.galnemex.extensionkit.getCamelCaseString
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.constants.RemoteConfigValues
import kz.pelvevo.railway.databinding.ItemTrainRedesignedBinding
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.extensions.getCompatDrawable
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.trains.data.model.CarSummary
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kotlin.math.roundToInt

class RedesignedTrainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: ItemTrainRedesignedBinding =
        ItemTrainRedesignedBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read once when the view is built, so a later remote config change does not affect this
     * instance. Only the exact string "1" turns the label on.
     */
    private val womanWagonIsOn = RemoteConfigManager().getString("rw_show_woman_wagon") == "1"

    var selectCarType: ((CarSummary) -> Unit)? = null
    /**
     * Receives the train tech number, then the short names of the origin and destination stations.
     */
    var rateClicked: ((String, String, String) -> Unit)? = null
    var subscribe: (() -> Unit)? = null
    /**
     * These getters expose inner views so the owner can attach its own listeners or hide them.
     */
    val route: ImageButton
        get() = binding.route
    val selectButton: Button
        get() = binding.selectButton
    val divider: View
        get() = binding.divider2

    init {
        // The flag is checked only in init, so the button background is fixed for the life of the
        // view.
        if (RemoteConfigValues.greenHeaderABTest) {
            binding.selectButton.setBackgroundResource(R.drawable.bg_green_55)
        }
    }

    private fun checkFreePlaces(carSummaries: List<CarSummary>) {
        // An empty list or one where every car has zero free seats hides the button.
        binding.selectButton.isVisible = carSummaries.any { carSummary -> carSummary.freeSeatsTotalCount > 0 }
    }

    private fun configETicketLabel(eTicketAbIsOn: Boolean) {
        binding.apply {
            this.eTicketLabel.isVisible = eTicketAbIsOn
            // The listener is set even when the label is hidden, so it only fires once the label
            // becomes visible.
            this.eTicketLabel.setOnClickListener {
                EventManager.logEvent(context, "eticketTextClick")
            }
        }
    }

    private fun initRate(trainResult: TrainSearchResult) {
        binding.trainRate.let { rate ->
            var rateValue: Number? = trainResult.trainInfo.rating
            // A null rating hides the rate button, and no shown event is logged.
            rate.isVisible = false
            rateValue?.let {
                // Whole ratings are shown without a fractional part
                if (it.toDouble() - it.toDouble().roundToInt() == 0.0) {
                    rate.compoundDrawablePadding = 0
                    rateValue = it.toDouble().roundToInt()
                }
                rate.isVisible = true
                EventManager.logEvent(rate.context, "TrainsReviewButtonShown")

                rate.setOnClickListener {
                    rateClicked?.invoke(
                        trainResult.trainInfo.techNumber,
                        trainResult.direction.stationFrom.nameShort,
                        trainResult.direction.stationTo.nameShort)
                    EventManager.logEvent(rate.context, "TrainsReviewButtonClicked")
                }

                rate.text = rateValue.toString()

                // The thresholds use the original value, not the rounded one: 4.0 and above is
                // high, below 3 is low, and 3.0 up to 3.99 is moderate. For example, 3.5 is
                // moderate and 2.9 is low.
                when {
                    it.toDouble() >= 4 -> {
                        rate.setTextColor(rate.context.getCompatColor(R.color.high_rate))
                        rate.setCompoundDrawablesWithIntrinsicBounds(
                            rate.context.getCompatDrawable(
                                R.drawable.ic_high_rate_train
                            ), null, null, null
                        )
                        rate.background = rate.context.getCompatDrawable(R.drawable.ic_high_rate)
                    }
                    it.toDouble() < 3 -> {
                        rate.setTextColor(rate.context.getCompatColor(R.color.low_rate))
                        rate.setCompoundDrawablesWithIntrinsicBounds(
                            rate.context.getCompatDrawable(
                                R.drawable.ic_low_rate_train
                            ), null, null, null
                        )
                        rate.background = rate.context.getCompatDrawable(R.drawable.ic_low_rate)
                    }
                    else -> {
                        rate.setTextColor(rate.context.getCompatColor(R.color.moderate_rate))
                        rate.setCompoundDrawablesWithIntrinsicBounds(
                            rate.context.getCompatDrawable(
                                R.drawable.ic_moderate_rate_train
                            ), null, null, null
                        )
                        rate.background =
                            rate.context.getCompatDrawable(R.drawable.ic_moderate_rate)
                    }
                }
            }
        }
    }

    private fun isElectricTrains(techNumber: String): Boolean {
        // A new manager reads the comma-separated list on every call. Entries are trimmed, and the
        // tech number must match one exactly.
        return RemoteConfigManager()
            .getString("rw_android_electric_trains")
            .split(',')
            .any { it.trim() == techNumber }
    }

    private fun setCarTypes(carSummaries: List<CarSummary>) {
        // Old rows are cleared first, so configuring a reused view does not stack duplicate wagon
        // rows.
        binding.wagonTypeLayout.removeAllViews()
        carSummaries.forEach { carSummary ->
            val trainCarTypeView = TrainWagonTypeView(context).apply {
                configure(carSummary)
                // subscriptionTitle shows when any car is sold out. Sold-out cars send their
                // clicks to subscribe instead of only to the car-type selection.
                if(carSummary.freeSeatsTotalCount==0){
                    binding.subscriptionTitle.visibility = View.VISIBLE
                    binding.subscriptionTitle.setOnClickListener {
                        this@RedesignedTrainView.subscribe?.invoke()
                    }
                    setOnClickListener{
                        this@RedesignedTrainView.subscribe?.invoke()
                    }
                } else {
                    // Cars with free seats recompute visibility over the whole list. This keeps a
                    // later available car from hiding a title that an earlier sold-out car made
                    // visible.
                    binding.subscriptionTitle.visibility =
                        if (carSummaries.any { it.freeSeatsTotalCount == 0 }) View.VISIBLE else View.GONE
                }
                // The row's own callback forwards to this view's property, which is looked up when
                // the click happens.
                selectCarType = {
                    this@RedesignedTrainView.selectCarType?.invoke(it)
                }
            }
            binding.wagonTypeLayout.addView(trainCarTypeView)
        }
    }

    @SuppressLint("SetTextI18n")
    fun configure(trainResult: TrainSearchResult, eTicketAbIsOn: Boolean) {
        // The header uses the full names from direction, camel-cased and placed into the direction
        // string resource.
        binding.trainRoute.text = context.getString(R.string.direction, trainResult.direction.stationFrom.nameFull.getCamelCaseString(), trainResult.direction.stationTo.nameFull.getCamelCaseString())

        val isOnMonolith = RemoteConfigValues.isOnMonolith
        // The station labels come from tripDirection rather than direction, so they can differ
        // from the header route. In monolith mode they are hidden instead.
        if (!isOnMonolith) {
            binding.stationTo.text = trainResult.tripDirection.stationTo.nameFull.getCamelCaseString()
            binding.stationFrom.text = trainResult.tripDirection.stationFrom.nameFull.getCamelCaseString()
        } else {
            binding.stationTo.isVisible = false
            binding.stationFrom.isVisible = false
        }

        val stringDepartureDate = trainResult.departureDateTimeStr
        val stringArrivalDate = trainResult.arrivalDateTimeStr
        // Both timestamps must match this pattern, which has seconds and no time zone.
        val dateFormat = "yyyy-MM-dd'T'HH:mm:ss"
        val departureDate = stringDepartureDate.toDate(dateFormat)
        val arrivalDate = stringArrivalDate.toDate(dateFormat)


        binding.apply {
            departureDate.toString("d MMM, EE").let { this.departureDate.text = it }
            departureDate.toString("HH:mm").let { departureTime.text = it }
            arrivalDate.toString("d MMM, EE").let { this.arrivalDate.text = it }
            arrivalDate.toString("HH:mm").let { arrivalTime.text = it }
        }

        // first() throws on an empty car list. The duration comes from a selected train built with
        // the first car's variant name.
        val selectedTrain = trainResult.toSelectedTrain(trainResult.carSummaries.first().variant.name).train
        val durationFormatted = selectedTrain.getDurationBreakdown(context)
        binding.apply {
            duration.text = durationFormatted
            trainName.isVisible = true
        }
        val name = trainResult.trainInfo.name.orEmpty()
        val fullName = trainResult.trainInfo.fullName

        // When the flag is off, the label is left untouched and keeps its layout default.
        if (womanWagonIsOn) {
            binding.womanWagonLabel.isVisible =
                trainResult.carSummaries.any { it.features.contains("FEMALE_CAR") }
        }

        val techNumber = trainResult.trainInfo.techNumber
        binding.apply {
            // Electric-train membership takes precedence over the other names. Without a fullName,
            // the name falls back to tech number plus name. Because name uses orEmpty, a missing
            // name leaves a trailing space, e.g. "X " for tech number X.
            trainName.text = when {
                isElectricTrains(techNumber) ->
                    context.getString(R.string.train_view_electric_train, techNumber)

                fullName == null -> "$techNumber $name"

                else -> fullName
            }
        }

        // These helpers run after the text fields and each reads only from trainResult or its car
        // list.
        initRate(trainResult)
        setCarTypes(trainResult.carSummaries)
        checkFreePlaces(trainResult.carSummaries)
        configETicketLabel(eTicketAbIsOn)
    }
}
