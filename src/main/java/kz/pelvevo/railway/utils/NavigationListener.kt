package kz.pelvevo.railway.utils

import androidx.fragment.app.Fragment

/** The host's screen stack: index 0 is the search form. */
interface NavigationListener {
    fun pushFragment(fragment: Fragment)
    fun popFragment()
    fun presentFragment(fragment: Fragment)
    fun popToSpecificFragment(index: Int)
    fun popToRootFragment()
}
