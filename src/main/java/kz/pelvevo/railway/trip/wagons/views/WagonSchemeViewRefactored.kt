/*
 * Hosts a wagon seat scheme in a horizontal scroller and scrolls smoothly, once, to a stored x
 * offset after the first layout. configure swaps in the scheme and records the offset, and
 * onLayout then uses it.
 */
package kz.pelvevo.railway.trip.wagons.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import kz.pelvevo.railway.databinding.ViewWagonSchemeBinding

class WagonSchemeViewRefactored @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val binding = ViewWagonSchemeBinding.inflate(LayoutInflater.from(context), this, true)

    // Int.MAX_VALUE means there is no position to scroll to
    private var nearestFreePlacePos = Int.MAX_VALUE
    /**
     * Set once the scroll is scheduled and never cleared, so later configure calls or layouts do
     * not scroll again.
     */
    private var alreadyScrolled = false

    fun configure(linearLayout: LinearLayout, nearestFreePlacePos: Int) {
        this.nearestFreePlacePos = nearestFreePlacePos
        binding.root.apply {
            // Clears any earlier scheme so the root holds only the new one.
            removeAllViews()
            addView(linearLayout)
        }
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!alreadyScrolled && nearestFreePlacePos != Int.MAX_VALUE) {
            // The scroll runs SCROLL_DELAY_TIME (300 ms) after this layout pass, posted on the
            // view's queue, and targets nearestFreePlacePos as a horizontal pixel position.
            postDelayed(
                { smoothScrollTo(nearestFreePlacePos, 0) },
                SCROLL_DELAY_TIME
            )
            alreadyScrolled = true
        }
    }

    companion object {
        private const val SCROLL_DELAY_TIME = 300L
    }
}
