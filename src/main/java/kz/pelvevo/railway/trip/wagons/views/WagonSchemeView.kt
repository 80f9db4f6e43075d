/*
 * Draws a wagon scheme inside a horizontal scroll and turns taps on free seats into selection
 * callbacks. configure rebuilds everything. It records the free seats and then lays out each level
 * as a FrameLayout sized in dp from the scheme. Each object is placed inside its level by left and
 * top margins. A seat view finds its Seat by place number, and only FREE seats get a click
 * handler. onSeatClicked asks the delegate before it toggles a seat and reports the change through
 * the listeners.
 */
package kz.pelvevo.railway.trip.wagons.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kz.pelvevo.railway.R
import kz.pelvevo.railway.extensions.getPx
import kz.pelvevo.railway.trip.wagons.adapter.WagonMapDelegateNew
import kz.pelvevo.railway.trip.wagons.data.model.ContentPositionType
import kz.pelvevo.railway.trip.wagons.data.model.LevelsList
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SeatStatus
import kz.pelvevo.railway.trip.wagons.data.model.WagonObjectType
import kz.pelvevo.railway.trip.wagons.data.model.WagonScheme
import kz.pelvevo.railway.trip.wagons.data.model.WagonSchemeObject

/**
 * A wagon's scheme, its levels one above the other (the lowest at the bottom). Free seats can be
 * tapped: the delegate decides whether a seat may be chosen or given back.
 */
class WagonSchemeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * The single child of the scroll view, holding one FrameLayout per level.
     */
    private val levelsLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var delegate: WagonMapDelegateNew? = null
    private var seatSelected: ((Seat) -> Unit)? = null
    private var seatDeselected: ((Seat) -> Unit)? = null
    private var showSeatCanNotBeSelectedAlert: (() -> Unit)? = null
    private var onOtherWagonClicked: ((SeatStatus) -> Unit)? = null
    /**
     * The free seats of the current scheme, handed to the delegate on every select attempt;
     * configure refills it.
     */
    private val freeSeats = arrayListOf<Seat>()

    init {
        addView(levelsLayout)
    }

    fun setWagonMapDelegate(delegate: WagonMapDelegateNew) {
        this.delegate = delegate
    }

    fun setSeatSelected(listener: (Seat) -> Unit) {
        seatSelected = listener
    }

    fun setSeatDeselected(listener: (Seat) -> Unit) {
        seatDeselected = listener
    }

    fun setShowSeatCanNotBeSelectedAlert(listener: () -> Unit) {
        showSeatCanNotBeSelectedAlert = listener
    }

    fun setOnOtherWagonClicked(listener: (SeatStatus) -> Unit) {
        onOtherWagonClicked = listener
    }

    fun configure(levelsList: LevelsList, seats: ArrayList<Seat>) {
        levelsLayout.removeAllViews()
        freeSeats.clear()
        freeSeats.addAll(seats.filter { it.status == SeatStatus.FREE })
        // Levels are added in reverse because a vertical layout stacks from the top: with [lower,
        // upper], upper is added first and lower ends up at the bottom.
        levelsList.levels.asReversed().forEach { levelsLayout.addView(levelView(it, seats)) }
    }

    /**
     * Clears a seat view's selection without asking the delegate or calling seatDeselected.
     */
    fun deselectSeat(view: View) {
        view.isSelected = false
    }

    private fun levelView(scheme: WagonScheme, seats: List<Seat>) = FrameLayout(context).apply {
        setBackgroundResource(R.drawable.bg_wagon_scheme)
        // Scheme sizes are dp values converted with getPx; margins of 16 on the sides and bottom
        // keep the levels apart.
        layoutParams = LinearLayout.LayoutParams(scheme.width.getPx(), scheme.height.getPx()).apply {
            setMargins(16.getPx(), 0, 16.getPx(), 16.getPx())
        }
        scheme.objects.forEach { addView(objectView(it, seats)) }
    }

    private fun objectView(item: WagonSchemeObject, seats: List<Seat>): View {
        val params = item.params
        val view = when (item.wagonObjectType) {
            WagonObjectType.ICON -> ImageView(context).apply {
                // The drawable is named by the scheme; an unknown name shows nothing.
                setImageResource(resources.getIdentifier(params.name, "drawable", context.packageName))
            }
            WagonObjectType.RECTANGLE -> View(context).apply { setBackgroundResource(R.drawable.bg_table) }
            WagonObjectType.TEXT -> TextView(context).apply {
                text = params.content
                // LEFT maps to START and RIGHT to END; CENTER or a missing value centres the text.
                gravity = when (params.contentPositionType) {
                    ContentPositionType.RIGHT -> Gravity.END
                    ContentPositionType.LEFT -> Gravity.START
                    else -> Gravity.CENTER
                }
            }
            WagonObjectType.PARTITION -> View(context).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.grey_b9))
            }
            WagonObjectType.SEAT -> WagonPlaceViewNew(context).apply {
                // A seat number with no matching Seat leaves the view unconfigured and not
                // clickable.
                seats.firstOrNull { it.place == params.number }?.let { seat ->
                    configure(seat)
                    // TAKEN seats are drawn but never reach onSeatClicked.
                    if (seat.status == SeatStatus.FREE) setOnClickListener { onSeatClicked(this, seat) }
                }
            }
        }
        // A partition's size is the span from its start to its end: startX 10 and endX 10 give
        // width 0, and startY 0 and endY 40 give height 40. Other objects use their own width and
        // height, or 0 when these are absent.
        val width = if (item.wagonObjectType == WagonObjectType.PARTITION) (params.endX ?: item.startX) - item.startX
        else params.width ?: 0
        val height = if (item.wagonObjectType == WagonObjectType.PARTITION) (params.endY ?: item.startY) - item.startY
        else params.height ?: 0
        // Each side is raised to at least 1 before conversion, so the zero-width partition above
        // still shows as a 1 dp line.
        view.layoutParams = FrameLayout.LayoutParams(maxOf(width, 1).getPx(), maxOf(height, 1).getPx()).apply {
            setMargins(item.startX.getPx(), item.startY.getPx(), 0, 0)
        }
        return view
    }

    private fun onSeatClicked(view: View, seat: Seat) {
        if (view.isSelected) {
            // A missing delegate, or a delegate returning true, lets the seat go; false keeps it
            // selected and no callback is made.
            if (delegate?.canDeselectSeat(seat) != false) {
                view.isSelected = false
                seatDeselected?.invoke(seat)
            }
            // Returning here keeps a deselect tap from going on to select the seat again.
            return
        }
        // This callback fires on every select attempt before the delegate decides, and it always
        // receives FREE, because only free seats are clickable.
        onOtherWagonClicked?.invoke(seat.status)
        // Without a delegate every free seat can be chosen; otherwise a refusal from
        // canSelectSeat, which sees the seat and all free seats, shows the alert instead.
        if (delegate?.canSelectSeat(seat, freeSeats) != false) {
            view.isSelected = true
            seatSelected?.invoke(seat)
        } else {
            showSeatCanNotBeSelectedAlert?.invoke()
        }
    }
}
