/*
 * Shows train search results for a one-way or round-trip search. It drives the screen from
 * LiveData in a per-fragment TrainsViewModel and keeps stations, dates and chosen trains in a
 * TripViewModel shared with the activity. onViewCreated sets up the title, adapter and observers,
 * then either starts a search from the PARAMS argument or shows a pre-filtered segment directly. A
 * successful search stores the stations, builds one tab per selected date inside the host's app
 * bar and asks for neighbouring dates, while a "no trains" or "no places" error falls back to a
 * nearest-trains search shown in an error view. Each picked train is stored in TripViewModel, and
 * the screen then moves to the next tab, the summary or the wagon screen, taking its tab layout
 * out of the app bar before leaving.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import com.galnemex.extensionkit.differenceInDays
import com.galnemex.extensionkit.hide
import com.galnemex.extensionkit.listenAnimation
import com.galnemex.extensionkit.show
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import com.galnemex.networkkit.data.model.Result
import java.util.Date
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.connection.model.ResourceN
import kz.pelvevo.railway.constants.RemoteConfigValues
import kz.pelvevo.railway.databinding.FragmentTrainsBinding
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.connection.request.RouteParams
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.connection.response.NeighboringDateDto
import kz.pelvevo.railway.trip.trains.data.model.Direction
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchError
import kz.pelvevo.railway.trip.trains.data.model.TrainSegment
import kz.pelvevo.railway.trip.trains.ui.adapter.TrainsAdapter
import kz.pelvevo.railway.trip.trains.ui.adapter.TrainsAdapterNew
import kz.pelvevo.railway.trip.trains.ui.viewmodel.TrainsViewModel
import kz.pelvevo.railway.trip.utils.SessionManager
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.trip.wagons.fragment.WagonsFragment
import kz.pelvevo.railway.utils.AppBarListener
import kz.pelvevo.railway.utils.OnBackPressedListener
import kz.pelvevo.railway.views.TabView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrainsFragment : BaseFragment<FragmentTrainsBinding>(FragmentTrainsBinding::inflate),
    OnBackPressedListener {

    /**
     * Set in onAttach only when the host activity implements AppBarListener, and cleared in
     * onDetach; every app bar call is null-safe so a detached fragment does nothing.
     */
    var appBarListener: AppBarListener? = null

    /**
     * Read from remote config in onViewCreated before configureAdapter runs, so the lazy adapters
     * pick up the loaded value when they are first created rather than false.
     */
    private var showLabel: Boolean = false

    /**
     * Assigned only in handleTrainError just before the nearest-trains search; setupNearestTrains
     * reads it, so errorTrainResponse must not report success before that assignment or the
     * lateinit read throws.
     */
    private lateinit var searchTrainError: TrainSearchError

    /**
     * Shared with the activity and later screens, so stations, dates and chosen trains written
     * here stay available after navigating on.
     */
    private val tripViewModel: TripViewModel by sharedViewModel()
    private val trainsViewModel: TrainsViewModel by viewModel()

    /**
     * Built in code rather than in the layout because it is lent to the app bar through
     * appBarListener; being lazy, the same instance is the one later passed to removeView.
     */
    private val tabLayout: TabLayout by lazy { TabLayout(requireActivity()) }

    /**
     * Only one of the two adapters is used, chosen by RemoteConfigValues.trainCardNewDesign; each
     * receives showLabel at its first access.
     */
    private val trainsAdapter: TrainsAdapter by lazy {
        TrainsAdapter(requireActivity(), showLabel)
    }
    private val trainsAdapterNew: TrainsAdapterNew by lazy {
        TrainsAdapterNew(requireActivity(), showLabel)
    }

    /**
     * Present only for fragments made by newInstance; filteredTrains leaves it null.
     */
    private val searchParams: TrainSearchParams? by lazy {
        requireArguments().getParcelable(PARAMS)
    }

    /**
     * The filtered result handed back from the filter screen; when present, no network search is
     * run.
     */
    private val filteredSegment: TrainSegment? by lazy {
        requireArguments().getParcelable(FILTER_TRAIN_SEGMENT)
    }

    /**
     * The original, unfiltered segment kept next to the filtered one, so the filter screen can be
     * reopened on the full list.
     */
    private val segment: TrainSegment? by lazy {
        requireArguments().getParcelable(TRAIN_SEGMENT)
    }

    private val footerVisible: Boolean by lazy {
        RemoteConfigManager().getBoolean("rw_android_trains_footer_shown")
    }

    /**
     * The list adapter must follow the same flag as setupTrainData, otherwise trains would be
     * loaded into an adapter that is not attached. The footer is set up only after the list's
     * layout animation ends, and the isAdded check stops that late callback from touching a
     * removed fragment.
     */
    private fun configureAdapter() {
        with(binding) {
            if (RemoteConfigValues.trainCardNewDesign)
                trainList.adapter = trainsAdapterNew
            else
                trainList.adapter = trainsAdapter

            trainList.listenAnimation {
                if (isAdded) {
                    configureFooter()
                }
            }
        }
    }

    /**
     * The filter is offered only for one-way searches with more than two trains. For example,
     * three one-way trains show it; three trains with a return date, or two trains, hide it.
     */
    private fun configureFilter(segment: TrainSegment) {
        with(binding.filter) {
            visibility = if (segment.trains.count() > 2 && searchParams?.returnDate == null)
                View.VISIBLE
            else
                View.GONE

            // When this screen already shows a filtered result, it is popped first so that
            // filtered result screens do not pile up. The qualified name picks the property,
            // because the parameter shadows it.
            setOnClickListener {
                if (this@TrainsFragment.segment != null) {
                    navigationListener?.popFragment()
                }

                val next = FilterFragment.newInstance(segment)
                navigationListener?.pushFragment(next)
            }
        }
    }

    private fun configureFooter() {
        with(binding.footer) {
            // Without LinkMovementMethod the link in the footer text would not react to taps.
            urlForbes.movementMethod = LinkMovementMethod.getInstance()
            root.visibility = if (footerVisible) View.VISIBLE else View.GONE
        }
    }

    private fun configureObservers() {
        trainsViewModel.trainResponse.observe(viewLifecycleOwner) {
            when (it?.status) {
                // The first segment's direction supplies the stations; if it or its direction is
                // null, the screen backs out, but the steps below still run.
                ResourceN.NetworkStatus.SUCCESS -> {
                    (it.data as List<TrainSegment?>?)?.get(0)?.direction?.also { direction ->
                        setTripParams(direction)
                    } ?: requireActivity().onBackPressed()

                    hidePreloader()

                    // Runs after setTripParams so the title uses the stations just stored.
                    setupTitle()
                    setupTabLayout()

                    binding.trainErrorView.visibility = View.GONE

                    // Asks for neighbouring dates with the current search parameters; the answer
                    // arrives in neighboringDateResponse.
                    trainsViewModel.platformNearbyDates(tripViewModel.generateTrainSearchParams())
                }

                ResourceN.NetworkStatus.ERROR -> {
                    // Logged for every search failure before the error is told apart.
                    EventManager.logEvent(
                        activity,
                        "SearchGlobalError",
                        tripViewModel.generateEventParams()
                    )

                    // For a round trip the error is shown as an alert that closes the screen. A
                    // one-way search goes through handleTrainError, which may turn it into a
                    // nearest-trains search instead.
                    it.details?.exception?.let { error ->
                        if (tripViewModel.isRoundtrip()) {
                            AlertManager.showErrorAlert(
                                requireContext(),
                                getErrorMessage(error)
                            ) {
                                appBarListener?.showAppBar()
                                activity?.onBackPressed()
                            }
                        } else {
                            handleTrainError(error)
                        }
                    }
                }

                ResourceN.NetworkStatus.LOADING -> {
                    showPreloader()
                    // Jumps back to the top so new results are not opened halfway down the old
                    // list.
                    binding.nestedScrollView.scrollTo(0, 0)
                }

                else -> {}
            }
        }

        // The session and search ids are saved before the list is filled because the one-way wagon
        // navigation reads the session id back from SessionManager. The page event depends on
        // whether the departure tab (position 0) or the return tab is shown.
        trainsViewModel.activeTrainSegment.observe(viewLifecycleOwner) {
            it?.let { trainSegment ->
                setupSession(trainSegment.sessionId, trainSegment.searchId)
                setupTrainData(trainSegment)
                if (tripViewModel.isRoundtrip()) {
                    if (trainsViewModel.currentTabPosition() == 0) {
                        EventManager.logEvent(
                            activity,
                            "SearchResultsPageDeparture",
                            tripViewModel.generateEventParams()
                        )
                    } else {
                        EventManager.logEvent(
                            activity,
                            "SearchResultsPageReturn",
                            tripViewModel.generateEventParams()
                        )
                    }
                } else {
                    EventManager.logEvent(
                        activity,
                        "SearchResultsPage",
                        tripViewModel.generateEventParams()
                    )
                }
            }
        }

        // getTabAt returns null until setupTabLayout has built the tabs; in that case only the
        // round-trip title is updated.
        trainsViewModel.activeTabPosition.observe(viewLifecycleOwner) {
            it?.also { index ->
                tabLayout.getTabAt(index)?.select()

                if (tripViewModel.isRoundtrip()) {
                    setupRoundTripDirection(index)
                }
            }
        }

        // Carries the nearest-trains search started by handleTrainError. On success the
        // suggestions are shown and a neighbouring-date search starts from the first suggested
        // segment's date.
        trainsViewModel.errorTrainResponse.observe(viewLifecycleOwner) {
            when (it?.status) {
                ResourceN.NetworkStatus.SUCCESS -> {
                    hidePreloader()

                    setupTitle()
                    setupNearestTrains(it.data as ArrayList<TrainSegment>?)

                    (it.data as ArrayList<TrainSegment>?)?.let { trainSegments ->
                        startNeighboringSearch(trainSegments[0])
                    }
                }

                // Failure of the suggestion search is logged under its own event, and the callback
                // restores the app bar and leaves the screen.
                ResourceN.NetworkStatus.ERROR -> it.details?.also { details ->
                    handleError(details.exception, "SuggestedResultsError", tripViewModel.generateEventParams(), details) {
                        appBarListener?.showAppBar()
                        activity?.onBackPressed()
                    }
                }

                ResourceN.NetworkStatus.LOADING -> showPreloader()

                else -> {}
            }
        }

        // Fed by switchToErrorTabAt when a tab in the error view is picked, so that the list shows
        // that suggested segment.
        trainsViewModel.activeErrorSegment.observe(viewLifecycleOwner) {
            it?.let { trainSegment ->
                setupSession(trainSegment.sessionId, trainSegment.searchId)
                setupTrainData(trainSegment)
            }
        }

        trainsViewModel.selectedTrains.observe(viewLifecycleOwner) { selectedTrains ->
            if (isAdded && selectedTrains != null) {
                // Each tab's tag holds the Date set in setupTabLayout; a tab whose date matches a
                // chosen train gets that train's number as its subtitle.
                for (i in 0 until tabLayout.tabCount) {
                    val view = tabLayout.getTabAt(i)?.customView as TabView
                    val tabDate = view.tag as Date
                    for (train in selectedTrains) {
                        if (train.date == tabDate) {
                            view.configureSubtitle(getString(R.string.train, train.train.number))
                        }
                    }
                }
                // Sorting by date keeps the departure leg ahead of the return leg in
                // TripViewModel.
                val selectedList = selectedTrains.sortedBy { it.date }
                tripViewModel.setSelectedTrains(ArrayList(selectedList))

                if (tripViewModel.isRoundtrip()) {
                    if (trainsViewModel.currentTabPosition() == 0) {
                        EventManager.logEvent(
                            activity,
                            "ChooseTrainButtonDeparture"
                        )
                    } else {
                        EventManager.logEvent(
                            activity,
                            "ChooseTrainButtonReturn"
                        )
                    }
                } else {
                    EventManager.logEvent(activity, "ChooseTrainButton")
                }

                if (tripViewModel.isRoundtrip()) {
                    // Once there is one chosen train per selected date, every leg is covered and
                    // the summary opens. Otherwise the next tab is shown, wrapping with the
                    // modulo: with two dates and tab 1 active, (1 + 1) % 2 = 0 goes back to
                    // departure.
                    when (tripViewModel.selectedTrains.size) {
                        tripViewModel.selectedDates.size -> {
                            appBarListener?.removeView(tabLayout)
                            navigationListener?.pushFragment(TrainSummaryFragment())
                        }
                        else -> {
                            val position = (trainsViewModel.currentTabPosition() + 1) % tripViewModel.selectedDates.size
                            trainsViewModel.switchToSegment( position)
                        }
                    }
                } else {
                    // Relies on setupSession having stored the session id; the !! throws if none
                    // was saved.
                    val sessionId = SessionManager(requireActivity()).sessionID!!
                    val wagonSearchParams = tripViewModel.generateWagonSearchParams(sessionId)

                    // The tab layout is taken out of the app bar before leaving, because it
                    // belongs to this fragment.
                    appBarListener?.removeView(tabLayout)
                    navigationListener?.pushFragment(WagonsFragment.newInstance(wagonSearchParams))
                }
            }
        }

        // A null result is ignored. Success shows or hides the date strip depending on whether any
        // dates came back.
        trainsViewModel.neighboringDateResponse.observe(viewLifecycleOwner) { result ->
            result ?: return@observe

            when (result) {
                is Result.Success -> {
                    val response = result.data as NeighboringDateDto
                    response.neighboringDates?.also { list ->
                        if (list.isEmpty()) {
                            binding.nearbyDatesContainer.hide(0)
                        } else {
                            binding.nearbyDatesContainer.show(DEFAULT_DURATION)
                        }

                        binding.neighboringDates.configure(list)
                    }

                    // Picking a neighbouring date hides the strip, the Astana time note and the
                    // filter, clears the current results and starts a fresh search for that date.
                    binding.neighboringDates.setSelectDate { neighboringDate ->
                        binding.nearbyDatesContainer.hide(200)
                        binding.astanaTime.visibility = View.GONE
                        binding.filter.hide()
                        trainsViewModel.makeMainDataNull()

                        // Neighbouring dates arrive as yyyy-MM-dd strings.
                        val date = neighboringDate.departureDate.toDate("yyyy-MM-dd")

                        // Logged before the departure date changes, so the clicked offset is measured from the old date
                        sendEvents(date)
                        tripViewModel.departureDate = date
                        trainsViewModel.searchTrains(
                            tripViewModel.generateTrainSearchParams(),
                            RemoteConfigManager().getBoolean("rw_log_search_time")
                        )
                    }
                }
                is Result.Error -> {
                    EventManager.logEvent(
                        activity,
                        "Click+-3DaysError",
                        tripViewModel.generateEventParams()
                    )
                    // On failure the date strip is hidden at once (duration 0) rather than left
                    // showing stale dates.
                    binding.nearbyDatesContainer.hide(0)
                }
            }
        }

        trainsViewModel.loadingLD.observe(viewLifecycleOwner) {
            // A null value counts as not loading. The bar appears instantly and fades out over
            // DEFAULT_DURATION.
            if (it != null && it) {
                binding.progressBar.show(0)
            } else {
                binding.progressBar.hide(DEFAULT_DURATION)
            }
        }
    }

    /**
     * The error message is mapped to a TrainSearchError. NO_TRAINS and NO_PLACES store the kind
     * and ask for the nearest trains, whose result comes back through errorTrainResponse. OTHER
     * shows a generic error and leaves the screen.
     */
    private fun handleTrainError(error: Exception) {
        when (val searchError = TrainSearchError.create(getErrorMessage(error))) {
            TrainSearchError.NO_TRAINS, TrainSearchError.NO_PLACES -> {
                searchTrainError = searchError
                trainsViewModel.searchNearestTrains(tripViewModel.generateTrainSearchParams())
            }
            TrainSearchError.OTHER -> handleError(error) {
                appBarListener?.showAppBar()
                activity?.onBackPressed()
            }
        }
    }

    private fun hidePreloader() {
        with(binding.preloaderView) {
            visibility = View.GONE

            // Posting defers showing the app bar until the preloader view processes its message
            // queue, after the visibility change.
            post { appBarListener?.showAppBar() }
        }
    }

    /**
     * Logs two events with the same name. The second carries ClickedDay, the day difference
     * between the stored departure date and the clicked date, so it must run before departureDate
     * is replaced.
     */
    fun sendEvents(clickedDate: Date) {
        EventManager.logEvent(context, "+-3DaysClicked", tripViewModel.generateEventParams())
        EventManager.logEvent(context, "+-3DaysClicked", bundleOf(
            Pair(
                "ClickedDay",
                tripViewModel.departureDate!!.differenceInDays(clickedDate)
            )
        ))
    }

    /**
     * Maps wagon type titles to event names; any other title returns early and logs nothing.
     */
    private fun sendWagonTypeEvent(type: String) {
        val event = when (type) {
            "Мягкий" -> "ChooseSoftButton"
            "Люкс" -> "ChooseLuxButton"
            "Купе" -> "ChooseCoupeButton"
            "Плацкартный" -> "ChoosePlatzkartButton"
            "Сидячий" -> "ChooseSittedButton"
            "Общий" -> "ChooseCommonButton"
            else -> return
        }
        EventManager.logEvent(context, event)
    }

    private fun setTripParams(direction: Direction) {
        tripViewModel.departureStation = direction.stationFrom
        tripViewModel.arrivalStation = direction.stationTo
    }

    /**
     * The error view is wired so that its tabs switch between suggested segments and its restart
     * action goes back. A null segments list means no suggestion was found, so the date strip and
     * progress bar are hidden and the "not found" event for the stored error kind is logged.
     */
    private fun setupNearestTrains(segments: ArrayList<TrainSegment>?) {
        with (binding.trainErrorView) {
            visibility = View.VISIBLE

            setSelectTab { position -> trainsViewModel.switchToErrorTabAt(position) }
            setRestartSearch { activity?.onBackPressed() }
            configure(tripViewModel.generateTrainSearchParams(), searchTrainError, segments)
        }

        if (searchTrainError == TrainSearchError.NO_PLACES) {
            if (segments == null) {
                binding.nearbyDatesContainer.hide(0)
                binding.progressBar.hide(DEFAULT_DURATION)
                EventManager.logEvent(
                    activity,
                    "SuggestedResultsNotFoundNoPlaces",
                    tripViewModel.generateEventParams()
                )
            } else {
                EventManager.logEvent(
                    activity,
                    "SuggestedResultsPageNoPlaces",
                    tripViewModel.generateEventParams()
                )
            }
        }

        if (searchTrainError == TrainSearchError.NO_TRAINS) {
            if (segments == null) {
                binding.nearbyDatesContainer.hide(0)
                binding.progressBar.hide(DEFAULT_DURATION)
                EventManager.logEvent(
                    activity,
                    "SuggestedResultsNotFoundNoTrains",
                    tripViewModel.generateEventParams()
                )
            } else {
                EventManager.logEvent(
                    activity,
                    "SuggestedResultsPageNoTrains",
                    tripViewModel.generateEventParams()
                )
            }
        }
    }

    /**
     * Tab 0 is the outbound leg, titled from departure to arrival; any other index reverses the
     * stations for the return leg. Under the green header test the subtitle shows both dates in
     * the same direction format.
     */
    private fun setupRoundTripDirection(index: Int) {
        if (index == 0) {
            title = getString(
                R.string.direction,
                tripViewModel.departureStation?.nameFull,
                tripViewModel.arrivalStation?.nameFull
            )
        } else {
            title = activity?.getString(
                R.string.direction,
                tripViewModel.arrivalStation?.nameFull,
                tripViewModel.departureStation?.nameFull
            )
        }

        if (RemoteConfigValues.greenHeaderABTest) {
            subtitle = activity?.getString(
                R.string.direction,
                tripViewModel.departureDate?.toString("d MMMM"),
                tripViewModel.returnDate?.toString("d MMMM"),
            )
        }
    }

    /**
     * Stored through SessionManager so later screens, such as the one-way wagon step, can read the
     * ids.
     */
    private fun setupSession(sessionID: String?, searchID: Long) {
        SessionManager(requireActivity()).sessionID = sessionID
        SessionManager(requireActivity()).searchID = searchID
    }

    /**
     * Rebuilds the tabs from scratch: old tabs and listeners are cleared first, so a repeated
     * success (for example after picking a neighbouring date) neither duplicates tabs nor stacks
     * listeners.
     */
    private fun setupTabLayout() {
        if (RemoteConfigValues.greenHeaderABTest) {
            tabLayout.setSelectedTabIndicatorColor(requireContext().getCompatColor(R.color.green_55))
        }

        // Tabs are shown only for round trips, but they are still built and added for one-way
        // searches.
        tabLayout.visibility = if (tripViewModel.isRoundtrip()) View.VISIBLE else View.GONE

        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()

        val layoutColor = ContextCompat.getColor(requireContext(), R.color.secondary_layer_color)
        tabLayout.setBackgroundColor(layoutColor)

        // A tab picked by the user switches the shown segment and updates the direction title.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                trainsViewModel.switchToSegment(tab.position)
                setupRoundTripDirection(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        // One tab per selected date; the Date tag is what the selectedTrains observer matches
        // against, and subtitles are restored from trains already chosen.
        for (i in 0 until tripViewModel.selectedDates.size) {
            val custom = TabView(requireActivity())
            custom.setBackgroundColor(layoutColor)
            custom.configureTitle(tripViewModel.selectedDates[i].toString("d MMMM"))
            custom.tag = tripViewModel.selectedDates[i]

            trainsViewModel.selectedTrains.value?.let { selectedTrains ->
                for (train in selectedTrains) {
                    if (train.date == tripViewModel.selectedDates[i]) {
                        custom.configureSubtitle(getString(R.string.train, train.train.number))
                    }
                }
            }

            tabLayout.addTab(tabLayout.newTab().setCustomView(custom))
        }

        // Removing before adding keeps the same view from being added to the app bar twice, since
        // a view can have only one parent.
        appBarListener?.removeView(tabLayout)
        appBarListener?.addView(tabLayout)
    }

    /**
     * The subtitle is the departure date for a one-way trip, or "departure – return" through the
     * direction string for a round trip.
     */
    private fun setupTitle() {
        if (activity is AppCompatActivity) {
            title = activity?.getString(
                R.string.direction,
                tripViewModel.departureStation?.nameFull,
                tripViewModel.arrivalStation?.nameFull
            )

            subtitle = if (tripViewModel.returnDate == null) {
                tripViewModel.departureDate?.toString("d MMMM")
            } else {
                activity?.getString(
                    R.string.direction,
                    tripViewModel.departureDate?.toString("d MMMM"),
                    tripViewModel.returnDate?.toString("d MMMM"),
                )
            }
        }
    }

    /**
     * The filter is built on the original segment when one was passed in, so filtering always
     * starts from the full list. Both adapter branches wire the same callbacks, and a train tapped
     * as a whole is chosen with its first wagon's type as the default.
     */
    private fun setupTrainData(trainSegment: TrainSegment) {
        configureFilter(segment ?: trainSegment)

        if (RemoteConfigValues.trainCardNewDesign) {
            with (trainsAdapterNew) {
                updateTrains(trainSegment)
                notifyDataSetChanged()

                setSelectTrain { train ->
                    trainsViewModel.selectTrain(
                        train,
                        trainSegment.date,
                        train.wagons?.firstOrNull()?.typeTitle
                    )

                    if (train.isCheapest || train.isFastest) {
                        EventManager.logEvent(this@TrainsFragment.context, "ChooseTrainTheMostButton")
                    }
                }
                setSubscribe { train ->
                    appBarListener?.removeView(tabLayout)
                    navigationListener?.pushFragment(TrainSubscriptionFragment.newInstance(train))
                    EventManager.logEvent(activity, "LearnAboutPlacesButton")
                }
                // The route dialog is a child fragment that receives the train number and its
                // departure date as yyyy-MM-dd; both are asserted non-null.
                setSelectRoute {
                    val fragment = RouteFragment()
                    fragment.arguments = bundleOf(
                        PARAMS to RouteParams(it.number!!, it.departureDate!!.toString("yyyy-MM-dd"))
                    )
                    fragment.show(childFragmentManager, fragment.tag)
                    EventManager.logEvent(activity, "ClickRouteButton")
                }

                setSelectWagonType { wagonType, train ->
                    trainsViewModel.selectTrain(train, trainSegment.date, wagonType)
                    sendWagonTypeEvent(wagonType)
                }
            }
        } else {
            with (trainsAdapter) {
                updateTrains(trainSegment)
                notifyDataSetChanged()

                setSelectTrain { train ->
                    trainsViewModel.selectTrain(
                        train,
                        trainSegment.date,
                        train.wagons?.firstOrNull()?.typeTitle
                    )
                    if (train.isCheapest || train.isFastest) {
                        EventManager.logEvent(this@TrainsFragment.context, "ChooseTrainTheMostButton")
                    }
                }
                setSubscribe { train ->
                    appBarListener?.removeView(tabLayout)
                    navigationListener?.pushFragment(TrainSubscriptionFragment.newInstance(train))
                    EventManager.logEvent(activity, "LearnAboutPlacesButton")
                }
                setSelectRoute {
                    val fragment = RouteFragment()
                    fragment.arguments = bundleOf(
                        PARAMS to RouteParams(it.number!!, it.departureDate!!.toString("yyyy-MM-dd"))
                    )
                    fragment.show(childFragmentManager, fragment.tag)
                    EventManager.logEvent(activity, "ClickRouteButton")
                }

                setSelectWagonType { wagonType, train ->
                    trainsViewModel.selectTrain(train, trainSegment.date, wagonType)
                    sendWagonTypeEvent(wagonType)
                }
            }
        }

        // Setting the layout animation again on every update replays it, and its end is what
        // triggers configureFooter.
        binding.trainList.layoutAnimation = AnimationUtils .loadLayoutAnimation(activity, R.anim.layout_animation_from_bottom)
        binding.astanaTime.visibility = if (trainSegment.showAstanaTime) View.VISIBLE else View.GONE
    }


    private fun showPreloader() {
        with(binding.preloaderView) {
            visibility = View.VISIBLE
            setText(getString(R.string.preloading_trains))
            startAnimating()

            // Hiding the app bar is posted to the preloader view's queue, like the show in
            // hidePreloader.
            post { appBarListener?.hideAppBar() }
        }
    }

    /**
     * Builds the search parameters from TripViewModel, then sets the departure date to the
     * suggested segment's date before requesting neighbouring dates.
     */
    private fun startNeighboringSearch(segment: TrainSegment) {
        with (tripViewModel.generateTrainSearchParams()) {
            departureDate = segment.date
            trainsViewModel.platformNearbyDates(this)
        }
    }

    /**
     * Registers for back presses only with MainActivity. A host that is not an AppBarListener
     * makes the fragment back out straight away.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            context.addOnBackPressedListener(this)
        }

        if (context is AppBarListener) {
            appBarListener = context
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * The app bar is restored and the tabs removed only while the fragment is added. The pop
     * happens in every case.
     */
    override fun onBackPressed() {
        if (isAdded) {
            appBarListener?.showAppBar()
            appBarListener?.removeView(tabLayout)
        }
        navigationListener?.popFragment()
    }

    /**
     * Undoes the registration made in onAttach and drops the listener reference.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as MainActivity).removeOnBackPressedListener(this)
        appBarListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventManager.logAppsFlyerEvent(requireContext(), "rw_SearchResults")

        with (RemoteConfigManager()) {
            // showLabel must be set before configureAdapter creates an adapter.
            showLabel = getBoolean("show_train_label")
            val logSearchTime = getBoolean("rw_log_search_time")

            setupTitle()
            configureAdapter()
            // Observers are registered before the search starts, so its LOADING state already
            // shows the preloader.
            configureObservers()

            // A filtered segment is shown directly with no network call. Otherwise searchParams is
            // asserted non-null, which holds for fragments made by newInstance.
            if (filteredSegment == null) {
                trainsViewModel.searchTrains(searchParams!!, logSearchTime)
            } else {
                setupTrainData(filteredSegment!!)
            }
        }
    }

    companion object {
        private const val PARAMS = "params"
        private const val FILTER_TRAIN_SEGMENT = "filter"
        private const val TRAIN_SEGMENT = "segment"

        private const val DEFAULT_DURATION = 200L
        private const val ZERO_DURATION = 0L

        /**
         * Carries both the original and the filtered segment but no search parameters, so
         * searchParams stays null and no search is run.
         */
        fun filteredTrains(segment: TrainSegment, filteredSegment: TrainSegment) = TrainsFragment().apply {
            arguments = bundleOf(
                Pair(FILTER_TRAIN_SEGMENT, filteredSegment),
                Pair(TRAIN_SEGMENT, segment)
            )
        }

        /**
         * Creates a fragment that starts a fresh search with the given parameters in
         * onViewCreated.
         */
        fun newInstance(searchParams: TrainSearchParams) = TrainsFragment().apply {
            arguments = bundleOf(Pair(PARAMS, searchParams))
        }
    }
}
