/*
 * Inflates its layout into itself. The title is set by configureTitle, and the subtitle row
 * appears only once configureSubtitle has given it text.
 */
package kz.pelvevo.railway.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import kz.pelvevo.railway.databinding.ViewTabBinding

/** A tab's view: a title and, once set, a subtitle under it. */
class TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTabBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.subtitleLabel.visibility = View.GONE
    }

    fun configureTitle(title: String) {
        binding.titleLabel.text = title
    }

    fun configureSubtitle(subtitle: String) {
        binding.subtitleLabel.text = subtitle
        // Nothing here hides the subtitle again, so an empty string still leaves its row showing.
        binding.subtitleLabel.visibility = View.VISIBLE
    }
}
