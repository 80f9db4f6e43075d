/*
 * Renders one train search result as a card showing the route, times, duration, train name, rating
 * badge, a row per car type and one bottom button whose role depends on seat availability.
 * configure is the entry point: it fills the views, picks which seats-left hint to show, then
 * builds the car rows and sets the button state. The host reacts through the public callback
 * properties, which are read at click time, so they can be assigned before or after configure.
 * Attaching reads the button state that configure last set; in subscribe state with the preference
 * flag unset, it schedules a one-time wait-list balloon that detaching cancels.
 */
package kz.pelvevo.railway.trip.trains.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.preference.PreferenceManager
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.galnemex.extensionkit.getCamelCaseString
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kz.pelvevo.railway.R
import kz.pelvevo.railway.constants.RemoteConfigValues
import kz.pelvevo.railway.databinding.ItemTrainAbTestBinding
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.extensions.getCompatDrawable
import kz.pelvevo.railway.extensions.getDpToPx
import kz.pelvevo.railway.extensions.setThrottleOnClickListener
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.trains.data.model.CarSummary
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that layout inflation and
 * code both use.
 */
class TrainViewAbTest @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Fired when the whole card is tapped, which checkFreePlaces enables only when at least one
     * car has free seats.
     */
    var selectButtonClicked: (() -> Unit)? = null
    /**
     * Receives the train's tech number and the short names of the stations from `direction`, not
     * `tripDirection`.
     */
    var rateClicked: ((techNumber: String, nameShortFrom: String, nameShortTo: String) -> Unit)? =
        null
    /**
     * Called with null from the bottom button, or with a car's variant number from a sold-out car
     * row.
     */
    var subscribe: ((carType: Int?) -> Unit)? = null
    /**
     * Same argument rule as subscribe, used instead of it when configure was told this is a
     * sale-start subscription.
     */
    var saleStartSubscribe: ((carType: Int?) -> Unit)? = null
    /**
     * Forwarded from whichever TrainWagonTypeViewAB row reports a selection.
     */
    var selectCarType: ((CarSummary) -> Unit)? = null
    var lowPriceAlertClicked: (() -> Unit)? = null

    /**
     * Becomes true when attach schedules the wait-list balloon; nothing in this class sets it back
     * to false.
     */
    private var hasWaitListTooltip = false
    private val binding = ItemTrainAbTestBinding.inflate(LayoutInflater.from(context), this, true)
    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Starts as STATE_SELECT, so an attach before configure never schedules the tooltip.
     */
    private var selectButtonState = SelectButtonState.STATE_SELECT
    /**
     * Posts on the main looper, so the delayed balloon is shown on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var waitListBalloon: Balloon? = null
    /**
     * Non-null only between scheduling and showing; detach uses this to tell a pending balloon
     * from one already shown.
     */
    private var showWaitListBalloon: Runnable? = null

    fun configure(
        trainResult: TrainSearchResult,
        isExchange: Boolean,
        isSaleStartSubscription: Boolean,
        showSeatsLeftAlert: Boolean = true
    ) {
        with(binding) {
            trainRoute.text = context.getString(
                R.string.direction,
                trainResult.direction.stationFrom.nameFull.getCamelCaseString(),
                trainResult.direction.stationTo.nameFull.getCamelCaseString()
            )

            stationTo.text = trainResult.tripDirection.stationTo.nameFull.getCamelCaseString()
            stationFrom.text = trainResult.tripDirection.stationFrom.nameFull.getCamelCaseString()
            // Both timestamps are parsed with the same pattern; the formatted dates and times
            // below come from these values.
            val departureDateTime = trainResult.departureDateTimeStr.toDate("yyyy-MM-dd'T'HH:mm:ss")
            val arrivalDateTime = trainResult.arrivalDateTimeStr.toDate("yyyy-MM-dd'T'HH:mm:ss")
            // Car types whose lower seats are counted for the "seats left" hint
            val availableCarTypeList =
                trainResult.carSummaries.filter {
                    listOf(
                        "Купе",
                        "Люкс",
                        "Плацкартный"
                    ).contains(it.variant.name)
                }

            // Seconds are truncated to whole hours, so 3599 seconds becomes 0 and fails the check
            // below, and the hint falls through to seat counts.
            val estimatedSellout =
                trainResult.estimatedSellout?.let { TimeUnit.SECONDS.toHours(it.toLong()) }
            // Cleared first so a card configured again without the prediction does not keep the
            // alarm icon from an earlier call.
            seatsLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            if (RemoteConfigValues.seatsSellOutPredictionIsOn && showSeatsLeftAlert && estimatedSellout != null && estimatedSellout > 0) {
                // Example: 53 hours gives days = 2 and hours = 5, so the days-and-hours string is
                // used; 48 hours gives hours = 0 and the days-only string.
                val days = estimatedSellout / 24
                val hours = estimatedSellout - 24 * days
                seatsLeft.apply {
                    text = when {
                        days > 0 && hours > 0 -> context.getString(
                            R.string.train_estimated_sellout_days_and_hours,
                            resources.getQuantityString(
                                R.plurals.train_estimated_sellout_days,
                                days.toInt(),
                                days.toInt()
                            ),
                            resources.getQuantityString(
                                R.plurals.train_estimated_sellout_hours,
                                hours.toInt(),
                                hours.toInt()
                            )
                        )
                        days > 0 -> context.getString(
                            R.string.train_estimated_sellout_days,
                            resources.getQuantityString(
                                R.plurals.train_estimated_sellout_days,
                                days.toInt(),
                                days.toInt()
                            )
                        )
                        hours > 0 -> context.getString(
                            R.string.train_estimated_sellout_hours,
                            resources.getQuantityString(
                                R.plurals.train_estimated_sellout_hours,
                                hours.toInt(),
                                hours.toInt()
                            )
                        )
                        else -> text
                    }

                    setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_alarm_clock
                        ),
                        null,
                        null,
                        null
                    )
                    visibility = View.VISIBLE
                    // Raw pixels, not dp.
                    compoundDrawablePadding = 16
                }

                // Only reads the flag to choose between the two event names; nothing in this class
                // writes it.
                if (sharedPreferences.getBoolean("AndroidEstimatedSelloutShown", false)) {
                    EventManager.logEvent(context, "AndroidEstimatedSelloutShown")
                } else {
                    EventManager.logEvent(context, "AndroidEstimatedSelloutShownFirst")
                }
            } else if (availableCarTypeList.isNotEmpty()) {
                // Counts lower and side-lower seats, for example 2 + 1 = 3, which shows "3 lower
                // seats left". A sum of 0 or more than 5 falls back to the total-seat hint.
                val freePlaces =
                    availableCarTypeList.sumOf { it.freeDownSeatsCount + it.freeSideDownSeatsCount }
                if (freePlaces in 1..5 && showSeatsLeftAlert) {
                    seatsLeft.text = resources.getQuantityString(
                        R.plurals.lower_seats_left,
                        freePlaces,
                        freePlaces
                    )
                    seatsLeft.isVisible = true
                } else {
                    handleTotalSeatsLeft(trainResult, showSeatsLeftAlert)
                }
            } else {
                handleTotalSeatsLeft(trainResult, showSeatsLeftAlert)
            }

            departureDate.text = departureDateTime.toString("d MMM EE")
            departureTime.text = departureDateTime.toString("HH:mm")
            arrivalDate.text = arrivalDateTime.toString("d MMM EE")
            arrivalTime.text = arrivalDateTime.toString("HH:mm")
            duration.text = trainResult.getDurationBreakdown(context)

            trainName.isVisible = true
            var trainResultName = trainResult.trainInfo.name ?: ""
            val fullName = trainResult.trainInfo.fullName
            // Shown if any car summary carries the FEMALE_CAR feature.
            womanWagonLabel.isVisible =
                trainResult.carSummaries.any { it.features.contains("FEMALE_CAR") }
            // Priority: a tech number in the electric-train list wins, then the full name, then
            // the tech number followed by the short name.
            trainName.text = when {
                trainResult.trainInfo.techNumber.isElectricTrains() -> context.getString(
                    R.string.train_view_electric_train,
                    trainResult.trainInfo.techNumber
                )

                fullName != null -> fullName
                else -> "${trainResult.trainInfo.techNumber} $trainResultName"
            }

            // Replaces the rating badge's listener on every configure, so it always refers to the
            // latest result.
            trainResult.initRate()

            setCarTypes(
                trainResult.carSummaries,
                isSaleStartSubscription,
                isExchange
            )
            // Sets selectButtonState, which onAttachedToWindow checks when deciding whether to
            // show the wait-list tooltip.
            checkFreePlaces(
                trainResult.carSummaries,
                isSaleStartSubscription,
                isExchange
            )
        }
    }

    /**
     * Suppressed because the badge text is set from a number's toString rather than a resource.
     */
    @SuppressLint("SetTextI18n")
    private fun TrainSearchResult.initRate() {
        // Without a rating the badge is hidden.
        val rating = trainInfo.rating ?: run {
            binding.trainRate.isVisible = false
            return
        }
        // A whole rating is shown without decimals: 4.0 becomes "4", while 4.5 stays "4.5".
        val rateNumber: Number = if (rating - rating.roundToInt() == 0.0) {
            rating.roundToInt()
        } else {
            rating
        }

        with(binding.trainRate) {
            isVisible = true
            setOnClickListener {
                rateClicked?.invoke(
                    trainInfo.techNumber,
                    direction.stationFrom.nameShort,
                    direction.stationTo.nameShort
                )

                EventManager.logEvent(context, "TrainsReviewIconClicked")
            }
            text = rateNumber.toString()
        }
    }

    /**
     * Exposed so the host can attach its own click handling to the info button.
     */
    val trainInfoButton: ImageButton
        get() = binding.trainInfoButton

    fun hasWaitListTooltip(): Boolean = hasWaitListTooltip

    /**
     * Reads the comma-separated remote-config list on each call and compares trimmed entries
     * exactly, so "6001, 6003" matches "6003" but not "600".
     */
    private fun String.isElectricTrains(): Boolean {
        val techNumberList = RemoteConfigManager().getString(
            "rw_android_electric_trains"
        ).split(',')
        return if (techNumberList.isNotEmpty()) {
            for (value in techNumberList) {
                if (this == value.trim()) {
                    return true
                }
            }
            false
        } else {
            false
        }
    }

    /**
     * Fallback hint using free seats across all cars. A sum from 1 to 5 shows the plural text; 0,
     * more than 5, or a disabled alert hides the label.
     */
    private fun handleTotalSeatsLeft(
        trainResult: TrainSearchResult,
        showSeatsLeftAlert: Boolean
    ) {
        val totalSeatsLeft = trainResult.carSummaries.sumOf { it.freeSeatsTotalCount }
        if (totalSeatsLeft in 1..5 && showSeatsLeftAlert) {
            binding.seatsLeft.text =
                resources.getQuantityString(
                    R.plurals.total_seats_left,
                    totalSeatsLeft,
                    totalSeatsLeft
                )
            binding.seatsLeft.isVisible = true
        } else {
            binding.seatsLeft.isVisible = false
        }
    }

    private fun checkFreePlaces(
        cars: List<CarSummary>,
        saleStartSubscription: Boolean,
        isExchange: Boolean
    ) {
        with(binding) {
            // `all` is true for an empty list, so a result with no car summaries is treated as
            // sold out.
            if (cars.all { it.freeSeatsTotalCount == 0 }) {
                bottomButtonsLayout.isVisible = true
                // Removes card-level selection so tapping a sold-out card does nothing except
                // through the buttons.
                root.setOnClickListener(null)

                if (saleStartSubscription) {
                    setSelectButtonState(SelectButtonState.STATE_SUBSCRIBE_ON_SALE_START)
                    setHintState(R.string.will_inform_about_sale_start)
                } else {
                    setSelectButtonState(SelectButtonState.STATE_SUBSCRIBE)
                    setHintState(R.string.will_inform_if_there_is_free_seat)
                }

                // The bottom button passes null, meaning the subscription is for the whole train
                // rather than one car type.
                selectButton.setThrottleOnClickListener {
                    if (saleStartSubscription) {
                        saleStartSubscribe?.invoke(null)
                    } else {
                        subscribe?.invoke(null)
                    }
                }
            } else {
                // With free seats the bottom buttons are hidden and the card itself becomes the
                // tap target.
                bottomButtonsLayout.isVisible = false
                setSelectButtonState(SelectButtonState.STATE_SELECT)
                root.setOnClickListener {
                    selectButtonClicked?.invoke()
                }
                if (isExchange) {
                    setHintState(R.string.str_surcharge_per_passenger)
                } else {
                    setHintState(R.string.price_per_passenger)
                }
            }
        }
    }

    /**
     * The state is stored before styling so onAttachedToWindow sees the latest value even if text
     * lookup changes.
     */
    private fun setSelectButtonState(state: SelectButtonState) {
        with(binding.selectButton) {
            selectButtonState = state

            // A remote-config text, when present, overrides only the subscribe state's label and
            // style.
            val textConfig = RemoteConfigValues.newSubscriptionButtonText

            when (state) {
                SelectButtonState.STATE_SUBSCRIBE -> {
                    if (textConfig != null) {
                        textSize = 14f
                        // API 28 and later gets weight 500; older versions fall back to bold.
                        typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            Typeface.create(null, 500, false)
                        } else {
                            Typeface.DEFAULT_BOLD
                        }
                        // Kazakh and English have their own strings; every other locale gets the
                        // Russian text.
                        text = when (Locale.getDefault().language) {
                            "kk" -> textConfig.textKk
                            "en" -> textConfig.textEn
                            else -> textConfig.textRu
                        }
                    } else {
                        textSize = 16f
                        typeface = Typeface.DEFAULT_BOLD
                        text = context.getString(state.text)
                    }
                }
                SelectButtonState.STATE_SELECT -> {
                    textSize = 16f
                    typeface = Typeface.DEFAULT_BOLD
                    text = context.getString(state.text)
                }
                SelectButtonState.STATE_SUBSCRIBE_ON_SALE_START -> {
                    textSize = 14f
                    typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Typeface.create(null, 500, false)
                    } else {
                        Typeface.DEFAULT_BOLD
                    }
                    text = context.getString(state.text)
                }
            }

            // Applied for every state, so color and background always come from the enum entry.
            setTextColor(ContextCompat.getColor(context, state.textColor))
            setBackgroundResource(state.background)
        }
    }

    private fun setHintState(text: Int) {
        binding.hintText.text = context.getString(text)
    }

    private fun setCarTypes(
        carSummaries: List<CarSummary>,
        saleStartSubscription: Boolean,
        isExchange: Boolean
    ) {
        with(binding) {
            // Rows are rebuilt from scratch so repeated configure calls do not stack duplicate
            // rows.
            wagonTypeLayout.removeAllViews()
            carSummaries.forEach { car ->
                TrainWagonTypeViewAB(context).apply {
                    configure(car, isExchange)
                    // Only sold-out rows get the subscribe click, carrying that car's variant
                    // number instead of null.
                    if (car.freeSeatsTotalCount == 0) {
                        setThrottleOnClickListener {
                            if (saleStartSubscription) {
                                this@TrainViewAbTest.saleStartSubscribe?.invoke(car.variant.variantNumber)
                            } else {
                                this@TrainViewAbTest.subscribe?.invoke(car.variant.variantNumber)
                            }
                        }
                    }
                    // The lambda looks up this view's callback when a row fires, so a callback
                    // assigned after configure is still used.
                    selectCarType = {
                        this@TrainViewAbTest.selectCarType?.invoke(it)
                    }
                }.also {
                    wagonTypeLayout.addView(it)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Shows the tooltip only for the free-seat wait-list state, not sale start, and only while
        // the shared flag is unset.
        if (selectButtonState == SelectButtonState.STATE_SUBSCRIBE && !preferences.getBoolean(
                IS_WAIT_LIST_BALLOON_SHOWN, false
            )
        ) {
            with(binding) {
                hasWaitListTooltip = true

                // The flag is saved before the balloon is shown. If the view detaches during the
                // delay, onDetachedFromWindow clears it again, so the tooltip comes back on attach.
                preferences.edit {
                    putBoolean(IS_WAIT_LIST_BALLOON_SHOWN, true)
                }
                val balloon = Balloon.Builder(context)
                    .setLayout(R.layout.layout_waitlist_onboarding_balloon)
                    .setHeight(Int.MIN_VALUE)
                    .setMarginLeft(32)
                    .setMarginRight(16)
                    .setElevation(0)
                    .setArrowDrawable(context.getCompatDrawable(R.drawable.ic_balloon_tail))
                    .setArrowColor(context.getCompatColor(R.color.fragment_blue_background))
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setArrowPosition(0.7f)
                    .setCornerRadius(12f)
                    .setBalloonAnimation(BalloonAnimation.FADE)
                    .setIsVisibleOverlay(true)
                    .setOverlayShape(BalloonOverlayRoundRect(12.getDpToPx(), 12.getDpToPx()))
                    .setOverlayColor(context.getCompatColor(R.color.balloon_overlay))
                    .build()
                    .apply {
                        // The balloon layout's dismiss view closes it; the flag stays set, so it
                        // will not reappear.
                        contentView.findViewById<TextView>(R.id.balloon_dismiss).setOnClickListener {
                            dismiss()
                        }
                    }
                waitListBalloon = balloon
                val show = Runnable {
                    // Cleared before showing, so a later detach only dismisses the balloon and
                    // keeps the flag set.
                    showWaitListBalloon = null
                    balloon.showAlignBottom(selectButton, 0, 16)
                }
                showWaitListBalloon = show
                // Waits ONBOARDING_WAIT_LIST_DELAY milliseconds after attach before anchoring
                // under the select button.
                mainHandler.postDelayed(show, ONBOARDING_WAIT_LIST_DELAY)
            }
        }
    }

    override fun onDetachedFromWindow() {
        showWaitListBalloon?.let {
            mainHandler.removeCallbacks(it)
            // The flag is reset only when the balloon was still pending, so an unseen tooltip can
            // be shown on a later attach.
            preferences.edit { putBoolean(IS_WAIT_LIST_BALLOON_SHOWN, false) }
        }
        showWaitListBalloon = null
        // Dismisses a balloon that is already showing so it does not outlive the card.
        waitListBalloon?.dismiss()
        waitListBalloon = null
        super.onDetachedFromWindow()
    }

    companion object {
        const val IS_WAIT_LIST_BALLOON_SHOWN = "is_wait_list_balloon_shown"
        const val IS_TRAIN_LIST_WAIT_LIST_BALLOON_SHOWN =
            "is_train_list_wait_list_balloon_shown"
        /**
         * Delay in milliseconds before the wait-list balloon appears.
         */
        const val ONBOARDING_WAIT_LIST_DELAY = 2000L
    }

    /**
     * Lazy handle on the default preferences file, the same file sharedPreferences reads, used
     * only for the wait-list flag.
     */
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(
            context
        )
    }

    /**
     * Each state carries resource ids for its label, text color and button background, applied by
     * setSelectButtonState.
     */
    enum class SelectButtonState(var text: Int, var textColor: Int, var background: Int) {
        STATE_SELECT(
            R.string.select_train,
            R.color.text_color_white,
            R.drawable.bg_button_with_two_rounded_corners_green
        ),
        STATE_SUBSCRIBE(
            R.string.subscribe_to_push,
            R.color.text_purple_color_white_in_dark,
            R.drawable.bg_button_with_two_rounded_corners_purple
        ),
        STATE_SUBSCRIBE_ON_SALE_START(
            R.string.str_sale_start_button_text,
            R.color.text_purple_color_white_in_dark,
            R.drawable.bg_button_with_two_rounded_corners_purple
        )
    }
}
