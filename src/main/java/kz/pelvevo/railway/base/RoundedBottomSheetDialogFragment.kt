/*
 * Each time the sheet starts, the standard bottom sheet container's background is replaced with a
 * white shape rounded at the top.
 */
package kz.pelvevo.railway.base

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kz.pelvevo.railway.R
import kz.pelvevo.railway.utils.NavigationListener

private const val CORNER_RADIUS_DP = 16

/** A bottom sheet with rounded top corners that can navigate through the host. */
abstract class RoundedBottomSheetDialogFragment<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseBottomSheetDialogFragment<VB>(inflate) {

    val navigationListener: NavigationListener?
        get() = activity as? NavigationListener

    override fun onStart() {
        super.onStart()
        // This converts 16 dp to pixels: on a screen of density 3 the radius is 48 px.
        val radius = CORNER_RADIUS_DP * resources.displayMetrics.density
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            // These are x and y radii in pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top two corners are rounded.
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }
    }
}
