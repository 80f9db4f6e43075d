/*
 * Forwards to the host activity's back press, doing nothing if the fragment has no activity.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import kotlin.jvm.functions.Function0

internal class NavigateBackLambda(private val fragment: NewTrainsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
