/*
 * Draws one wagon's seat map as a RecyclerView cell and keeps its seat views in step with later
 * selection and highlight changes. The adapter sends each DistinctSeatWagon either to a full bind
 * or to a light payload update. A full bind rebuilds a vertical stack of level layouts from the
 * wagon scheme objects, with icons, tables, text, partitions and seats placed by pixel margins. It
 * also fills the header with the wagon number, seat counts and warnings. While seats are built,
 * the holder stores each free seat view and the smallest left offset among them, and the payload
 * handlers and highlight changes later walk that list. Taps on free seats go back to the caller
 * through the two constructor callbacks.
 */
package kz.pelvevo.railway.trip.wagons.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.min

import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.CellWagonRefactoredBinding
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.extensions.getPx
import kz.pelvevo.railway.trip.wagons.data.model.ContentPositionType
import kz.pelvevo.railway.trip.wagons.data.model.LevelsList
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SeatStatus
import kz.pelvevo.railway.trip.wagons.data.model.Wagon
import kz.pelvevo.railway.trip.wagons.data.model.WagonObjectType
import kz.pelvevo.railway.trip.wagons.data.model.WagonScheme
import kz.pelvevo.railway.trip.wagons.data.model.WagonSchemeObject
import kz.pelvevo.railway.trip.wagons.data.model.delegates.WagonSectionDelegate.ChangePayload
import kz.pelvevo.railway.trip.wagons.data.model.delegates.WagonSectionDelegate.DistinctSeatWagon
import kz.pelvevo.railway.trip.wagons.viewmodel.WagonsUIAction.HighlightSeatType
import kz.pelvevo.railway.trip.wagons.views.WagonPlaceViewNew
import kz.pelvevo.railway.trip.wagons.views.WagonSchemeViewRefactored
import kz.galnemex.compositeadapter.DelegateAdapter
import kz.galnemex.compositeadapter.DelegateAdapterItem

/**
 * Handles cells whose model is DistinctSeatWagon. onSeatSelect gets the holder's adapter position
 * and the tapped Seat, and onSeatDeselect gets only the Seat.
 */
