package kz.pelvevo.railway.trip.booking.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kz.pelvevo.railway.databinding.ViewSelectableItemsBinding

/** A title over the chosen item of a list (the passenger's citizenship or document, in the newer forms). */
class SelectableItemsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        ViewSelectableItemsBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
