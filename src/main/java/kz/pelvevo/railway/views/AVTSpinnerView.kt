package kz.pelvevo.railway.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import kz.pelvevo.railway.databinding.ViewSpinnerBinding

/** Drop-down list of strings (countries, documents, tariffs, phone codes); its spinner is R.id.spinner. */
class AVTSpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSpinnerBinding.inflate(LayoutInflater.from(context), this, true)

    val selectedItem: String? get() = binding.spinner.selectedItem as String?

    val selectedItemPosition: Int get() = binding.spinner.selectedItemPosition

    fun setItems(items: List<String>) {
        binding.spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    fun selectItem(position: Int) = binding.spinner.setSelection(position)

    /** Selects [item] by its text; an item not in the list leaves the selection as it is. */
    fun selectItem(item: String?) {
        @Suppress("UNCHECKED_CAST")
        val position = (binding.spinner.adapter as ArrayAdapter<String>?)?.getPosition(item) ?: -1
        if (position >= 0) binding.spinner.setSelection(position)
    }
}
