package kz.pelvevo.railway.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kz.pelvevo.railway.databinding.ViewBottomSheetHeaderBinding

/** Top of a bottom sheet: dragger, title and a close button that dismisses the sheet it sits in. */
class BottomSheetHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBottomSheetHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.closeButton.setOnClickListener {
            (FragmentManager.findFragment<Fragment>(this) as? DialogFragment)?.dismiss()
        }
    }
}
