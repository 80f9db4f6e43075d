package kz.pelvevo.railway.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Long text (a review, a photo caption) cut to a few lines; a tap shows it whole, another cuts it again. */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        maxLines = COLLAPSED_LINES
        ellipsize = TextUtils.TruncateAt.END
        setOnClickListener { maxLines = if (maxLines == COLLAPSED_LINES) Int.MAX_VALUE else COLLAPSED_LINES }
    }

    private companion object {
        const val COLLAPSED_LINES = 3
    }
}
