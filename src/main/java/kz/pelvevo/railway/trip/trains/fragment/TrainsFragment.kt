/*
 * Runs a train search, shows the results, and moves the user on to the next screen once trains are
 * chosen. On view creation it sets the toolbar title, binds a TrainsAdapter to the list and
 * subscribes to TrainsViewModel streams. It then starts the search with the params that onAttach
 * read from the arguments. A successful search builds one tab per selected trip date in the host's
 * app bar, and tab or train choices go back to the view model, whose segment and selection streams
 * refill the list and pick the next screen. A "no trains" or "no places" error starts a
 * nearest-trains search that fills a separate error view, while the activity-scoped TripViewModel
 * holds trip state shared with other screens.
 */
package kz.pelvevo.railway.trip.trains.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController

import java.util.Date

import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.connection.model.Resource
import kz.pelvevo.railway.extension.toString
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.trains.adapter.TrainsAdapter
import kz.pelvevo.railway.trip.trains.model.TrainSearchError
import kz.pelvevo.railway.trip.trains.model.TrainSegment
import kz.pelvevo.railway.trip.trains.viewmodel.TrainsViewModel
import kz.pelvevo.railway.trip.trains.views.TrainErrorView
import kz.pelvevo.railway.trip.utils.SessionManager
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.trip.wagons.fragment.WagonsFragment
import kz.pelvevo.railway.utils.AppBarListener
import kz.pelvevo.railway.utils.NavigationListener
import kz.pelvevo.railway.utils.OnBackPressedListener
import kz.pelvevo.railway.views.PreloaderView
import kz.pelvevo.railway.views.TabView

/**
 * Registers with MainActivity as a back-press listener, so a back press restores the app bar and
 * removes the tab layout before the fragment is popped.
 */
class TrainsFragment : BaseFragment<Nothing>(), OnBackPressedListener {

    /**
     * Set in onAttach from the arguments written by newInstance; onViewCreated, handleError and
     * setupNearestTrains all read it.
     */
    private lateinit var searchParams: TrainSearchParams
    /**
     * Scoped to the activity, so the stations, dates, roundtrip flag and selected trains are
     * shared with the other fragments of that activity and outlive this fragment.
     */
    private val tripViewModel by lazy {
        ViewModelProviders.of(activity!!).get(TripViewModel::class.java)
    }
    /**
     * Assigned only in handleError, just before the nearest-trains search starts;
     * setupNearestTrains reads it when that search succeeds.
     */
    private lateinit var searchTrainError: TrainSearchError

    /**
     * Scoped to this fragment, so its LiveData streams and segment state belong to this screen.
     */
    private val trainsViewModel by lazy {
        ViewModelProviders.of(this).get(TrainsViewModel::class.java)
    }
    /**
     * Not part of the fragment layout: it is placed in the host's app bar through appBarListener,
     * so each path that leaves this screen removes it first.
     */
    private val tabLayout by lazy {
        TabLayout(activity!!)
    }

