/*
 * Shows the train search results for one route and day, and hands the chosen train or transfer
 * pair on to the wagon screens. The search starts in onViewCreated with the parameters read in
 * onCreate. NewTrainsViewModel answers through LiveData states, and the large observer turns each
 * state into list rows, an error view, a suggestion view or transfer cards. The shared
 * TripViewModel carries the trip across screens: the date, stations, selected trains and the
 * transfer flag are written to it before the next screen is pushed. Filters and sorting go through
 * NewFilterViewModel, whose changedTrains output rebuilds the same row buffer the search observer
 * fills.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.galnemex.extensionkit.differenceInDays
import com.galnemex.extensionkit.hide
import com.galnemex.extensionkit.listenAnimation
import com.galnemex.extensionkit.show
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentNewTrainsBinding
import kz.pelvevo.railway.extensions.getIdentifier
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.reviews.TrainReviewsBottomSheet
import kz.pelvevo.railway.trip.connection.request.RouteParams
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.trains.data.model.AlternativeTrains
import kz.pelvevo.railway.trip.trains.data.model.NewSearchResponse
import kz.pelvevo.railway.trip.trains.data.model.SelectedTrain
import kz.pelvevo.railway.trip.trains.data.model.SortType
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionType
import kz.pelvevo.railway.trip.trains.data.model.TrainItem
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchError
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kz.pelvevo.railway.trip.trains.data.model.TrainSplitSearchCombinations
import kz.pelvevo.railway.trip.trains.ui.viewmodel.NearbyDatesState
import kz.pelvevo.railway.trip.trains.ui.viewmodel.NewFilterViewModel
import kz.pelvevo.railway.trip.trains.ui.viewmodel.NewTrainsViewModel
import kz.pelvevo.railway.trip.trains.ui.viewmodel.TrainSearchState
import kz.pelvevo.railway.trip.utils.getAppInfo
import kz.pelvevo.railway.trip.trains.ui.views.SalesStartView
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.trip.wagons.fragment.WagonsFragment
import kz.pelvevo.railway.trip.wagons.transfers.CarsSearchParams
import kz.pelvevo.railway.trip.wagons.transfers.TransferCarsFragment
import kz.pelvevo.railway.utils.AppBarListener
import kz.pelvevo.railway.web.WebViewFragment
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Needs its arguments from newInstance, because onCreate reads the search parameters from them.
 */
