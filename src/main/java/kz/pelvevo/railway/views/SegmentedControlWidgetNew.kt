/*
 * Builds its segments at run time as equal-width text views in one row, and the selection lives in
 * those views' selected flags.
 */
package kz.pelvevo.railway.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import kz.pelvevo.railway.databinding.OkScwWidgetSegmentedControlNewBinding

/** Row of segments without a title (active or past orders). */
class SegmentedControlWidgetNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = OkScwWidgetSegmentedControlNewBinding.inflate(LayoutInflater.from(context), this, true)

    /** One segment per title; the first is selected, and [onSelected] hears the index of each selection. */
    fun setSegments(vararg titles: String, onSelected: (Int) -> Unit) {
        // A later call replaces the old segments instead of adding to them.
        binding.segmentsLayout.removeAllViews()
        titles.forEachIndexed { index, title ->
            binding.segmentsLayout.addView(TextView(context).apply {
                text = title
                layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                setOnClickListener {
                    // Clearing every other child keeps exactly one segment selected.
                    binding.segmentsLayout.children.forEach { it.isSelected = it == this }
                    onSelected(index)
                }
            })
        }
        // Selects the first segment and reports index 0 to onSelected at once. With no titles
        // there is no child, so nothing is called.
        binding.segmentsLayout.getChildAt(0)?.performClick()
    }
}
