/*
 * Fills a trip header with departure and arrival dates, times and stations, then builds a row of
 * car-type selectors from a segment's wagon sets and drives one of them to the selected state.
 * configure is the entry point: it writes the trip info, then picks a layout by how many wagon
 * sets there are. A selector's select callback leads into checkWagonType, which checks and
 * recolors that view, scrolls to it, unchecks its siblings by tag, and passes the flattened wagon
 * list to selectWagonType. Both callbacks should be set before configure, because building the row
 * clicks a selector and fires selectWagonType at once.
 */
package kz.pelvevo.railway.trip.wagons.views

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewWagonHeaderNewBinding
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kz.pelvevo.railway.trip.wagons.data.model.PlatformWagonSegment
import kz.pelvevo.railway.trip.wagons.data.model.WagonSet

class WagonHeaderViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives a flat list mixing each group key with its wagons, as built by generateWagonArray;
     * it is invoked during configure as well as on later taps.
     */
    var selectWagonType: ((ArrayList<Any>) -> Unit)? = null
    var carReviewsClicked: ((id: String, type: String) -> Unit)? = null
    /**
     * Inflated and attached to this header at construction, so every binding view exists before
     * configure runs.
     */
    private val binding = ViewWagonHeaderNewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Marks the chosen view first so that uncheckRemainedCarTypes can skip it by its tag, and
     * emits the wagon list only after the row's visual state is settled.
     */
    private fun checkWagonType(wagonTypeView: WagonTypeViewNew, wagonSet: WagonSet, carTypeLayout: LinearLayout) {
        wagonTypeView.setChecked(true)
        wagonTypeView.setViewAppearance(CHECKED_VIEW_BACKGROUND_COLOR)
        scrollToSelected(wagonTypeView)
        uncheckRemainedCarTypes(carTypeLayout, wagonTypeView.tag)
        val wagons = generateWagonArray(wagonSet)
        selectWagonType?.invoke(wagons)
    }

    /**
     * Walks the entries of wagonSet.wagons in their iteration order, adding the key and then its
     * values; entries A to [w1, w2] and B to [w3] give [A, w1, w2, B, w3]. If wagons is empty, the
     * list is empty.
     */
    private fun generateWagonArray(wagonSet: WagonSet): ArrayList<Any> {
        val list = arrayListOf<Any>()
        wagonSet.wagons
            .forEach { wagon ->
                list.add(wagon.key)
                list.addAll(wagon.value)
            }
        return list
    }

    /**
     * left and right are measured in the parent layout but compared with the full screen width. A
     * view at or before the start scrolls to 0, and one reaching the screen edge scrolls to
     * screenWidth. Otherwise the view is centered: x 900 and width 200 give centerX 1000, and a
     * 1000-wide scroller then scrolls to 1000 - 500 = 500.
     */
    private fun scrollToSelected(wagonTypeView: WagonTypeViewNew) {
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val viewWidth = wagonTypeView.width
        val centerX = wagonTypeView.x + viewWidth / HALF
        val y = this.y

        when {
            wagonTypeView.left <= 0 -> {
                binding.horizontalScroll.smoothScrollTo(0, y.toInt())
            }
            wagonTypeView.right >= screenWidth -> {
                binding.horizontalScroll.smoothScrollTo(screenWidth, y.toInt())
            }
            else -> {
                // center the selected view inside the scroll container
                binding.horizontalScroll.smoothScrollTo(
                    (centerX - binding.horizontalScroll.width / HALF).toInt(),
                    y.toInt()
                )
            }
        }
    }

    /**
     * Three or more sets go into the horizontal scroller, exactly two split a fixed row, and one
     * or zero take the single-view path, where an empty list adds no view and emits nothing.
     */
    private fun setCarTypesViews(
        wagonSetList: ArrayList<WagonSet>,
        wagonType: String?,
        savedSelectedWagonType: String?
    ) {
        when {
            wagonSetList.size > CARS_COUNT_FOR_NON_SCROLLABLE_LAYOUT -> {
                setScrollableCarTypesLayout(wagonType, wagonSetList, savedSelectedWagonType)
            }
            wagonSetList.size == CARS_COUNT_FOR_NON_SCROLLABLE_LAYOUT -> {
                setNonScrollableCarTypesLayout(wagonType, wagonSetList, savedSelectedWagonType)
            }
            else -> {
                setOneCarTypeView(wagonSetList)
            }
        }
    }

    private fun setNonScrollableCarTypesLayout(
        wagonType: String?,
        wagonSetList: ArrayList<WagonSet>,
        savedSelectedWagonType: String?
    ) {
        // Hides the other container and clears old children so that calling configure again does
        // not stack a second set of selectors.
        binding.horizontalScroll.visibility = GONE
        binding.nonScrollableCarTypesLayout.visibility = VISIBLE
        binding.nonScrollableCarTypesLayout.removeAllViews()
        wagonSetList.forEachIndexed { index, wagonSet ->
            val wagonTypeView = WagonTypeViewNew(binding.nonScrollableCarTypesLayout.context)
            // The index tag is the identity that uncheckRemainedCarTypes compares against.
            wagonTypeView.tag = index
            wagonTypeView.wagonTypeBinding.root.updateLayoutParams {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // checkWagonType uses the set handed back by the view, not the loop's wagonSet
            // captured here.
            wagonTypeView.setSelect { selectedWagonSet ->
                checkWagonType(wagonTypeView, selectedWagonSet, binding.nonScrollableCarTypesLayout)
            }
            wagonTypeView.setCarReviewsClicked { id, type ->
                carReviewsClicked?.invoke(id, type)
            }
            // Configuring with the suggested and saved type is what can leave a view checked, and
            // the click below searches for that view.
            wagonTypeView.configure(wagonSet, wagonType, savedSelectedWagonType)
            binding.nonScrollableCarTypesLayout.addView(
                wagonTypeView,
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    // With zero width and equal weights, the two views split the row's width evenly.
                    weight = 1.0f
                }
            )
        }
        // Clicks the saved or suggested type, or the first when none matches, so that one choice
        // is active once the views are built.
        (binding.nonScrollableCarTypesLayout.children.firstOrNull { (it as WagonTypeViewNew).isChecked() }
            ?: binding.nonScrollableCarTypesLayout.getChildAt(0)).callOnClick()
    }

    /**
     * No selection happens here. Each set is sent to selectWagonType while its view is built, so
     * with one set the listener gets that set's list exactly once.
     */
    private fun setOneCarTypeView(wagonSetList: ArrayList<WagonSet>) {
        binding.horizontalScroll.visibility = GONE
        binding.nonScrollableCarTypesLayout.visibility = VISIBLE
        binding.nonScrollableCarTypesLayout.removeAllViews()
        wagonSetList.forEach { wagonSet ->
            val wagonTypeView = OneWagonTypeViewNew(binding.nonScrollableCarTypesLayout.context)
            wagonTypeView.wagonTypeBinding.root.updateLayoutParams {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            val wagons = generateWagonArray(wagonSet)
            selectWagonType?.invoke(wagons)
            wagonTypeView.carReviewsClicked = { id, type ->
                carReviewsClicked?.invoke(id, type)
            }
            wagonTypeView.configure(wagonSet)
            binding.nonScrollableCarTypesLayout.addView(
                wagonTypeView,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 1.0f
                }
            )
        }
    }

    /**
     * Both timestamps are parsed with the same ISO-like pattern and each is formatted twice, as a
     * day-month-weekday date and as a 24-hour time.
     */
    private fun setPlatformTripInfo(train: TrainSearchResult, departureStationName: String, arrivalStationName: String) {
        binding.departureDate.text = train.departureDateTimeStr.toDate("yyyy-MM-dd'T'HH:mm:ss").toString(
            "d MMM EE"
        )
        binding.departureTime.text = train.departureDateTimeStr.toDate("yyyy-MM-dd'T'HH:mm:ss").toString(
            "HH:mm"
        )
        binding.departureStation.text = departureStationName
        binding.arrivalDate.text = train.arrivalDateTimeStr.toDate("yyyy-MM-dd'T'HH:mm:ss").toString(
            "d MMM EE"
        )
        binding.arrivalTime.text = train.arrivalDateTimeStr.toDate("yyyy-MM-dd'T'HH:mm:ss").toString(
            "HH:mm"
        )
        binding.arrivalStation.text = arrivalStationName
    }

    private fun setScrollableCarTypesLayout(
        wagonType: String?,
        wagonSetList: ArrayList<WagonSet>,
        savedSelectedWagonType: String?
    ) {
        binding.nonScrollableCarTypesLayout.visibility = GONE
        binding.horizontalScroll.visibility = VISIBLE
        binding.horizontalCarTypeLayout.removeAllViews()
        // Keeps the last view whose title equals the suggested or the saved type, so a later match
        // replaces an earlier one.
        var wagonTypeView: WagonTypeViewNew? = null
        wagonSetList.forEachIndexed { index, wagonSet ->
            val view = WagonTypeViewNew(binding.horizontalCarTypeLayout.context)
            view.tag = index
            view.setSelect { selectedWagonSet ->
                checkWagonType(view, selectedWagonSet, binding.horizontalCarTypeLayout)
            }
            view.setCarReviewsClicked { id, type ->
                carReviewsClicked?.invoke(id, type)
            }
            view.configure(wagonSet, wagonType, savedSelectedWagonType)
            binding.horizontalCarTypeLayout.addView(view)
            // This matches by typeTitle directly, while the two-set row relies on each view's own
            // checked state after configure.
            if (wagonSet.typeTitle == wagonType
                || wagonSet.typeTitle == savedSelectedWagonType
            ) {
                // remember the view matching the suggested or saved car type
                wagonTypeView = view
            }
        }
        // A new view has no position or width until layout, so the scroll is posted 10 ms later on
        // the current thread's looper, where scrollToSelected can read measured bounds.
        wagonTypeView?.let {
            Handler().postDelayed({ scrollToSelected(it) }, 10)
        }
        // Clicks the remembered matching view, or the first child when none matched.
        (wagonTypeView ?: binding.horizontalCarTypeLayout.getChildAt(0)).callOnClick()
    }

    /**
     * The layout is matched by reference to one of the two binding containers, and any other
     * layout does nothing. Each child is cast to WagonTypeViewNew and unchecked unless its tag
     * equals the checked view's index.
     */
    private fun uncheckRemainedCarTypes(carTypeLayout: LinearLayout, checkedViewTag: Any) {
        when (carTypeLayout) {
            binding.horizontalCarTypeLayout -> {
                binding.horizontalCarTypeLayout.children.forEach {
                    val wagonTypeView = it as WagonTypeViewNew
                    if (wagonTypeView.tag != checkedViewTag) {
                        wagonTypeView.setChecked(false)
                        wagonTypeView.setViewAppearance(UNCHECKED_VIEW_BACKGROUND_COLOR)
                    }
                }
            }
            binding.nonScrollableCarTypesLayout -> {
                binding.nonScrollableCarTypesLayout.children.forEach {
                    val wagonTypeView = it as WagonTypeViewNew
                    if (wagonTypeView.tag != checkedViewTag) {
                        wagonTypeView.setChecked(false)
                        wagonTypeView.setViewAppearance(UNCHECKED_VIEW_BACKGROUND_COLOR)
                    }
                }
            }
        }
    }

    /**
     * Trip info is set before the selectors, so the dates and stations are already in place when
     * the first selectWagonType call fires.
     */
    fun configure(
        segment: PlatformWagonSegment,
        wagonType: String?,
        departureStationName: String,
        arrivalStationName: String,
        savedSelectedWagonType: String?
    ) {
        setPlatformTripInfo(segment.selectedTrain.train, departureStationName, arrivalStationName)
        setCarTypesViews(segment.wagonSets, wagonType, savedSelectedWagonType)
    }

    companion object {
        private const val HALF = 2
        /**
         * With exactly this many sets, the views are laid out as equal-weight halves instead of in
         * the scroller.
         */
        private const val CARS_COUNT_FOR_NON_SCROLLABLE_LAYOUT = 2

        /**
         * Resource ids for the background of the checked selector and of the unchecked ones,
         * passed to setViewAppearance.
         */
        @ColorRes
        private val CHECKED_VIEW_BACKGROUND_COLOR: Int = R.color.purple_background
        private val UNCHECKED_VIEW_BACKGROUND_COLOR: Int = R.color.car_new_card_bg
    }
}
