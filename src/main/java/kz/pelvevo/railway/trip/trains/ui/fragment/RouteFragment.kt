/*
 * Shows a train's route in a bottom sheet. It reads RouteParams from the arguments, runs the route
 * use case in the view's lifecycle scope and fills the list with one text line per stop. The
 * header and list stay hidden until a result comes back, and a failure shows an error alert.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import kotlinx.coroutines.launch
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.RoundedBottomSheetDialogFragment
import kz.pelvevo.railway.databinding.FragmentRouteBinding
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.trip.connection.request.RouteParams
import kz.pelvevo.railway.trip.trains.data.model.RouteStation
import kz.pelvevo.railway.trip.trains.domain.TrainRouteUseCase
import org.koin.android.ext.android.inject

/** The stops of a train (RouteParams under "params"): each with its arrival and departure. */
class RouteFragment : RoundedBottomSheetDialogFragment<FragmentRouteBinding>(FragmentRouteBinding::inflate) {

    private val trainRoute: TrainRouteUseCase by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold RouteParams under PARAMS; without them the !! throws as soon as
        // the view is created.
        val params = requireArguments().getParcelable<RouteParams>(PARAMS)!!
        with(binding) {
            header.findViewById<TextView>(R.id.bottomsheet_title).setText(R.string.route)
            // Only the general section is used here; the additional header and list stay hidden.
            additionalRouteHeader.isVisible = false
            additionalRecyclerView.isVisible = false
            generalRouteHeader.isVisible = false
            generalRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        // Launching in viewLifecycleOwner's scope ties the request to the view, so it is cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            trainRoute(params) { result ->
                binding.progressBar.isVisible = false
                // Left is the route and right the error; the lambda given to the error alert
                // dismisses the sheet.
                result.fold({ route ->
                    binding.generalRouteHeader.isVisible = true
                    binding.generalRouteHeader.configure(route, params.generalInfo?.description)
                    binding.generalRecyclerView.adapter = StopsAdapter(route.stations)
                }, { AlertManager.showErrorAlert(requireContext(), it) { dismiss() } })
            }
        }
    }

    /** One line a stop: arrival, departure, station. */
    private class StopsAdapter(private val stops: List<RouteStation>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each row is a bare TextView padded top and bottom by PADDING, and there is a single view
         * type.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply { setPadding(0, PADDING, 0, PADDING) }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val stop = stops[position]
            (holder.itemView as TextView).text = listOf(time(stop.arrival), time(stop.departure), stop.station.nameFull)
                .joinToString("  ")
        }

        override fun getItemCount() = stops.size

        /**
         * Keeps only hours and minutes, so a stamp ending in T07:45:00 shows 07:45; a null stamp,
         * or one that toDate returns null for, shows a dash.
         */
        private fun time(stamp: String?) = stamp?.toDate("yyyy-MM-dd'T'HH:mm:ss")?.toString("HH:mm") ?: "—"
    }

    private companion object {
        const val PARAMS = "params"
        /**
         * The padding goes to setPadding as raw pixels, not dp.
         */
        const val PADDING = 12
    }
}
