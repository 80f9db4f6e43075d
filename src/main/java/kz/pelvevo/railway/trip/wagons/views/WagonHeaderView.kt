/*
 * Builds a trip info line and a row of equal-width type views, one for each distinct typeTitle,
 * then clicks the checked view or the first one. choose checks and colours only the tapped view
 * and hands its set's price headers and wagons to selectWagonType. Reviews taps are passed through
 * to carReviewsClicked.
 */
package kz.pelvevo.railway.trip.wagons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.trip.wagons.data.model.WagonSegment
import kz.pelvevo.railway.trip.wagons.data.model.WagonSet

/**
 * The head of a train's seats: its route and time, then one [WagonTypeViewNew] a wagon type. The
 * chosen type (the saved one, else the suggested one, else the first) hands its headers and
 * wagons to selectWagonType.
 */
class WagonHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both listeners stay null until they are set; while a listener is unset, its event does
     * nothing.
     */
    private var selectWagonType: ((ArrayList<Any>) -> Unit)? = null
    private var carReviewsClicked: ((id: String, type: String) -> Unit)? = null
    private val tripInfo = TextView(context)
    private val typesLayout = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(tripInfo)
        addView(typesLayout)
    }

    fun setSelectWagonType(listener: (ArrayList<Any>) -> Unit) {
        selectWagonType = listener
    }

    fun setCarReviewsClicked(listener: (id: String, type: String) -> Unit) {
        carReviewsClicked = listener
    }

    fun configure(
        segment: WagonSegment,
        wagonType: String?,
        departureStationName: String,
        arrivalStationName: String,
        savedSelectedWagonType: String?
    ) {
        val train = segment.selectedTrain.train
        // If the train has no departure time, the selected date formatted as HH:mm is shown
        // instead.
        tripInfo.text = context.getString(R.string.train_route_info, train.number,
            context.getString(R.string.direction, departureStationName, arrivalStationName),
            segment.selectedTrain.date.toString("d MMMM"), train.departureTime ?: segment.selectedTrain.date.toString("HH:mm"))
        // The row is cleared first so that a repeat configure does not add the types a second
        // time.
        typesLayout.removeAllViews()
        // groupBy keeps the order of first appearance, so types show in the order their first
        // wagon arrives; a null typeTitle forms its own group.
        val sets = segment.wagons.groupBy { it.typeTitle }.map { (title, wagons) -> WagonSet(title, wagons) }
        sets.forEach { wagonSet ->
            typesLayout.addView(WagonTypeViewNew(context).apply {
                configure(wagonSet, wagonType, savedSelectedWagonType)
                setSelect { choose(this, it) }
                setCarReviewsClicked { id, type -> carReviewsClicked?.invoke(id, type) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Every child is cast, since this layout holds only the type views added above. When the
        // segment has no wagons, there is no view and nothing is clicked.
        val types = typesLayout.children.map { it as WagonTypeViewNew }
        (types.firstOrNull { it.isChecked() } ?: types.firstOrNull())?.callOnClick()
    }

    private fun choose(view: WagonTypeViewNew, wagonSet: WagonSet) {
        // Each type view is set again so that only the tapped one stays checked and gets the
        // purple background; the rest get the card background.
        typesLayout.children.forEach {
            (it as WagonTypeViewNew).setChecked(it == view)
            it.setViewAppearance(if (it == view) R.color.purple_background else R.color.car_new_card_bg)
        }
        // For example, wagons costing 900, 700 and 700 become [700, w, w, 900, w].
        selectWagonType?.invoke(wagonSet.toList())
    }
}
