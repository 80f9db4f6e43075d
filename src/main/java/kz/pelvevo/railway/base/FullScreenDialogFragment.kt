package kz.pelvevo.railway.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import kz.pelvevo.railway.R

/** A dialog that covers the whole screen (the app theme's window does not float). */
open class FullScreenDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }
}
