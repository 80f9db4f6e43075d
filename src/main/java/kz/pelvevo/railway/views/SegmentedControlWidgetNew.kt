package kz.pelvevo.railway.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kz.pelvevo.railway.databinding.OkScwWidgetSegmentedControlNewBinding

/** Row of segments without a title (active or past orders). */
class SegmentedControlWidgetNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        OkScwWidgetSegmentedControlNewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