class NewTrainsFragment : BaseFragment<FragmentNewTrainsBinding>(
    FragmentNewTrainsBinding::inflate,
) {

    /**
     * Scoped to the activity, so the trip state written here is still there when the wagon,
     * transfer or flights screens are open and after coming back.
     */
    private val tripViewModel by sharedViewModel<TripViewModel>()
    private val newTrainsViewModel by viewModel<NewTrainsViewModel>()
    /**
     * The delegate resolves lazily on first use, so the trains list it gets as a parameter is
     * already constructed by then.
     */
    private val newFilterViewModel by viewModel<NewFilterViewModel> { parametersOf(trains) }

    /**
     * Set only in onCreate from the arguments; without arguments it stays unset and the first read
     * in onViewCreated throws.
     */
    private lateinit var searchParams: TrainSearchParams
    /**
     * Written before the error view is configured with it; every path in this fragment sets
     * NO_TRAINS.
     */
    private lateinit var searchTrainError: TrainSearchError
    /**
     * Remembers whether the last Success asked for the alternative-search row, so the
     * changedTrains observer can append that row again after filtering or sorting.
     */
    private var showAlternative = false
    /**
     * Passed to both checkbox filters and re-applied after each Success, so a sort picked earlier
     * survives a new search or a filter change.
     */
    private var selectedSort = SortType.SORT_BY_PLACES
    /**
     * Raw results of the last successful search, cleared and refilled on every Success.
     */
    private val trains = arrayListOf<TrainSearchResult>()

    private val redesignedAdapter by lazy {
        RedesignedAdapterProvider()
    }
    /**
     * Evaluated once; a null activity gives null, while a host that does not implement
     * AppBarListener makes the cast throw.
     */
    private val appBarListener: AppBarListener? by lazy {
        activity as AppBarListener?
    }
    /**
     * Computed once on first access, then reused for every footer refresh.
     */
    private val footerVisible: Boolean by lazy {
        FooterVisibleProvider()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The !! throws if the bundle has no value under PARAMS.
            searchParams = it.getParcelable(PARAMS)!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventManager.logAppsFlyerEvent(requireContext(), "rw_SearchResults")

        // The listeners and observers are set up before the search starts, so the first result
        // always finds them ready.
        initUI()
        configureAdapter()
        configureObservers()

        // The day the trip holds: a nearby day chosen before the seats or the flights page were opened.
        newTrainsViewModel.searchTrains(searchParams.copy(from = tripViewModel.departureDate ?: searchParams.from))
        // When the shared flag is set, showAlert shows the snackbar and clears the flag, and the
        // wagon screen is pushed again from the trip state.
        if (tripViewModel.returnedBack) {
            showAlert()
            val params = tripViewModel.generateWagonSearchParams("", true)
            navigationListener?.pushFragment(WagonsFragment.newInstance(params))
        }
    }

    private fun configureAdapter() = with(binding) {
        trainList.adapter = redesignedAdapter
        // The footer is set only after the list animation finishes, and only while the fragment is
        // still attached.
        trainList.listenAnimation {
            if (isAdded)
                configureFooter()
        }
    }

    private fun configureFooter() = with(binding) {
        footer.urlForbes.movementMethod = LinkMovementMethod.getInstance() // make link clickable
        // Only the footer's visibility depends on the lazy value; the link text is made clickable
        // on every call.
        footer.root.isVisible = footerVisible
    }

    /**
     * A single row buffer shared by both observers and handed to the adapter; each rebuild clears
     * it first, so rows never pile up between states.
     */
    private val trainItems = ArrayList<TrainItem>()

    private fun configureObservers() = with(binding) {
        // Fires after filter, sort or checkbox changes. It rebuilds the rows from the filtered
        // trains and re-adds the alternative row when the last Success asked for it.
        newFilterViewModel.changedTrains.observe(viewLifecycleOwner) {
            trainItems.clear()
            it.forEach { train ->
                trainItems.add(TrainItem(TrainItem.TRAIN_LIST_ITEM, train))
            }
            if (showAlternative) {
                EventManager.logEvent(requireContext(), "AlternativeSearchShown")
                trainItems.add(TrainItem(TrainItem.ALTERNATIVE_SEARCH_ITEM))
            }
            redesignedAdapter.updateTrainItems(trainItems)
            // The whole list is redrawn because the buffer is replaced in one piece.
            redesignedAdapter.notifyDataSetChanged()
        }

        newTrainsViewModel.trainSearchState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TrainSearchState.Success -> {
                    // The stored results are refreshed before filter() and sort() run further
                    // down.
                    trains.clear()
                    trains.addAll(state.data.trainSearchResults)
                    trainItems.clear()
                    // Resets leftovers from an earlier Empty or SuggestedSearch state, so the
                    // alternative views stay hidden unless this result asks for them.
                    showAlternative = false
                    alternativeTripInfo.isVisible = false
                    alternativeTrainsButton.isVisible = false
                    state.data.trainSearchResults.forEach { item ->
                        trainItems.add(TrainItem(TrainItem.TRAIN_LIST_ITEM, item))
                    }
                    if (state.showAlternativeSearch) {
                        showAlternative = true
                        trainItems.add(TrainItem(TrainItem.ALTERNATIVE_SEARCH_ITEM))
                    }
                    setupTitle(state.data)
                    // The Talgo filter flag and the parent's alternative trains come from this
                    // result, and the adapter's click callbacks are set up with them.
                    setupTrainData(
                        trainItems = trainItems,
                        showTalgoFilter = state.showTalgoFilter,
                        alternativeTrains = state.data.parent?.alternativeTrains,
                    )
                    // Filtering first and then sorting with the remembered sort produces a
                    // changedTrains update, which rebuilds the rows a second time in the chosen
                    // order.
                    newFilterViewModel.filter()
                    newFilterViewModel.sort(selectedSort)
                    trainErrorView.isVisible = false
                    trainList.isVisible = true
                    astanaTime.isVisible = state.showAstanaTime
                    EventManager.logEvent(
                        context,
                        "SearchResultsPage",
                        tripViewModel.generateEventParams(),
                    )
                    setTripParams(state.data)
                    // The flights link is only set up when the remote config flag is on.
                    if (RemoteConfigManager().getBoolean("rw_android_show_flights_search")) {
                        setAviaSearchLayout(state.data.aviaSearchLink)
                    }
                    showSubscriptionOffer(state.data)
                }
                is TrainSearchState.Empty -> {
                    // With no trains, the list, timezone note, footer and new filter are all
                    // hidden before deciding between the alternative suggestion and the error
                    // view.
                    searchTrainError = TrainSearchError.NO_TRAINS
                    footer.root.isVisible = false
                    trainList.isVisible = false
                    astanaTime.isVisible = false
                    newFilter.isVisible = false
                    with(state) {
                        // The alternative suggestion needs all three: the flag, non-blank station
                        // names and a non-empty result list. Failing any one, the error view shows
                        // instead, and its restart button pops this screen.
                        if (showAlternativeSearch &&
                            !stationNames.isNullOrBlank() &&
                            !trainSearchResults.isNullOrEmpty()
                        ) {
                            suggestAlternativeTrains(stationNames, trainSearchResults)
                        } else {
                            alternativeTripInfo.isVisible = false
                            alternativeTrainsButton.isVisible = false
                            with(trainErrorView) {
                                hideSuggestedSearchError()
                                isVisible = true
                                setRestartSearch {
                                    popFragment()
                                }
                                configure(tripViewModel.generateTrainSearchParams(), searchTrainError)
                            }
                        }
                    }
                    setupTitle(state.data)
                    setTripParams(state.data)
                    showSubscriptionOffer(state.data)
                    EventManager.logEvent(context, "SuggestedResultsNotFoundNoTrains", tripViewModel.generateEventParams())
                    // Nearby days can also be picked from the empty state. sendEvents runs before
                    // the date is overwritten, so its day difference is measured from the old
                    // date.
                    neighboringDates.setSelectDate { date: Date ->
                        sendEvents(date)
                        neighboringDates.selectDate(date)

                        // Stored in the shared trip state, which is also the date onViewCreated
                        // searches with if the view is recreated.
                        tripViewModel.departureDate = date

                        newTrainsViewModel.searchTrains(tripViewModel.generateTrainSearchParams())
                    }
                }
                is TrainSearchState.Filtered -> {
                    // Rebuilds the rows from the filtered trains only, without the alternative
                    // row, and its filter button opens the sheet over the state's full results.
                    trainItems.clear()
                    state.filteredTrains.forEach { train ->
                        trainItems.add(TrainItem(TrainItem.TRAIN_LIST_ITEM, train))
                    }
                    // Called with the default arguments, so the Talgo filter is never hidden on
                    // this path.
                    setupTrainData(trainItems)
                    filter.isVisible = true
                    filter.setOnClickListener {
                        NewFilterFragment.newInstance(state.trainSearchResults)
                            .show(childFragmentManager, NewFilterFragment::class.java.toString())
                    }
                    alternativeTripInfo.isVisible = false
                    alternativeTrainsButton.isVisible = false
                }
                is TrainSearchState.SuggestedSearch -> {
                    with(state) {
                        // Uses the same three conditions as the Empty state. When they hold,
                        // return@observe skips the suggested-search view and its hiding of the
                        // alternative views.
                        if (showAlternativeSearch &&
                            !stationNames.isNullOrBlank() &&
                            !trainSearchResults.isNullOrEmpty()
                        ) {
                            searchTrainError = TrainSearchError.NO_TRAINS
                            footer.root.isVisible = false
                            trainList.isVisible = false
                            setupTitle(data)
                            suggestAlternativeTrains(stationNames, trainSearchResults)
                            return@observe
                        }
                    }
                    suggestAnotherSearch(state.data)
                    alternativeTripInfo.isVisible = false
                    alternativeTrainsButton.isVisible = false
                }
                is TrainSearchState.Transfer -> {
                    // The transfer cards replace the list and error view; see
                    // showTransferCombinations.
                    showTransferCombinations(state.transfers)
                    alternativeTripInfo.isVisible = false
                    alternativeTrainsButton.isVisible = false
                }
                is TrainSearchState.Error -> {
                    alternativeTripInfo.isVisible = false
                    alternativeTrainsButton.isVisible = false
                    // popFragment is handed to handleError as the callback to run.
                    handleError(exception = state.error.exception, errorRequest = state.error) {
                        popFragment()
                    }
                    // The event bundle is built from the exception message by generateEventParams
                    // below.
                    EventManager.logEvent(context, "SearchGlobalErrorPlatform", state.error.exception.generateEventParams())
                }
            }
        }
        // While loading, the preloader covers the screen and the old filter button is hidden. When
        // loading ends, the page scrolls back to the top before the preloader goes away.
        newTrainsViewModel.trainsLoading.observe(viewLifecycleOwner) {
            if (it) {
                showPreloader()
                binding.filter.isVisible = false
            } else {
                nestedScrollView.scrollTo(0, 0)
                hidePreloader()
            }
        }
        newTrainsViewModel.nearbyDatesState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is NearbyDatesState.Success -> {
                    // With no nearby days, the strip is hidden at once with zero duration;
                    // otherwise it slides in over DEFAULT_DURATION. It is configured in both
                    // cases.
                    if (state.data.trainSearches.isEmpty()) {
                        neighboringDates.hide(ZERO_DURATION)
                        nearbyDatesContainer.isVisible = false
                    } else {
                        nearbyDatesContainer.isVisible = true
                        neighboringDates.show(DEFAULT_DURATION)
                    }
                    neighboringDates.configure(state.data.trainSearches)
                    // Same flow as the empty-state listener: log, mark the day, store it as the
                    // trip date, then search again.
                    neighboringDates.setSelectDate { date: Date ->
                        sendEvents(date)
                        neighboringDates.selectDate(date)

                        tripViewModel.departureDate = date

                        newTrainsViewModel.searchTrains(tripViewModel.generateTrainSearchParams())
                    }
                }
                is NearbyDatesState.Error -> {
                    // On failure the strip is hidden with no animation, so no stale days stay
                    // tappable.
                    EventManager.logEvent(activity, "Click+-3DaysError", tripViewModel.generateEventParams())
                    neighboringDates.hide(ZERO_DURATION)
                    nearbyDatesContainer.isVisible = false
                }
            }
        }
        newTrainsViewModel.nearbyDatesLoading.observe(viewLifecycleOwner) {
            with(shimmerContainer) {
                // The shimmer runs only while visible, and stops when nearby dates finish loading.
                if (it) startShimmer() else stopShimmer()
                isVisible = it
            }
        }
    }

    /**
     * Logs the tap twice under one event name: once with the trip parameters, and once with the
     * day difference between the stored departure date and the clicked one. It must run before
     * departureDate is overwritten, and the !! throws if no date is stored.
     */
    private fun sendEvents(clickedDate: Date) {
        EventManager.logEvent(context, "+-3DaysClicked", tripViewModel.generateEventParams())

        val bundle = Bundle()
        bundle.putInt("ClickedDay", differenceInDays(tripViewModel.departureDate!!, clickedDate))
        EventManager.logEvent(context, "+-3DaysClicked", bundle)
    }

    private fun setAviaSearchLayout(aviaSearchLink: String?) = with(binding) {
        // Null or empty links set up nothing, so the flights layout keeps its previous visibility.
        if (aviaSearchLink.isNullOrEmpty().not()) {
            val appInfo =
                getAppInfo(requireContext(), AVIA_PACKAGE_NAME)
            // Always true here, because the enclosing check already passed.
            aviaSearchLayout.isVisible = aviaSearchLink.isNullOrEmpty().not()

            if (aviaSearchLayout.visibility == View.VISIBLE) EventManager.logEvent(
                requireContext(),
                "AviaSearchButtonShown"
            )

            binding.searchAviaButton.setOnClickListener {
                if (binding.aviaSearchLayout.visibility == View.VISIBLE) EventManager.logEvent(
                    requireContext(),
                    "AviaSearchButtonClick"
                )

                if (!appInfo.first) {
                    navigationListener?.pushFragment(
                        WebViewFragment.newInstance(
                            aviaSearchLink,
                            requireContext().getString(R.string.avia_web_view_title)
                        )
                    )
                } else {
                    AlertDialog.Builder(requireContext(), R.style.AlertDialogStyleGreen55)
                        .setTitle(requireContext().getString(R.string.avia_dialog_title))
                        .setPositiveButton(requireContext().getString(R.string.avia_dialog_open)) { _, _ ->
                            setAviaSearchLayoutDialogOpen(aviaSearchLink)
                        }
                        .setNegativeButton(requireContext().getString(R.string.avia_dialog_dont_open)) { dialogInterface, _ ->
                            setAviaSearchLayoutDialogDontOpen(
                                dialogInterface
                            )
                        }
                        .show()

                }
            }
        }
    }

    private fun setAviaSearchLayoutDialogOpen(aviaSearchLink: String?) {
        // ACTION_VIEW lets the system pick the activity for the link's scheme; startActivity
        // throws ActivityNotFoundException if none handles it.
        val customScheme = Uri.parse(aviaSearchLink)
        startActivity(Intent(Intent.ACTION_VIEW, customScheme))
    }

    private fun setAviaSearchLayoutDialogDontOpen(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    /**
     * The stations from the response go into the shared trip state for the later screens.
     */
    private fun setTripParams(response: NewSearchResponse) {
        with(tripViewModel) {
            departureStation = response.direction.stationFrom
            arrivalStation = response.direction.stationTo
        }
    }

    /**
     * The title and subtitle are set only when the host is an AppCompatActivity. The subtitle is
     * the trip date as day and month name, or null when no date is stored.
     */
    private fun setupTitle(response: NewSearchResponse) {
        if (activity is AppCompatActivity) {
            setTitle(
                getString(
                    R.string.direction,
                    response.direction.stationFrom.nameShort,
                    response.direction.stationTo.nameShort,
                )
            )
            setSubtitle(tripViewModel.departureDate?.toString("d MMMM"))
        }
    }

    /**
     * Success passes its own Talgo flag and alternative trains; Filtered uses the defaults, which
     * keep the Talgo filter and pass no alternatives.
     */
    private fun setupTrainData(
        trainItems: List<TrainItem>,
        showTalgoFilter: Boolean = true,
        alternativeTrains: List<AlternativeTrains>? = null,
    ) {
        redesignedAdapter.updateTrainItems(trainItems)
        redesignedAdapter.notifyDataSetChanged()
        // The whole train is selected with the variant of its first car summary, so a train with
        // no car summaries would throw here. The trip is marked as not a transfer before the wagon
        // screen is pushed.
        redesignedAdapter.selectTrain = { train ->
            // analytics
            if (train.isCheapest || train.isFastest) EventManager.logEvent(context, "ChooseTrainTheMostButton")
            EventManager.logEvent(activity, "ChooseTrainButton")

            // logic
            tripViewModel.selectedTrains = arrayListOf(train.toSelectedTrain(train.carSummaries.first().variant.name))
            tripViewModel.transferSearch = false
            tripViewModel.tripDirection = train.tripDirection
            val wagonSearchParams =
                tripViewModel.generateWagonSearchParams("", true)

            navigationListener?.pushFragment(
                WagonsFragment.newInstance(wagonSearchParams),
            )
        }

        // The departure string is parsed and formatted again with yyyy-MM-dd, so the route sheet
        // gets only the day part.
        redesignedAdapter.selectRoute = { train ->
            with(RouteFragment()) {
                arguments = bundleOf(
                    PARAMS to RouteParams(
                        train.trainInfo.techNumber,
                        train.departureDateTimeStr.toDate("yyyy-MM-dd").toString("yyyy-MM-dd"),
                        train.trainInfo.generalInfo,
                    ),
                )
                show(this@NewTrainsFragment.childFragmentManager, this@NewTrainsFragment::class.java.simpleName)
            }

            EventManager.logEvent(activity, "ClickRouteButton")
        }

        // The same as selectTrain, but it uses the tapped wagon type in place of the first variant
        // and logs a type-specific event.
        redesignedAdapter.selectCarType = { wagonType, train ->
            sendWagonTypeEvent(wagonType)
            tripViewModel.selectedTrains = arrayListOf(train.toSelectedTrain(wagonType))
            tripViewModel.transferSearch = false

            val wagonSearchParams =
                tripViewModel.generateWagonSearchParams("", true)

            navigationListener?.pushFragment(
                WagonsFragment.newInstance(wagonSearchParams),
            )
        }
        redesignedAdapter.rateClickedListener = { trainNumber, departureStation, arrivalStation ->
            val reviewsSheet = TrainReviewsBottomSheet.newInstance(trainNumber, departureStation, arrivalStation)
            reviewsSheet.show(childFragmentManager, reviewsSheet.getIdentifier())
        }
        // Each call builds a new listener object bound to this result's alternative trains.
        redesignedAdapter.alterNativeClickListener =
            alternativeClickListener(alternativeTrains, this)

        redesignedAdapter.subscribe = { train ->
            navigationListener?.pushFragment(TrainSubscriptionFragment.newInstancePlatform(train))

            EventManager.logEvent(activity, "LearnAboutPlacesButton")
        }

        with(binding) {
            // set layout animation
            trainList.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom)

            // Only real train rows are collected, and the alternative row is skipped; train rows
            // are expected to carry a train, or the !! throws.
            val filteredTrains = arrayListOf<TrainSearchResult>()

            trainItems.forEach {
                if (it.itemType == TrainItem.TRAIN_LIST_ITEM) {
                    filteredTrains.add(it.train!!)
                }
            }

            // For example, 3 train rows go past the limit of 2, so the filters are shown. With 2
            // or fewer rows, this method leaves the filter views as they are.
            if (filteredTrains.size > MAX_TRAINS_WITHOUT_FILTERS) {
                initFilters()
                binding.filter.setOnClickListener {
                    NewFilterFragment.newInstance(filteredTrains)
                        .show(childFragmentManager, NewFilterFragment::class.java.toString())
                }
                // The Talgo filter is only ever hidden here, never shown again.
                if (!showTalgoFilter) {
                    talgoFilter.isVisible = false
                }
            }
        }
    }

    /** A day without a free seat on the route offers the subscription sheet: the wait list or the start of sales. */
    private fun showSubscriptionOffer(data: NewSearchResponse) = with(binding.root.findViewById<SalesStartView>(R.id.salesStart)) {
        // Visible only when no train has a car summary with free seats. An empty result list also
        // makes none() true, so the offer shows then too.
        isVisible = data.trainSearchResults.none { train -> train.carSummaries.any { it.freeSeatsTotalCount > 0 } }
        // The response's yyyy-MM-dd departure date is shown as day, month name and weekday.
        configure(data.departureDate.toDate("yyyy-MM-dd").toString("d MMMM, EEEE"))
        setSubscribe {
            SubscriptionOptionBottomSheetFragment.newInstance(
                SubscriptionType.GeneralSubscription(data.id.toLong(), data.trainSearchResults)
            ).show(childFragmentManager, SubscriptionOptionBottomSheetFragment::class.java.name)
        }
    }

    private fun initFilters() {
        with(binding) {
            // A remote config value of 1 shows the new filter button; any other value, including
            // an unset one, shows the old one.
            when (RemoteConfigManager().getInt("rw_android_new_filter")) {
                1 -> newFilter.isVisible = true
                else -> filter.isVisible = true
            }
        }
    }

    private fun initUI() {
        with(binding) {
            // Filter
            talgoFilter.run {
                // The tint follows the checked state, green when checked and grey otherwise. The
                // state and the current sort go to the filter view model, whose result arrives
                // through changedTrains.
                setOnClickListener {
                    binding.talgoFilter.buttonTintList = if (isChecked) {
                        ContextCompat.getColorStateList(requireContext(), R.color.green_main)
                    } else {
                        ContextCompat.getColorStateList(requireContext(), R.color.grey_db)
                    }
                    EventManager.logEvent(requireContext(), "FilterLowerSeats")
                    newFilterViewModel.filterTalgo(binding.talgoFilter.isChecked, selectedSort)
                }
            }

            // Works the same as the Talgo checkbox, but for lower seats.
            lowerSeatsFilter.run {
                setOnClickListener {
                    binding.lowerSeatsFilter.buttonTintList = if (isChecked) {
                        ContextCompat.getColorStateList(requireContext(), R.color.green_main)
                    } else {
                        ContextCompat.getColorStateList(requireContext(), R.color.grey_db)
                    }
                    EventManager.logEvent(requireContext(), "FilterLowerSeats")
                    newFilterViewModel.filterLowerSeats(binding.lowerSeatsFilter.isChecked, selectedSort)
                }
            }

            // The button is disabled while the sheet opens and re-enabled after 1000 ms, so a
            // double tap cannot open two sheets. Picking a sort stores it, updates the label and
            // re-sorts.
            sortTextView.setOnClickListener { view ->
                val scope = CoroutineScope(Dispatchers.Main)
                view.isEnabled = false
                with(SortBottomSheetFragment.newInstance(selectedSort)) {
                    setOnSortSelected { sort: SortType ->
                        selectedSort = sort
                        binding.sortTextView.text = getString(SortBottomSheetFragment.title(sort))
                        newFilterViewModel.sort(sort)
                    }
                    show(this@NewTrainsFragment.childFragmentManager, getIdentifier())
                }
                // re-enable the sort button after a short delay
                scope.launch {
                    delay(1000L)
                    view.isEnabled = true
                }
                EventManager.logEvent(requireContext(), "SortBy")
            }
        }
    }

    /**
     * The app bar is hidden while the preloader runs; hidePreloader brings it back.
     */
    private fun showPreloader() = with(binding) {
        with(preloaderView) {
            isVisible = true
            setText(getString(R.string.preloading_trains))
            appBarListener?.hideAppBar()
            startAnimating()
        }
    }

    private fun hidePreloader() {
        with(binding.preloaderView) {
            isVisible = false
            appBarListener?.showAppBar()
        }
    }

    /**
     * A short snackbar with its own background, text colour and font. Clearing returnedBack here
     * means it shows only once per return.
     */
    private fun showAlert() = with(binding) {
        val snack = Snackbar.make(fragmentNewTrains, R.string.str_saved_data_wagon, Snackbar.LENGTH_SHORT)
        snack.view.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_snackbar, null)
        snack.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_day_color))
        snack.view.findViewById<TextView>(R.id.snackbar_text).typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
        snack.show()

        tripViewModel.returnedBack = false
    }

    /**
     * Each of six wagon type names has its own click event; any other name logs nothing.
     */
    private fun sendWagonTypeEvent(type: String) {
        when (type) {
            "Плацкартный" -> EventManager.logEvent(context, "ChoosePlatzkartButton")
            "Сидячий" -> EventManager.logEvent(context, "ChooseSittedButton")
            "Купе" -> EventManager.logEvent(context, "ChooseCoupeButton")
            "Люкс" -> EventManager.logEvent(context, "ChooseLuxButton")
            "Общий" -> EventManager.logEvent(context, "ChooseCommonButton")
            "Мягкий" -> EventManager.logEvent(context, "ChooseSoftButton")
        }
    }

    /**
     * The transfer cards replace the list and error view. A picked combination is treated as its
     * first and last results as the two legs, but every result in it is stored as a selected
     * train.
     */
    private fun showTransferCombinations(combinations: List<TrainSplitSearchCombinations>) {
        with(binding) {
            transfersContainer.isVisible = true
            trainList.isVisible = false
            trainErrorView.isVisible = false
            transfersContainer.setupTransfers(combinations)
            // Each leg's wagon search uses its own train number, stations and departure time; a
            // missing train number makes the !! throw.
            transfersContainer.selectTransfer = { combination ->
                val firstTrain = combination.trainSearchResults.first()
                val secondTrain = combination.trainSearchResults.last()

                tripViewModel.selectedTrains = arrayListOf<SelectedTrain>().apply {
                    combination.trainSearchResults.forEach {
                        add(it.toSelectedTrain(""))
                    }
                }
                tripViewModel.transferDirections = listOf(
                    firstTrain.search.direction,
                    secondTrain.search.direction,
                )

                navigationListener?.let { listener ->
                    val firstWagonSearchParams = CarsSearchParams(
                        firstTrain.train.techNumber!!,
                        firstTrain.search.direction.stationFrom,
                        firstTrain.search.direction.stationTo,
                        firstTrain.adminDepartureDateTime,
                    )

                    val secondWagonSearchParams = CarsSearchParams(
                        secondTrain.train.techNumber!!,
                        secondTrain.search.direction.stationFrom,
                        secondTrain.search.direction.stationTo,
                        secondTrain.adminDepartureDateTime,
                    )

                    // Both legs go to one transfer wagon screen; the transfer flag is set after
                    // the push, outside the listener check.
                    listener.pushFragment(
                        TransferCarsFragment.newInstance(
                            firstWagonSearchParams,
                            secondWagonSearchParams,
                        ),
                    )
                }
                tripViewModel.transferSearch = true
            }
        }
    }

    /**
     * Shows the station hint and a button that opens the alternative-trains sheet over the given
     * results.
     */
    private fun suggestAlternativeTrains(
        stationNames: String,
        trainSearchResults: ArrayList<TrainSearchResult>,
    ) {
        with(binding) {
            alternativeTripInfo.isVisible = true
            alternativeTripInfo.configure(true, stationNames)
            alternativeTrainsButton.isVisible = true
            EventManager.logEvent(requireContext(), "AlternativeSearchShown")

            alternativeTrainsButton.setOnClickListener {
                EventManager.logEvent(requireContext(), "AlternativeSearchClicked")

                // Marks in the shared trip state that the alternative trains were opened.
                tripViewModel.alternativeTrainsCLicked = true

                val dialog = AlternativeSearchFragment.newInstance(trainSearchResults)
                dialog.show(childFragmentManager, dialog.getIdentifier())
            }
        }
    }

    /**
     * A method reference to invoke on a new object bound to these trains and this fragment,
     * matching the adapter's callback type.
     */
    private fun alternativeClickListener(alternativeTrains: List<AlternativeTrains>?, fragment: NewTrainsFragment) =
        AlternativeTrainsDialogLambda(alternativeTrains, fragment)::invoke

    /**
     * Shows the error view with suggested searches; tapping one stores its date as the trip date
     * and searches again.
     */
    private fun suggestAnotherSearch(data: NewSearchResponse) {
        with(binding) {
            searchTrainError = TrainSearchError.NO_TRAINS
            footer.root.isVisible = false
            trainList.isVisible = false
            with(trainErrorView) {
                isVisible = true
                showSuggestedSearchError(data) { searchItem ->
                    tripViewModel.departureDate = searchItem.date

                    newTrainsViewModel.searchTrains(tripViewModel.generateTrainSearchParams())
                }
            }
            setupTitle(data)
        }
    }

    /**
     * Picks the event key by matching the message against the localized error strings, in order. A
     * message starting with "Departure date: 5" gives the key DepartureDateError with " 5" and the
     * trip parameters; any unmatched message becomes its own key.
     */
    private fun Exception.generateEventParams(): Bundle {
        val errorMessage = getErrorMessage()
        return when {
            errorMessage.contains(getString(R.string.error_500)) -> bundleOf("Error-500" to tripViewModel.params)
            errorMessage.contains(getString(R.string.error_665)) -> bundleOf("Error-665" to tripViewModel.params)
            errorMessage.contains(getString(R.string.error_666)) -> bundleOf("Error-666" to tripViewModel.params)
            errorMessage.contains(ERROR_DEPARTURE_DATE) -> {
                bundleOf(
                    "DepartureDateError" to Pair(
                        errorMessage.removePrefix(ERROR_DEPARTURE_DATE),
                        tripViewModel.params,
                    ),
                )
            }
            else -> bundleOf(errorMessage to tripViewModel.params)
        }
    }

    companion object {
        private const val AVIA_PACKAGE_NAME = "kz.glatis.pelvevo"
        private const val ERROR_DEPARTURE_DATE = "Departure date:"
        /**
         * The row count the list must go past before the filters are offered.
         */
        private const val MAX_TRAINS_WITHOUT_FILTERS = 2
        private const val DEFAULT_DURATION = 200L
        private const val ZERO_DURATION = 0L

        private const val PARAMS = "params"

        /**
         * The only way to pass the search parameters that onCreate expects under PARAMS.
         */
        fun newInstance(searchParams: TrainSearchParams) =
            NewTrainsFragment().apply {
                arguments = bundleOf(PARAMS to searchParams)
            }
    }
}
