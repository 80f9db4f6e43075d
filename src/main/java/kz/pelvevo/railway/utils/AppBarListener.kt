package kz.pelvevo.railway.utils

import android.view.View

/** The host's app bar, where screens may add their own views (e.g. a tab strip). */
interface AppBarListener {
    fun showAppBar()
    fun hideAppBar()
    fun addView(view: View)
    fun removeView(view: View)
}
