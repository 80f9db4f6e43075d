package kz.pelvevo.railway.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kz.pelvevo.railway.databinding.ViewGenderNewBinding

/** Newer gender choice of the passenger form, with the same single choice as [AVTGenderView]. */
class AVTGenderViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewGenderNewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        singleChoice(binding.male, binding.female)
    }
}
