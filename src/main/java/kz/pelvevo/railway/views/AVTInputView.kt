package kz.pelvevo.railway.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewInputBinding

/**
 * Text field in a framed box with a helper line under it. The edit text sits in the box, three
 * levels below this view (ContactsFragmentNew walks up from it).
 */
class AVTInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val inputBinding = ViewInputBinding.inflate(LayoutInflater.from(context), this, true)

    val inputField: EditText get() = inputBinding.editText

    init {
        // The field's title is the layout's android:hint.
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint))
        inputBinding.inputTitle.text = attributes.getText(0)
        attributes.recycle()
        inputBinding.clearButton.setOnClickListener { inputBinding.editText.setText("") }
        onFocusChanged(state = BackgroundState.UNFOCUSED)
    }

    /**
     * Paints the box for [state] and shows [text] under it (a hint or an error); null hides the
     * helper line.
     */
    fun onFocusChanged(text: String? = null, state: BackgroundState) {
        val frameColor = ContextCompat.getColor(context, state.frameColor)
        val density = resources.displayMetrics.density
        (inputBinding.editText.parent as View).background = GradientDrawable().apply {
            cornerRadius = 8 * density
            setStroke((1 * density).toInt().coerceAtLeast(1), frameColor)
        }
        with(inputBinding.helperText) {
            this.text = text
            visibility = if (text == null) GONE else VISIBLE
            setTextColor(if (state == BackgroundState.ERROR) frameColor else ContextCompat.getColor(context, R.color.grey))
        }
    }

    fun getText(): String = inputBinding.editText.text.toString()

    fun setText(text: String?) = inputBinding.editText.setText(text)

    fun isEmpty(): Boolean = inputBinding.editText.text.isEmpty()

    fun setInputType(type: Int) {
        inputBinding.editText.inputType = type
    }

    fun addTextChangedListener(watcher: TextWatcher) = inputBinding.editText.addTextChangedListener(watcher)

    /** A disabled field takes no typing either. */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        inputBinding.editText.isEnabled = enabled
    }
}