class DistinctWagonDelegateAdapter(
    private val onSeatSelect: (position: Int,seat: Seat) -> Unit,
    private val onSeatDeselect: (seat: Seat) -> Unit
) : DelegateAdapter<DistinctSeatWagon, DistinctWagonDelegateAdapter.ViewHolder>(
    DistinctSeatWagon::class.java
) {

    companion object {
        /**
         * Resource type name passed to getIdentifier when an ICON object's name is looked up as a
         * drawable of this app's package.
         */
        private const val RES_DRAWABLE_KEY = "drawable"
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CellWagonRefactoredBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        model: DistinctSeatWagon,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Only the first payload is read. A list with no payloads, or one whose first item is not
        // a ChangePayload, falls to the else branch and rebuilds the whole cell.
        val payload = payloads.firstOrNull() as? ChangePayload
        when (payload) {
            is ChangePayload.NewSeatSelected -> {
                // Payload branches touch only the seat views kept from the last full bind, so the
                // map is not rebuilt.
                viewHolder.handleSelection(payload.selectedSeats)
            }
            is ChangePayload.SeatDeselected -> {
                viewHolder.handleDeselection(payload.deselectedSeat)
            }
            is ChangePayload.HighlightSeatTypeChanged -> {
                viewHolder.changeSeatsBackground(payload.highlightSeatType)
            }
            is ChangePayload.DeselectAllSeats -> {
                viewHolder.deselectAllSeats()
            }
            else -> {
                viewHolder.bind(model)
            }
        }
    }

    inner class ViewHolder(
        private val binding: CellWagonRefactoredBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private val context: Context = binding.root.context
        private var wagonScheme: LinearLayout? = null
        /**
         * Holds every free seat view made by the last bind, across all levels. Payload updates,
         * highlight changes and clear-all act only on these views, so occupied seats never change
         * after binding.
         */
        private val freeSeatViewsList: ArrayList<WagonPlaceViewNew> = arrayListOf()
        /**
         * Smallest left margin in pixels among free seats. It stays Integer.MAX_VALUE when the
         * wagon has no free seat, and it is reset on each bind.
         */
        private var nearestFreePlacePos = Integer.MAX_VALUE


        private fun configureMapLayout(wagon: Wagon, highlightSeatType: HighlightSeatType? = null) {
            with(binding) {
                // Building the views also fills freeSeatViewsList and nearestFreePlacePos, which
                // the scheme view and the highlight step below both read.
                wagonScheme = initWagonViews(wagon.levelsList, wagon.seats(), wagon.selectedSeats)

                // Показываем инструкцию, если у вагона нет электронной регистрации
                if (wagon.isElReg) {
                    instructionLabel.isVisible = false
                }
                else {
                    instructionLabel.isVisible = true
                    instructionLabel.text = context.getString(R.string.wagon_wo_el_reg_instruction)
                }

                //  Добавляем схему вагона
                wagonScheme?.let {
                    // Clears the previous map before adding the new one, because holders are
                    // recycled and the old scheme view would stay otherwise.
                    wagonSchemeContainer.removeAllViews()
                    val wagonSchemeView =
                        WagonSchemeViewRefactored(
                            context
                        ).apply {
                            // Receives the leftmost free seat offset found while the levels were
                            // built, so it must run after initWagonViews.
                            configure(it, nearestFreePlacePos)
                        }
                    wagonSchemeContainer.addView(wagonSchemeView)
                }
                // Highlighting is skipped for wagons with one tier, and it runs only after
                // freeSeatViewsList has been filled.
                if(wagon.maxTiers != 1 && highlightSeatType != null) changeSeatsBackground(highlightSeatType)
            }
        }

        /**
         * Turns one scheme object into a child view of bgView, placed by left and top margins
         * taken from startX and startY through getPx. Types without a branch add nothing.
         */
        private fun configureObjects(
            wagonObject: WagonSchemeObject,
            seats: ArrayList<Seat>,
            bgView: RelativeLayout,
            selectedSeats: List<Int>
        ) {
            when (wagonObject.wagonObjectType) {
                WagonObjectType.ICON -> {
                    try {
                        val imageView = ImageView(context)
                        val params =
                            FrameLayout.LayoutParams(
                                wagonObject.params.run { width!! }.getPx(),
                                wagonObject.params.run { height!! }.getPx()
                            )
                        params.setMargins(
                            wagonObject.startX.getPx(),
                            wagonObject.startY.getPx(),
                            0,
                            0
                        )
                        // The drawable is found by the object's name string. Any exception thrown
                        // in this branch is caught, so a failing icon does not stop the rest of
                        // the map from building.
                        val resId =
                            context.resources.getIdentifier(
                                wagonObject.params.name,
                                RES_DRAWABLE_KEY,
                                context.packageName
                            )
                        imageView.setImageResource(resId)
                        imageView.layoutParams = params
                        bgView.addView(imageView)
                    } catch (e: Exception) {
                    }
                }
                WagonObjectType.RECTANGLE -> {
                    val view = View(context)
                    val params =
                        FrameLayout.LayoutParams(
                            wagonObject.params.run { width!! }.getPx(),
                            wagonObject.params.run { height!! }.getPx()
                        )
                    params.setMargins(
                        wagonObject.startX.getPx(),
                        wagonObject.startY.getPx(),
                        0,
                        0
                    )
                    // Every RECTANGLE uses the same table background whatever its params say; only
                    // its size and position vary.
                    view.background =
                        ResourcesCompat.getDrawable(context.resources, R.drawable.bg_table, null)
                    view.layoutParams = params
                    bgView.addView(view)
                }
                WagonObjectType.TEXT -> {
                    val textView = TextView(context)
                    val text = wagonObject.params.content
                    val params =
                        FrameLayout.LayoutParams(
                            wagonObject.params.run { width!! }.getPx(),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    params.setMargins(
                        wagonObject.startX.getPx(),
                        wagonObject.startY.getPx(),
                        0,
                        0
                    )

                    // Right maps to END and left to START. Any other position type, null included,
                    // centers the text.
                    val gravity =
                        when (wagonObject.params.contentPositionType) {
                            ContentPositionType.RIGHT -> Gravity.END
                            ContentPositionType.LEFT -> Gravity.START
                            else -> Gravity.CENTER
                        }
                    textView.apply {
                        this.text = text
                        this.gravity = gravity
                        this.layoutParams = params
                    }
                    bgView.addView(textView)
                }
                WagonObjectType.PARTITION -> {
                    val imageView = ImageView(context)
                    // A line along one axis gets a 1-pixel thickness on that axis. For example,
                    // startX = endX = 10 and startY = 0, endY = 40 give a view 1 pixel wide and
                    // 40.getPx() tall, placed at margin (10.getPx(), 0).
                    val width =
                        if (wagonObject.startX == wagonObject.params.endX!!) 1.getPx()
                        else (wagonObject.params.endX!!).getPx() - wagonObject.startX.getPx()
                    val height =
                        if (wagonObject.startY == wagonObject.params.endY!!) 1.getPx()
                        else (wagonObject.params.endY!!).getPx() - wagonObject.startY.getPx()
                    val params = LinearLayout.LayoutParams(width, height)
                    params.setMargins(
                        wagonObject.startX.getPx(),
                        wagonObject.startY.getPx(),
                        0,
                        0
                    )
                    imageView.layoutParams = params
                    // The line is drawn at the object's absolute scheme coordinates inside a
                    // bitmap only width × height in size. The bitmap is filled with the same grey,
                    // so the view shows as a solid bar of that size.
                    imageView.setImageBitmap(
                        drawLine(
                            width,
                            height,
                            wagonObject.startX.getPx().toFloat(),
                            wagonObject.startY.getPx().toFloat(),
                            wagonObject.params.endX!!.getPx().toFloat(),
                            wagonObject.params.endY!!.getPx().toFloat()
                        )
                    )
                    bgView.addView(imageView)
                }
                WagonObjectType.SEAT -> {
                    val place = WagonPlaceViewNew(context)
                    place.isSelected = false
                    // Matches the scheme object to a Seat by comparing its number with Seat.place.
                    // If no seat matches, an empty, unconfigured place view is still added.
                    val seat = seats.firstOrNull { wagonObject.params.number?.equals(it.place) == true }
                    val params =
                        FrameLayout.LayoutParams(
                            wagonObject.params.run { width!! }.getPx(),
                            wagonObject.params.run { height!! }.getPx()
                        )
                    params.setMargins(
                        wagonObject.startX.getPx(),
                        wagonObject.startY.getPx(),
                        0,
                        0
                    )
                    place.layoutParams = params
                    if (seat != null) {
                        place.configure(seat)
                        if (seat.status == SeatStatus.FREE) {
                            // Restores the selection state from the wagon's selectedSeats, so a
                            // rebind keeps the seats the user already picked.
                            place.isSelected = selectedSeats.contains(seat.place)
                            // Only free seats get the click listener, so onClick never fires for
                            // taken seats.
                            place.setOnClickListener(this)
                            freeSeatViewsList.add(place)
                            // Tracks the leftmost free seat across every level. For example, free
                            // seats at startX 40 and 12 leave 12.getPx().
                            nearestFreePlacePos = min(nearestFreePlacePos, wagonObject.startX.getPx())
                        }
                    }
                    bgView.addView(place)
                }
                else -> {
                }
            }
        }

        private fun configureSeatsCount(wagon: Wagon) {
            with(binding.topLayout) {
                //  Выводим номер вагона
                wagonNumber.text =
                    context.getString(R.string.wagon_number, wagon.number.toInt())

                //  Проверяем тип и выводим количество мест
                if (wagon.typeTitle != "Общий" && wagon.typeTitle != "Сидячий") {
                    seatsPlaces.isVisible = false
                    upperAndBottomSeats.isVisible = true
                    upperAndBottomSeats.text = context.getString(
                        R.string.upper_and_lower_places_count,
                        wagon.totalSeatsUp,
                        wagon.totalSeatsDown
                    )

                } else {
                    seatsPlaces.isVisible = true
                    upperAndBottomSeats.isVisible = false
                    // The first freeSeatsCount picks the plural form and the second fills the
                    // number in the text.
                    seatsPlaces.text = context.resources.getQuantityString(
                        R.plurals.free_place_count,
                        wagon.freeSeatsCount,
                        wagon.freeSeatsCount
                    )
                }
            }
        }

        private fun configureTopLayout(wagon: Wagon) {
            with(binding.topLayout) {
                // Проверка, является ли вагон женским
                warningsContainer.isVisible = false
                // The container is hidden first and then set from the flag, so it ends up shown
                // only for wagons whose features include FEMALE_CAR.
                val isFemaleCar = "FEMALE_CAR" in wagon.features
                warningsContainer.isVisible = isFemaleCar
                femaleWagonLabel.isVisible = isFemaleCar

                // Проверка наличия электронной регистрации
                val elReg = wagon.isElReg
                // The badge is shown only when the wagon has no electronic registration, and its
                // text is cleared when hidden.
                if (elReg) {
                    this.elReg.isVisible = false
                    this.elReg.text = null
                }
                else {
                    this.elReg.isVisible = true
                    this.elReg.text = context.getString(R.string.wo_el_reg)
                }
            }
        }

        private fun drawLine(
            width: Int,
            height: Int,
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float
        ): Bitmap {
            // RGB_565 has no alpha channel, so the whole bitmap is opaque.
            val bitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            canvas.drawColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey_b9
                )
            )
            val paint = Paint()
            paint.color = ContextCompat.getColor(
                context,
                R.color.grey_b9
            )
            paint.strokeWidth = 1f
            canvas.drawLine(startX, startY, endX, endY, paint)
            return bitmap
        }

        /**
         * Builds one level as a RelativeLayout sized to the scheme's width and height, adds every
         * scheme object to it in list order so later objects draw over earlier ones, and appends
         * it to listView.
         */
        private fun initViews(
            listView: LinearLayout,
            wagonSchema: WagonScheme,
            seats: ArrayList<Seat>,
            selectedSeats: List<Int>
        ) {
            val relativeLayout = RelativeLayout(context)
            relativeLayout.background =
                ResourcesCompat.getDrawable(context.resources, R.drawable.bg_wagon_scheme, null)
            val params =
                FrameLayout.LayoutParams(
                    wagonSchema.width.getPx(),
                    wagonSchema.height.getPx()
                )
            // Добавляем отступы макету вагона
            params.setMargins(16.getPx(), 0, 16.getPx(), 16.getPx())
            relativeLayout.layoutParams = params
            wagonSchema.objects.forEach { scheme ->
                configureObjects(scheme, seats, relativeLayout, selectedSeats)
            }
            listView.addView(relativeLayout)
        }

        private fun initWagonViews(
            levelsList: LevelsList,
            seats: ArrayList<Seat>,
            selectedSeats: List<Int>
        ): LinearLayout {
            val linearLayout = LinearLayout(context)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            linearLayout.layoutParams = params
            linearLayout.orientation = LinearLayout.VERTICAL
            //  Пробегаем все уровни вагонов
            for (i in levelsList.levels.indices.reversed()) {
                // Levels are added from the last index to the first, so the highest-index level
                // appears at the top of the vertical stack. Each element is cast to WagonScheme.
                initViews(linearLayout, levelsList.levels[i] as WagonScheme, seats, selectedSeats)
            }
            return linearLayout
        }

        /**
         * Full rebind of a possibly recycled holder: the header, the map and the bottom styling
         * are all rebuilt from the model.
         */
        fun bind(model: DistinctSeatWagon) {
            with(binding){
                //  Возвращаем переменную в начальное состояние, чтобы она
                //  показала расположение самого левого свободного места в вагоне
                nearestFreePlacePos = Integer.MAX_VALUE
                // Must be cleared before configureMapLayout, which only appends. Without this,
                // seat views from the previous wagon bound to this holder would keep reacting to
                // payload updates.
                freeSeatViewsList.clear()
                configureMapLayout(model.wagon, model.wagon.highlightSeatType)
                configureSeatsCount(model.wagon)
                configureTopLayout(model.wagon)

                val view = root
                // The last wagon gets a larger bottom padding and a rounded-bottom white
                // background, while other cells use 8.getPx() padding and the secondary layer
                // color.
                if(model.wagon.isLastWagon) {
                    val paddingBottom = 24.getPx()
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom)
                    view.setBackgroundResource(R.drawable.bg_semi_rounded_bottom_white)
                } else {
                    val paddingBottom = 8.getPx()
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom)
                    view.setBackgroundColor(view.context.getCompatColor(R.color.secondary_layer_color))
                }
            }
        }

        /**
         * Restyles only the free seat views from the last bind. It is called both by the
         * HighlightSeatTypeChanged payload and at the end of configureMapLayout.
         */
        fun changeSeatsBackground(highlightSeatType: HighlightSeatType){
            freeSeatViewsList.forEach { wagonPlaceViewNew ->
                wagonPlaceViewNew.changePlaceBackground(highlightSeatType)
            }
        }

        fun deselectAllSeats() {
            freeSeatViewsList.forEach { seat ->
                seat.isSelected = false
            }
        }

        /**
         * Compares the given seat number with each free view's id, and every view whose id matches
         * is deselected.
         */
        fun handleDeselection(deselectedSeat: Int) {
            freeSeatViewsList.forEach { seat ->
                if (deselectedSeat == seat.id) seat.isSelected = false
            }
        }

        /**
         * Only sets selection to true. Views not in the list keep their current state, so
         * deselection goes through handleDeselection or deselectAllSeats.
         */
        fun handleSelection(selectedSeats: List<Int>) {
            freeSeatViewsList.forEach { seat ->
                if (selectedSeats.contains(seat.id)) seat.isSelected = true
            }
        }

        /**
         * Only free seat views get this listener. The cast assumes the clicked view's tag holds
         * its Seat.
         */
        override fun onClick(view: View) {
            view as WagonPlaceViewNew
            val seat = view.tag as Seat
            // A selected seat reports a deselect request and an unselected one reports a select
            // request. The view's own selected state is changed later by the payload that comes
            // back.
            if (view.isSelected) {
                onSeatDeselect(seat)
            } else {
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no
                // longer bound to an adapter item.
                onSeatSelect(bindingAdapterPosition, seat)
            }
        }
    }
}
