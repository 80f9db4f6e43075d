package kz.pelvevo.railway.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kz.pelvevo.railway.databinding.ViewInputNewBinding

/**
 * Newer text field of the passenger form: a checked disabling box (e.g. "no patronymic") locks the
 * field.
 */
class AVTInputViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewInputNewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.clearButton.setOnClickListener { binding.editText.setText("") }
        binding.disablingCheckbox.setOnCheckedChangeListener { _, isChecked -> binding.editText.isEnabled = !isChecked }
    }
}
