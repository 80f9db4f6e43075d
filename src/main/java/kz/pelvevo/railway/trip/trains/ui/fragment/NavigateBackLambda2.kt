/*
 * Calls onBackPressed on the fragment's activity, and is a no-op while the fragment is detached.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import kotlin.jvm.functions.Function0

internal class NavigateBackLambda2(private val fragment: NewTrainsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
