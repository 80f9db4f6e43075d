/*
 * Gathers the train search results from every alternative-route entry into one list and, if that
 * list has anything, shows an AlternativeSearchFragment dialog built from it in the fragment's
 * child fragment manager, tagged with identifier.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import kotlin.jvm.functions.Function0
import kz.pelvevo.railway.extensions.identifier
import kz.pelvevo.railway.trip.trains.data.model.AlternativeTrains
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult

internal class AlternativeTrainsDialogLambda(private val alternativeTrains: List<AlternativeTrains>?,
                                             private val fragment: NewTrainsFragment) : Function0<Unit> {
    override fun invoke() {
        val results = arrayListOf<TrainSearchResult>()
        // A null list of alternatives does nothing, and entries with empty result lists add
        // nothing, so no dialog appears.
        alternativeTrains?.let {
            for (data in it) {
                if (data.trainSearchResults.isNotEmpty())
                    results.addAll(data.trainSearchResults)
            }
            if (results.isNotEmpty()) {
                AlternativeSearchFragment.newInstance(results).apply {
                    show(fragment.childFragmentManager, identifier)
                }
            }
        }
    }
}
