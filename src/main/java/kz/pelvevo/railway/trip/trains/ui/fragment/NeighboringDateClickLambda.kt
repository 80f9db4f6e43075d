/*
 * Handles a tap on a neighbouring date. It calls hide(200L) on the neighbouring-dates strip and
 * hides the air-search and Astana time views. It then parses the date as yyyy-MM-dd and stores it
 * in both the trip view model and the fragment's searchParams. Finally it runs a new search and
 * logs an EventManager event.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.view.View
import com.galnemex.extensionkit.hide
import com.galnemex.extensionkit.toDate
import kotlin.jvm.functions.Function1
import kz.pelvevo.railway.databinding.FragmentNewTrainsBinding
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.trip.trains.data.model.NeighboringDate

internal class NeighboringDateClickLambda(private val binding: FragmentNewTrainsBinding,
                                          private val fragment: NewTrainsFragment) : Function1<NeighboringDate, Unit> {
    override fun invoke(neighboringDate: NeighboringDate) {
        binding.neighboringDates.hide(200L)
        binding.aviaSearchLayout.visibility = View.GONE
        binding.astanaTime.visibility = View.GONE
        val date = neighboringDate.departureDate.toDate("yyyy-MM-dd")
        fragment.sendEvents(date)
        fragment.tripViewModel.departureDate = date
        fragment.searchParams.departureDate = date
        // The search uses params regenerated from tripViewModel, so its departureDate must be set
        // before this call.
        fragment.newTrainsViewModel.searchTrains(fragment.tripViewModel.generateTrainSearchParams())
        EventManager.logEvent(fragment.context, "+-3DaysClickedAfterEmpty")
    }
}
