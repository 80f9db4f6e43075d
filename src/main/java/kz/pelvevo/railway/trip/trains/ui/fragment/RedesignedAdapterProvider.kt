/*
 * Returns a newly constructed RedesignedTrainsAdapter on every call, keeping no instance of its
 * own.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import kotlin.jvm.functions.Function0
import kz.pelvevo.railway.trip.trains.ui.adapter.RedesignedTrainsAdapter

internal object RedesignedAdapterProvider : Function0<RedesignedTrainsAdapter> {
    override fun invoke() = RedesignedTrainsAdapter()
}