    private var appBarListener: AppBarListener? = null
    private lateinit var adapter: TrainsAdapter

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is MainActivity) {
            context.addOnBackPressedListener(this)
        }

        // A host that can't manage the app bar gets an immediate back press, because the tabs and
        // preloader depend on it.
        if (context is AppBarListener) {
            appBarListener = context
        } else {
            activity?.onBackPressed()
        }

        arguments?.let {
            searchParams = it.getSerializable(PARAMS) as TrainSearchParams
        }
    }

    override fun onDetach() {
        super.onDetach()
        (activity as MainActivity).removeOnBackPressedListener(this)
        appBarListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_trains, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTitle()
        configureAdapter()
        configureObservers()

        // Runs after the observers are registered, and its result comes back through
        // trainResponse.
        trainsViewModel.searchTrains(searchParams)
    }

    /**
     * The app bar is touched only while the fragment is added, but the pop happens in every case.
     */
    override fun onBackPressed() {
        if (isAdded) {
            appBarListener?.showAppBar()

            appBarListener?.removeView(tabLayout)
        }

        navigationListener?.popFragment()
    }

    private fun configureAdapter() {
        adapter = TrainsAdapter(activity!!)
        val recycler = view!!.findViewById<RecyclerView>(R.id.trainList)
        recycler.adapter = adapter
    }

    private fun configureObservers() {
        // LOADING shows the preloader and SUCCESS hides it and builds the tabs. A roundtrip error
        // always becomes an alert that goes back, while a one-way error goes through handleError
        // so a missing-trains or missing-places result can fall back to nearby trains.
        trainsViewModel.trainResponse.observe(this, Observer {
            it?.let { response ->
                when (response.status) {
                    Resource.NetworkStatus.SUCCESS -> {
                        hidePreloader()

                        setupTabLayout()
                    }
                    Resource.NetworkStatus.ERROR -> {
                        EventManager.logEvent(activity, "SearchGlobalError", tripViewModel.generateEventParams())
                        if (tripViewModel.isRoundtrip) {
                            AlertManager.showErrorAlert(activity!!, response.exception) {
                                appBarListener?.showAppBar()
                                activity?.onBackPressed()
                            }
                        } else {
                            handleError(response.exception)
                        }
                    }
                    Resource.NetworkStatus.LOADING -> {
                        showPreloader()
                    }
                }
            }
        })

        // Fires whenever the view model activates a segment. It stores that segment's session and
        // search IDs and refills the list, and in a roundtrip tab 0 is logged as departure and any
        // other tab as return.
        trainsViewModel.activeTrainSegment.observe(this, Observer {
            it?.let { segment ->
                setupSession(segment.sessionID, segment.searchID)
                setupTrainData(segment)
                // logs
                if (tripViewModel.isRoundtrip) {
                    if (trainsViewModel.currentTabPosition() == 0) {
                        EventManager.logEvent(activity, "SearchResultsPageDeparture", tripViewModel.generateEventParams())
                    } else {
                        EventManager.logEvent(activity, "SearchResultsPageReturn", tripViewModel.generateEventParams())
                    }
                } else {
                    EventManager.logEvent(activity, "SearchResultsPage", tripViewModel.generateEventParams())
                }
            }
        })

        // Keeps the highlighted tab in step when the view model changes the segment itself, such
        // as after a train is chosen on one leg.
        trainsViewModel.activeTabPosition.observe(this, Observer {
            it?.let { position ->
                tabLayout.getTabAt(position)?.select()
            }
        })

        // Result of the nearest-trains search started by handleError. Success hides the preloader,
        // resets the title and shows the alternatives, and an error shows an alert whose dismissal
        // goes back.
        trainsViewModel.errorTrainResponse.observe(this, Observer {
            it?.let { response ->
                when (response.status) {
                    Resource.NetworkStatus.SUCCESS -> {
                        hidePreloader()

                        setupTitle()
                        setupNearestTrains(response.data)
                    }
                    Resource.NetworkStatus.ERROR -> {
                        EventManager.logEvent(activity, "SuggestedResultsError", tripViewModel.generateEventParams())
                        AlertManager.showErrorAlert(context!!, response.exception) {
                            appBarListener?.showAppBar()
                            activity?.onBackPressed()
                        }
                    }
                    Resource.NetworkStatus.LOADING -> {
                        showPreloader()
                    }
                }
            }
        })

        // Segment chosen inside the error view through switchToErrorTabAt; it refills the list and
        // session like a normal segment but logs nothing.
        trainsViewModel.activeErrorSegment.observe(this, Observer { segment ->
            segment?.let {
                setupSession(segment.sessionID, segment.searchID)
                setupTrainData(segment)
            }
        })

        // Each tab carries its Date as a tag. A tab whose date equals a selected train's date
        // shows that train's number as its subtitle, and the match uses exact Date equality.
        trainsViewModel.selectedTrains.observe(this, Observer { trains ->
            if (isAdded && trains != null) {
                var i = 0
                val count = tabLayout.tabCount
                while (i < count) {
                    val tab = tabLayout.getTabAt(i)
                    val customView = tab?.customView as TabView
                    val tabTag = customView.tag as Date
                    val trainCount = trains.size
                    for (j in 0 until trainCount) {
                        if (trains[j].date == tabTag) {
                            customView.configureSubtitle(getString(R.string.train, trains[j].train.number))
                        }
                    }
                    i += 1
                }

                // Sorted ascending by date, so the earlier leg comes first in the shared trip
                // state.
                tripViewModel.selectedTrains = ArrayList(trains.sortedBy { it.date })

                if (tripViewModel.isRoundtrip) {
                    if (trainsViewModel.currentTabPosition() == 0) {
                        EventManager.logEvent(activity, "ChooseTrainButtonDeparture")
                    } else {
                        EventManager.logEvent(activity, "ChooseTrainButtonReturn")
                    }
                } else {
                    EventManager.logEvent(activity, "ChooseTrainButton")
                }

                // The summary opens only once every date has a train; otherwise the next tab is
                // chosen modulo the number of dates. With two dates, a pick on tab 0 moves to tab
                // 1, and a first pick on tab 1 gives (1 + 1) % 2 = 0.
                if (tripViewModel.isRoundtrip) {
                    if (tripViewModel.selectedTrains.size == tripViewModel.selectedDates.size) {
                        appBarListener?.removeView(tabLayout)
                        navigationListener?.pushFragment(TrainSummaryFragment())
                    } else {
                        val nextTab = (trainsViewModel.currentTabPosition() + 1) % tripViewModel.selectedDates.size
                        trainsViewModel.switchToSegment(nextTab)
                    }
                } else {
                    // A one-way trip goes straight to wagons, using the session ID that
                    // setupSession stored when the segment was shown.
                    val sessionID = SessionManager(activity!!).sessionID!!
                    val searchParams = tripViewModel.generateWagonSearchParams(sessionID)
                    appBarListener?.removeView(tabLayout)
                    navigationListener?.pushFragment(WagonsFragment.newInstance(searchParams))
                }
            }
        })
    }

    /**
     * Persists the IDs through SessionManager, where the one-way path in the selectedTrains
     * observer later reads the session ID.
     */
    private fun setupSession(sessionID: String, searchID: Int) {
        SessionManager(activity!!).sessionID = sessionID
        SessionManager(activity!!).searchID = searchID
    }

    /**
     * The app bar is hidden through post, so it runs as a later message on the view's thread
     * rather than inside the observer callback.
     */
    private fun showPreloader() {
        with(view!!.findViewById<PreloaderView>(R.id.preloaderView)) {
            visibility = View.VISIBLE
            setText(getString(R.string.preloading_trains))
            startAnimating()
            post {
                appBarListener?.hideAppBar()
            }
        }
    }

    private fun hidePreloader() {
        with(view!!.findViewById<PreloaderView>(R.id.preloaderView)) {
            visibility = View.GONE
            post {
                appBarListener?.showAppBar()
            }
        }
    }

    /**
     * Rebuilt from scratch on each successful search. Tabs and listeners are cleared first so
     * repeated results don't stack duplicate tabs or selection listeners, and the layout is hidden
     * for one-way trips.
     */
    private fun setupTabLayout() {
        tabLayout.visibility = if (tripViewModel.isRoundtrip) View.VISIBLE else View.GONE
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                trainsViewModel.switchToSegment(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })

        // One tab per selected date, titled with the "d MMMM" pattern. Trains already chosen for
        // that date restore its subtitle.
        for (i in 0 until tripViewModel.selectedDates.size) {
            val tab = TabView(activity!!)
            tab.configureTitle(tripViewModel.selectedDates[i].toString("d MMMM"))
            tab.tag = tripViewModel.selectedDates[i]

            trainsViewModel.selectedTrains.value?.forEach { train ->
                if (train.date == tripViewModel.selectedDates[i]) {
                    tab.configureSubtitle(getString(R.string.train, train.train.number))
                }
            }

            tabLayout.addTab(tabLayout.newTab().setCustomView(tab))
        }

        // Removing before adding keeps the same TabLayout from being attached to the app bar twice
        // when this runs again.
        appBarListener?.removeView(tabLayout)
        appBarListener?.addView(tabLayout)
    }

    /**
     * The title joins departure and arrival station names through the direction string. The
     * subtitle is the departure date alone for a one-way trip, or both dates joined through the
     * same string when a return date exists.
     */
    private fun setupTitle() {
        if (activity is AppCompatActivity) {
            setTitle(activity?.getString(R.string.direction, tripViewModel.departureStation?.stationName, tripViewModel.arrivalStation?.stationName))
            if (tripViewModel.returnDate == null) {
                setSubtitle(tripViewModel.departureDate?.let { it.toString("d MMMM") })
            } else {
                setSubtitle(activity?.getString(R.string.direction,
                        tripViewModel.departureDate?.let { it.toString("d MMMM") },
                        tripViewModel.returnDate?.let { it.toString("d MMMM") }))
            }
        }
    }

    /**
     * Both callbacks capture this segment, so a train picked from the list is recorded against the
     * date of the segment currently shown.
     */
    private fun setupTrainData(segment: TrainSegment) {
        adapter.updateTrains(segment.trains)
        adapter.notifyDataSetChanged()

        adapter.setSelectTrain { train ->
            trainsViewModel.selectTrain(train, segment.date)
        }

        // Leaving for the subscription screen removes the tab layout from the app bar, like every
        // other forward navigation here.
        adapter.setSubscribe { train ->
            appBarListener?.removeView(tabLayout)
            navigationListener?.pushFragment(TrainSubscriptionFragment.newInstance(train))
            EventManager.logEvent(activity, "LearnAboutPlacesButton")
        }

        with(view!!.findViewById<RecyclerView>(R.id.trainList)) {
            // The 0.25f delay is a fraction of the animation's duration between successive items,
            // applied the next time the list lays out its children.
            layoutAnimation = LayoutAnimationController(
                    AnimationUtils.loadAnimation(activity, R.anim.item_animation_from_bottom), 0.25f)
        }
    }

    /**
     * The raw error string is mapped to a TrainSearchError. Missing trains or places trigger a
     * search for nearby trains with the same params, and any other error shows an alert that
     * restores the app bar and goes back.
     */
    private fun handleError(error: String?) {
        when (TrainSearchError.create(error)) {
            TrainSearchError.NO_TRAINS, TrainSearchError.NO_PLACES -> {
                searchTrainError = TrainSearchError.create(error)
                trainsViewModel.searchNearestTrains(searchParams)
            }

            TrainSearchError.OTHER -> {
                AlertManager.showErrorAlert(context!!, error) {
                    appBarListener?.showAppBar()
                    activity?.onBackPressed()
                }
            }
        }
    }

    /**
     * Shows the error view with the alternatives; a tab chosen there switches error segments, and
     * restart goes back to the search form.
     */
    private fun setupNearestTrains(segments: ArrayList<TrainSegment>?) {
        with(view!!.findViewById<TrainErrorView>(R.id.trainErrorView)) {
            visibility = View.VISIBLE
            setSelectTab {
                trainsViewModel.switchToErrorTabAt(it)
            }

            setRestartSearch {
                activity?.onBackPressed()
            }

            configure(searchParams, searchTrainError, segments)
        }

        // A null segment list is logged as "not found", and a non-null one as a suggestions page,
        // separately for each error kind.
        if (searchTrainError == TrainSearchError.NO_PLACES) {
            if (segments == null) {
                EventManager.logEvent(activity, "SuggestedResultsNotFoundNoPlaces", tripViewModel.generateEventParams())
            } else {
                EventManager.logEvent(activity, "SuggestedResultsPageNoPlaces", tripViewModel.generateEventParams())
            }
        }
        if (searchTrainError == TrainSearchError.NO_TRAINS) {
            if (segments == null) {
                EventManager.logEvent(activity, "SuggestedResultsNotFoundNoTrains", tripViewModel.generateEventParams())
            } else {
                EventManager.logEvent(activity, "SuggestedResultsPageNoTrains", tripViewModel.generateEventParams())
            }
        }
    }

    companion object {
        private const val PARAMS = "params"

        /**
         * The only way to supply the params that onAttach reads, stored as a Serializable under
         * PARAMS.
         */
        fun newInstance(searchParams: TrainSearchParams): TrainsFragment {
            val fragment = TrainsFragment()
            val args = Bundle()
            args.putSerializable(PARAMS, searchParams)
            fragment.arguments = args
            return fragment
        }
    }
}
