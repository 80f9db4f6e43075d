/*
 * Shows a read-only summary of the two trains picked for a round trip and lets the user move on to
 * wagon selection. It reads the outbound and return choices, the stations and the dates from the
 * activity-scoped TripViewModel, so an earlier screen must already have filled `selectedTrains`
 * with at least two entries. The toolbar title and subtitle are set before the views are filled.
 * Pressing confirm builds wagon search parameters with the stored session ID and pushes a
 * WagonsFragment.
 */
package kz.pelvevo.railway.trip.trains.fragment

import androidx.lifecycle.ViewModelProviders
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.extension.toString
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.trip.trains.viewmodel.TrainsViewModel
import kz.pelvevo.railway.trip.trains.views.TrainView
import kz.pelvevo.railway.trip.utils.SessionManager
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.trip.wagons.fragment.WagonsFragment

class TrainSummaryFragment : BaseFragment<Nothing>() {

    /**
     * Scoped to the activity, so this is the same instance earlier trip screens wrote their
     * choices into. The `activity!!` throws if the property is first read while the fragment is
     * detached.
     */
    private val tripViewModel: TripViewModel by lazy {
        ViewModelProviders.of(activity!!).get(TripViewModel::class.java)
    }

    private val trainsViewModel: TrainsViewModel by lazy {
        ViewModelProviders.of(this).get(TrainsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_train_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitle()
        EventManager.logEvent(context, "SummaryPageRT")

        view.findViewById<TrainView>(R.id.departureTrain)
            .apply {
                // Index 0 is the outbound train and index 1 the return train. A list with fewer
                // than two entries throws IndexOutOfBoundsException here.
                configure(tripViewModel.selectedTrains[0].train)
                hideSelectButton(true)
            }

        view.findViewById<TrainView>(R.id.returnTrain)
            .apply {
                configure(tripViewModel.selectedTrains[1].train)
                hideSelectButton(true)
            }

        view.findViewById<Button>(R.id.confirmButton)
            .setOnClickListener {
                EventManager.logEvent(context, "ChoosePlacesButtonRT")
                // Throws a NullPointerException if SessionManager holds no session ID when the
                // button is tapped.
                val sessionID = SessionManager(activity!!).sessionID!!
                val params = tripViewModel.generateWagonSearchParams(sessionID)
                navigationListener?.pushFragment(WagonsFragment.newInstance(params))
            }
    }

    private fun setupTitle() {
        if (activity is AppCompatActivity) {
            // The title fills the `direction` format string with both station names. A missing
            // station is passed on as null rather than skipped.
            setTitle(activity?.getString(R.string.direction, tripViewModel.departureStation?.stationName, tripViewModel.arrivalStation?.stationName))

            // A one-way trip shows only the departure date. A round trip reuses the `direction`
            // format to join both dates, each written as "d MMMM".
            if (tripViewModel.returnDate == null) {
                setSubtitle(tripViewModel.departureDate?.toString("d MMMM"))
            } else {
                setSubtitle(
                    activity?.getString(R.string.direction, tripViewModel.departureDate?.toString("d MMMM"), tripViewModel.returnDate?.toString("d MMMM"))
                )
            }
        }
    }

}
