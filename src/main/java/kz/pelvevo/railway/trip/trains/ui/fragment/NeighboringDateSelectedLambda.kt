/*
 * Switches the search to a chosen neighbouring date. It hides the date strip, the air-search view
 * and the Astana time view, parses the date as yyyy-MM-dd, and records it in the trip view model
 * and in searchParams. It then searches again with params generated by the trip view model. Unlike
 * NeighboringDateClickLambda, it logs no EventManager event.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.view.View
import com.galnemex.extensionkit.hide
import com.galnemex.extensionkit.toDate
import kotlin.jvm.functions.Function1
import kz.pelvevo.railway.databinding.FragmentNewTrainsBinding
import kz.pelvevo.railway.trip.trains.data.model.NeighboringDate

internal class NeighboringDateSelectedLambda(private val binding: FragmentNewTrainsBinding,
                                             private val fragment: NewTrainsFragment) : Function1<NeighboringDate, Unit> {
    override fun invoke(neighboringDate: NeighboringDate) {
        binding.neighboringDates.hide(200L)
        binding.aviaSearchLayout.visibility = View.GONE
        binding.astanaTime.visibility = View.GONE
        val date = neighboringDate.departureDate.toDate("yyyy-MM-dd")
        fragment.sendEvents(date)
        fragment.tripViewModel.departureDate = date
        fragment.searchParams.departureDate = date
        fragment.newTrainsViewModel.searchTrains(fragment.tripViewModel.generateTrainSearchParams())
    }
}
