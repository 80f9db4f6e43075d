/*
 * Inflates its layout into itself at construction and keeps no binding, so the title and segments
 * come wholly from that layout and this class adds no behaviour.
 */
package kz.pelvevo.railway.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kz.pelvevo.railway.databinding.OkScwWidgetSegmentedControlBinding

/** Row of segments under a title (the passenger's tariff). */
class SegmentedControlWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        OkScwWidgetSegmentedControlBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
