package kz.pelvevo.railway.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewGenderBinding
import kz.pelvevo.railway.passengers.model.Gender

/** Passenger's gender: male or female, one at a time; none until tapped. */
class AVTGenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewGenderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        singleChoice(binding.male, binding.female)
    }

    fun getSelectedGender(): Gender? = when {
        binding.male.isSelected -> Gender.MALE
        binding.female.isSelected -> Gender.FEMALE
        else -> null
    }

    /** Marks [gender] as a tap would; null leaves the choice as it is. */
    fun setSelectedGender(gender: Gender?) {
        when (gender) {
            Gender.MALE -> binding.male.performClick()
            Gender.FEMALE -> binding.female.performClick()
            null -> Unit
        }
    }
}

/** A tap on one of [options] selects it alone and marks it in the accent colour. */
internal fun singleChoice(vararg options: TextView) = options.forEach { option ->
    option.setOnClickListener {
        options.forEach {
            it.isSelected = it == option
            it.setTextColor(ContextCompat.getColor(it.context, if (it.isSelected) R.color.green_4c else R.color.grey))
        }
    }
}
