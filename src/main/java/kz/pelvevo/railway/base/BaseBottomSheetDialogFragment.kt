/*
 * Inflates the sheet's view through the constructor's function without attaching it and keeps the
 * binding; onDestroyView drops it so the destroyed view is not held.
 */
package kz.pelvevo.railway.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet whose view is the [ViewBinding] made by [inflate]; [binding] lives from onCreateView to onDestroyView. */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    private var _binding: VB? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, rather
     * than returning null.
     */
    val binding: VB
        get() = checkNotNull(_binding) { "binding is used outside the view's lifetime" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
