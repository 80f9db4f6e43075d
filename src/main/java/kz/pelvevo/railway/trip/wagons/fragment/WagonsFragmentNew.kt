/*
 * Shows the wagon and seat selection page for one trip segment or, on a roundtrip, for each
 * selected date, with one tab per date. Taps inside the list's delegate adapters become
 * WagonsUIAction values dispatched to WagonPageViewModel. The fragment reacts to each WagonUIState
 * emitted on the view model's state LiveData by updating the list, preloader, counters and
 * snackbars, or by opening bottom sheets. Data for the whole trip lives in the activity-scoped
 * TripViewModel and is shared with the passenger screens pushed next: selected trains keyed by tab
 * position, platform keys, selected dates and chosen places. onViewCreated wires the views and
 * observers before it dispatches the first fetch. When places are chosen, the selectedWagonPlaces
 * observer either moves to the next date tab or validates the choice and proceeds.
 */
package kz.pelvevo.railway.trip.wagons.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import java.util.Date
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentWagonsNewBinding
import kz.pelvevo.railway.extensions.identifier
import kz.pelvevo.railway.extensions.showAlertSnack
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.reviews.TrainReviewsBottomSheetAb
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.booking.fragment.PassengersFragment
import kz.pelvevo.railway.trip.exchange.exchangeStatus.ui.ExchangePassengersFragment
import kz.pelvevo.railway.trip.trains.data.model.PlatformSelectedTrain
import kz.pelvevo.railway.trip.trains.ui.fragment.TrainAmenitiesBottomSheetFragment
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.trip.wagons.adapter.CommonWagonDelegateAdapter
import kz.pelvevo.railway.trip.wagons.adapter.DistinctWagonDelegateAdapter
import kz.pelvevo.railway.trip.wagons.adapter.MultipleWagonTypeDelegateAdapter
import kz.pelvevo.railway.trip.wagons.adapter.OneWagonTypeDelegateAdapter
import kz.pelvevo.railway.trip.wagons.adapter.TwoWagonTypeDelegateAdapter
import kz.pelvevo.railway.trip.wagons.adapter.WagonPageHeaderDelegateAdapter
import kz.pelvevo.railway.trip.wagons.adapter.WagonSectionHeaderDelegateAdapter
import kz.pelvevo.railway.trip.wagons.data.model.SelectedWagonPlaces
import kz.pelvevo.railway.trip.wagons.data.model.WagonPageParam
import kz.pelvevo.railway.trip.wagons.viewmodel.WagonPageViewModel
import kz.pelvevo.railway.trip.wagons.viewmodel.WagonUIState
import kz.pelvevo.railway.trip.wagons.viewmodel.WagonsUIAction
import kz.pelvevo.railway.utils.AppBarListener
import kz.pelvevo.railway.utils.OnBackPressedListener
import kz.pelvevo.railway.views.TabView
import kz.galnemex.compositeadapter.CompositeAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * While attached, it is registered as a back-press listener with MainActivity. It uses the host
 * activity as its AppBarListener to hide and show the app bar and to hold the date tab row.
 */
class WagonsFragmentNew : BaseFragment<FragmentWagonsNewBinding>(FragmentWagonsNewBinding::inflate), OnBackPressedListener {

    /**
     * Koin scopes this view model to the fragment. tripViewModel is shared with the activity, so
     * its selections outlive this screen when the passengers screen is pushed.
     */
    private val viewModel: WagonPageViewModel by viewModel()
    private val tripViewModel by sharedViewModel<TripViewModel>()
    /**
     * Set in onAttach only when the host implements AppBarListener, and cleared in onDetach. Every
     * use is a safe call, so calls made while it is unset do nothing.
     */
    private var appBarListener: AppBarListener? = null

    /**
     * Built from the activity rather than inflated in this fragment's layout, and placed in the
     * app bar by setupTabLayout. Because it lives outside this fragment's view, proceed and
     * onBackPressed remove it explicitly before leaving.
     */
    private val tabLayout by lazy { TabLayout(requireActivity()) }
    /**
     * Read lazily from the arguments written by newInstance; requireArguments throws if the
     * fragment was created without them. The result is nullable, and onViewCreated's else branch
     * ignores null.
     */
    private val inParams by lazy { requireArguments().getParcelable<WagonPageParam>(IN_PARAMS) }

    private val wagonPageHeaderDelegateAdapter by lazy {
        WagonPageHeaderDelegateAdapter()
    }

    /**
     * Review taps are passed through unchanged as a ShowReviews action. The view model answers
     * with WagonUIState.ShowReviews, which opens the reviews sheet below.
     */
    private val oneWagonTypeDelegateAdapter by lazy {
        OneWagonTypeDelegateAdapter(
            showWagonTypeReviews = { wagonId, selectedWagonTypeName ->
                viewModel.dispatch(
                    WagonsUIAction.ShowReviews(
                        wagonId = wagonId,
                        wagonTypeName = selectedWagonTypeName
                    )
                )
            }
        )
    }

    /**
     * The two-type and multiple-type adapters use identical callbacks. A type choice pairs the
     * platform key with the wagon type name in WagonTypeSelected.
     */
    private val twoWagonTypeDelegateAdapter by lazy {
        TwoWagonTypeDelegateAdapter(
            showWagonReviews = { wagonId, selectedWagonTypeName ->
                viewModel.dispatch(
                    WagonsUIAction.ShowReviews(
                        wagonId = wagonId,
                        wagonTypeName = selectedWagonTypeName
                    )
                )
            },
            selectedWagonType = { platformRailTrainCarPriceName, wagonName ->
                viewModel.dispatch(
                    WagonsUIAction.WagonTypeSelected(
                        platformKey = platformRailTrainCarPriceName,
                        wagonTypeName = wagonName
                    )
                )
            }
        )
    }

    private val multipleWagonTypeDelegateAdapter by lazy {
        MultipleWagonTypeDelegateAdapter(
            showWagonReviews = { wagonId, selectedWagonTypeName ->
                viewModel.dispatch(
                    WagonsUIAction.ShowReviews(
                        wagonId = wagonId,
                        wagonTypeName = selectedWagonTypeName
                    )
                )
            },
            selectedWagonType = { platformRailTrainCarPriceName, wagonName ->
                viewModel.dispatch(
                    WagonsUIAction.WagonTypeSelected(
                        platformKey = platformRailTrainCarPriceName,
                        wagonTypeName = wagonName
                    )
                )
            }
        )
    }

    /**
     * Each seat-tier checkbox maps to its own HighlightSeatType action. The amenities link
     * forwards the tariff name and price/type pair to ShowAmenities.
     */
    private val wagonSectionHeaderDelegateAdapter by lazy {
        WagonSectionHeaderDelegateAdapter(
            selectedUpperSeatsCheck = {
                viewModel.dispatch(WagonsUIAction.HighlightSeatType.UpperSeatsCheck)
            },
            selectedThirdTierSeatsCheck = {
                viewModel.dispatch(WagonsUIAction.HighlightSeatType.ThirdTierSeatsCheck)
            },
            selectedLowerSeatsCheck = {
                viewModel.dispatch(WagonsUIAction.HighlightSeatType.LowerSeatsCheck)
            },
            showAmenityMoreClick = { tariffName, wagonPriceAndType ->
                viewModel.dispatch(WagonsUIAction.ShowAmenities(tariffName, wagonPriceAndType))
            }
        )
    }

    /**
     * Distinct wagons select individual seats and can deselect one by its number. The common wagon
     * adapter below selects a seat group and has no deselect callback.
     */
    private val distinctWagonDelegateAdapter by lazy {
        DistinctWagonDelegateAdapter(
            onSelectSeat = { platformRailTrainCarPriceName, seat ->
                viewModel.dispatch(
                    WagonsUIAction.SelectSeatInDistinctWagon(
                        platformKey = platformRailTrainCarPriceName,
                        seat = seat
                    )
                )
            },
            onDeselectSeat = { seatNumber ->
                viewModel.dispatch(WagonsUIAction.DeselectSeat(seatNumber = seatNumber))
            }
        )
    }

    private val commonWagonDelegateAdapter by lazy {
        CommonWagonDelegateAdapter(
            onSelectSeat = { platformRailTrainCarPriceName, seatGroup ->
                viewModel.dispatch(
                    WagonsUIAction.SelectSeatInCommonWagon(
                        platformKey = platformRailTrainCarPriceName,
                        seatGroup = seatGroup
                    )
                )
            },
        )
    }

    /**
     * Every delegate that can render an item of contentList must be registered here. Built lazily
     * on first access, which happens in setupViews.
     */
    private val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(wagonPageHeaderDelegateAdapter)
            .add(oneWagonTypeDelegateAdapter)
            .add(twoWagonTypeDelegateAdapter)
            .add(multipleWagonTypeDelegateAdapter)
            .add(wagonSectionHeaderDelegateAdapter)
            .add(distinctWagonDelegateAdapter)
            .add(commonWagonDelegateAdapter)
            .build()
    }

    companion object {
        private const val IN_PARAMS = "WagonPageParam"

        /**
         * The only creation path that stores IN_PARAMS, and inParams depends on it.
         */
        fun newInstance(param: WagonPageParam): WagonsFragmentNew {
            val instance = WagonsFragmentNew()
            instance.arguments = bundleOf(
                IN_PARAMS to param
            )
            return instance
        }
    }

    private fun configureObservers() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, and each new
        // view registers the observer again.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WagonUIState.Loading -> {
                    showPreloader()
                }
                is WagonUIState.GotError -> {
                    // The error handler's lambda restores the app bar and leaves the screen
                    // through the activity's back handling.
                    handleError(
                        state.details.exception,
                        details = state.details
                    ) {
                        appBarListener?.showAppBar()
                        activity?.onBackPressed()
                    }
                }
                is WagonUIState.GenerateList -> {
                    compositeAdapter.submitList(state.contentList)
                }
                is WagonUIState.SetTabLayout -> {
                    // Index 0 holds the forward segment's key and index 1 the backward one. A null
                    // key leaves the stored value unchanged.
                    state.forwardPlatformKey?.let {
                        tripViewModel.platformKeys[0] = it
                    }
                    state.backwardPlatformKey?.let {
                        tripViewModel.platformKeys[1] = it
                    }
                    binding.bottomButtonLayout.visibility = View.VISIBLE
                    setupTabLayout()
                    hidePreloader()
                }
                is WagonUIState.ShowReviews -> {
                    // Takes the train at index activeTabPosition of the map's values list, so the
                    // map's iteration order must follow tab order. For example, the return tab
                    // (position 1) reads the second stored train.
                    val techNumber =
                        tripViewModel.platformSelectedTrains.values.toList()[viewModel.activeTabPosition].train.trainInfo.techNumber
                    val reviewsBottomSheet =
                        TrainReviewsBottomSheetAb.newInstance(
                            techNumber,
                            true,
                            state.wagonTypeName,
                            state.wagonId
                        )
                    reviewsBottomSheet.show(childFragmentManager, reviewsBottomSheet.identifier)
                }
                is WagonUIState.ShowAmenities -> {
                    val trainAmenitiesBottomSheetFragment =
                        TrainAmenitiesBottomSheetFragment.newInstance(
                            wagonPriceAndType = state.wagonPriceAndType,
                            train = tripViewModel.platformSelectedTrains.values.toList()[viewModel.activeTabPosition].train,
                            tariffName = state.wagon
                        )

                    // Shown under this fragment's identifier rather than the sheet's, unlike the
                    // reviews sheet above.
                    trainAmenitiesBottomSheetFragment.show(
                        childFragmentManager,
                        identifier
                    )

                    EventManager.logEvent(requireContext(), "WagonAmenitiesClicked")
                }
                is WagonUIState.SelectNeighborPlaceAlert -> {
                    binding.root.showAlertSnack(
                        message = getString(R.string.error_seats_should_be_side_by_side),
                        bottomAnchor = binding.bottomButtonLayout
                    )
                }
                is WagonUIState.SetContinueButtonState -> {
                    binding.continueButton.isActivated = state.isActive
                }
                is WagonUIState.UpdatedSelectedSeatsCount -> {
                    // Example with maxPlacesCount 3: a count of 3 gives seats_chosen for 3, a
                    // count of 1 gives seats_left_to_choose_count for 2, and a count of 0 gives
                    // available_seats_to_choose for 3.
                    binding.seatsSelectedCount.text = when {
                        state.seatsCount == state.maxPlacesCount ->
                            resources.getQuantityString(
                                R.plurals.seats_chosen,
                                state.seatsCount,
                                state.seatsCount
                            )
                        state.seatsCount > 0 -> {
                            resources.getQuantityString(
                                R.plurals.seats_left_to_choose_count,
                                state.maxPlacesCount - state.seatsCount,
                                state.maxPlacesCount - state.seatsCount
                            )
                        }
                        else -> {
                            resources.getQuantityString(
                                R.plurals.available_seats_to_choose,
                                state.maxPlacesCount,
                                state.maxPlacesCount
                            )
                        }
                    }
                }
                is WagonUIState.ReachedSelectionLimit -> {
                    binding.root.showAlertSnack(
                        getString(R.string.max_place_selected_error, state.maxSeatLimit),
                        bottomAnchor = binding.bottomButtonLayout
                    )
                }
                is WagonUIState.SuccessTrainSearchForPriceGraph -> {
                    // Both price-chart selections must be set. The train with the chosen tech
                    // number is looked up in the first segment only, stored under the active tab,
                    // and then wagons are fetched for all selected trains. If the train is not
                    // found, nothing is dispatched.
                    val wagonType = tripViewModel.priceChartSelectedWagonType
                    val trainTechNumber = tripViewModel.priceChartSelectedTrain
                    if (wagonType != null && trainTechNumber != null) {
                        val train =
                            state.segments.first().trains.find {
                                it.trainInfo.techNumber == trainTechNumber
                            }
                        if (train != null) {
                            tripViewModel.platformSelectedTrains[viewModel.activeTabPosition] =
                                PlatformSelectedTrain(
                                    train = train,
                                    wagonType = wagonType,
                                    exchangeParams = (inParams as WagonPageParam.PriceGraphWagons).searchParams.exchange
                                )

                            val trains = tripViewModel.platformSelectedTrains.values.toList()

                            viewModel.dispatch(
                                WagonsUIAction.FetchWagons(
                                    withTrains = trains
                                )
                            )
                        }
                    }
                }
                is WagonUIState.NeedToSelectSeats -> {
                    needToSelectSeats()
                }
            }
        }

        // A null value is ignored. For each tab, the date stored in its tag is compared with every
        // places entry, and a matching tab gets a subtitle listing its seat numbers joined by
        // joinToString's default separator.
        viewModel.selectedWagonPlaces.observe(viewLifecycleOwner) {
            it?.let { placesList ->
                for (index in 0 until tabLayout.tabCount) {
                    // The custom view and its Date tag come from setupTabLayout.
                    val tabView = tabLayout.getTabAt(index)?.customView as TabView
                    val date = tabView.tag as Date

                    for (places in placesList) {
                        if (places.date == date) {
                            tabView.configureSubtitle(getString(R.string.picked_places, places.selectedSeats.joinToString { place -> place.place.toString() }))
                        }
                    }
                }

                // Sorted by date, so the first entry used in proceed is the earliest trip date.
                tripViewModel.selectedWagonPlaces = ArrayList(placesList.sortedBy { item ->
                    item.date
                })

                if (tripViewModel.isRoundtrip) {
                    if (viewModel.activeTabPosition == 0) {
                        EventManager.logEvent(activity, "ChoosePlaceButtonDeparture")
                    } else {
                        EventManager.logEvent(activity, "ChoosePlaceButtonReturn")
                    }

                    // Proceed once every selected date has places, otherwise switch to the next tab
                    if (tripViewModel.selectedWagonPlaces.size == tripViewModel.selectedDates.size) {
                        proceed(tripViewModel.selectedWagonPlaces)
                    } else {
                        // Example: with 2 selected dates, the active tab at 0 and places for one
                        // date only, (0 + 1) % 2 = 1 selects the return tab. Its listener then
                        // dispatches SwitchToSegmentAt(1). The modulo wraps from the last tab back
                        // to 0.
                        val position =
                            (viewModel.activeTabPosition + 1) % tripViewModel.selectedDates.size
                        tabLayout.getTabAt(position)?.select()
                    }
                } else {
                    proceed(tripViewModel.selectedWagonPlaces)
                    EventManager.logEvent(activity, "ChoosePlaceButton")
                }
            }
        }
    }

    /**
     * The app bar is shown through post, so it runs after the preloader's visibility change has
     * been queued on the view.
     */
    private fun hidePreloader() {
        binding.preloaderView.visibility = View.GONE
        binding.preloaderView.post {
            appBarListener?.showAppBar()
        }
    }

    /**
     * The required count picks the plural form; for example, 2 yields max_place_count formatted
     * for 2. The departure and arrival stations must be set on tripViewModel, or the non-null
     * assertions throw.
     */
    private fun needToSelectSeats() {
        val seatsNumberString =
            viewModel.getRequiredPlacesCount().let {
                resources.getQuantityString(
                    R.plurals.max_place_count,
                    it,
                    it
                )
            }

        val direction =
            getString(
                R.string.direction,
                tripViewModel.departureStation!!.nameFull,
                tripViewModel.arrivalStation!!.nameFull
            )

        binding.root.showAlertSnack(
            message = getString(
                R.string.pick_equal_places,
                seatsNumberString,
                direction
            ),
            bottomAnchor = binding.bottomButtonLayout
        )

        EventManager.logEvent(requireContext(), "WagonSeatChooseError")
    }

    /**
     * Analytics look only at the earliest entry's wagon. Bedding counts as optional when any
     * segment's wagon allows it. If viewModel.isValid() fails, the same alert as NeedToSelectSeats
     * is shown instead of navigating.
     */
    private fun proceed(selectedWagonPlaces: List<SelectedWagonPlaces>) {
        val firstTariff = selectedWagonPlaces.first().wagon
        if (firstTariff.withSeatChoice) {
            sendPlaceCountEvent(firstTariff.selectedSeats.size)
        } else {
            EventManager.logEvent(
                context,
                "AnySeatWagonNumberOfPassengers",
                bundleOf("passengersCount" to firstTariff.selectedSeats.size)
            )
        }
        tripViewModel.beddingOptional =
            selectedWagonPlaces.any { it.wagon.isBeddingOptional }

        if (viewModel.isValid()) {
            // The tab row is taken out of the app bar before the next screen is pushed.
            // exchangeParams decides whether the exchange passengers flow or the regular booking
            // flow follows.
            appBarListener?.removeView(tabLayout)
            if (tripViewModel.exchangeParams != null) {
                navigationListener?.pushFragment(
                    ExchangePassengersFragment()
                )
            } else {
                navigationListener?.pushFragment(
                    PassengersFragment()
                )
            }
        } else {
            needToSelectSeats()
        }
    }

    /**
     * Only counts 1 to 4 have an event. Any other count, including 0 or more than 4, returns
     * without logging.
     */
    private fun sendPlaceCountEvent(placeCount: Int) {
        val cause = when (placeCount) {
            1 -> "\u0421hooseOnePlaceButton"
            2 -> "\u0421hooseTwoPlacesButton"
            3 -> "\u0421hooseThreePlacesButton"
            4 -> "\u0421hooseFourPlacesButton"
            else -> return
        }

        EventManager.logEvent(context, cause)
    }

    /**
     * Can run on every SetTabLayout state, so existing tabs and listeners are cleared first to
     * avoid duplicate tabs and repeated SwitchToSegmentAt dispatches. On a one-way trip the row is
     * still built but hidden.
     */
    private fun setupTabLayout() {
        tabLayout.visibility = if (tripViewModel.isRoundtrip) View.VISIBLE else View.GONE
        tabLayout.removeAllTabs()
        tabLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.secondary_layer_color
            )
        )
        tabLayout.clearOnTabSelectedListeners()
        // The listener is attached before the tabs are added, so TabLayout's automatic selection
        // of the first added tab also dispatches SwitchToSegmentAt(0).
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.dispatch(
                    WagonsUIAction.SwitchToSegmentAt(
                        position = tab.position
                    )
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}

        })
        // One tab per selected date, with the Date kept in the tag for the places observer to
        // match. The "d MMMM" title gives the day number and month name.
        tripViewModel.selectedDates.forEach { date ->
            val tabView = TabView(requireActivity()).apply {
                configureTitle(date.toString("d MMMM"))
                tag = date
                setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.secondary_layer_color
                    )
                )
            }

            // Restores subtitles from places already chosen, so rebuilt tabs keep showing
            // previously picked seats.
            viewModel.selectedWagonPlaces.value?.let { placesList ->
                for (places in placesList) {
                    if (places.date == date) {
                        tabView.configureSubtitle(getString(R.string.picked_places, places.selectedSeats.joinToString { it.place.toString() }))
                    }
                }
            }

            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView))
        }

        // Removed before being added, so repeated setup does not put the same TabLayout into the
        // app bar twice.
        appBarListener?.removeView(tabLayout)
        appBarListener?.addView(tabLayout)
    }

    private fun setupViews() {
        binding.contentList.adapter = compositeAdapter
        binding.continueButton.setOnClickListener {
            // A train must already be stored for the active tab, or the assertion throws. Its
            // departure string is parsed with the pattern below to date the Proceed action.
            val selectedTrain =
                tripViewModel.platformSelectedTrains[viewModel.activeTabPosition]!!
            val date = selectedTrain.train.departureDateTimeStr.toDate("yyyy-MM-dd'T'HH:mm:ss")
            viewModel.dispatch(
                WagonsUIAction.Proceed(date = date)
            )
        }
    }

    private fun showPreloader() {
        binding.preloaderView.visibility = View.VISIBLE
        binding.preloaderView.setText(getString(R.string.preloading_wagons))
        binding.preloaderView.startAnimating()
        // The app bar is hidden through post, in step with hidePreloader showing it the same way.
        binding.preloaderView.post {
            appBarListener?.hideAppBar()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) context.addOnBackPressedListener(this)
        // A host that is not an AppBarListener makes the fragment back out immediately, since the
        // tab row and app bar calls depend on it.
        if (context is AppBarListener) appBarListener = context else activity?.onBackPressed()
    }

    override fun onBackPressed() {
        // The app bar and tab row are touched only while the fragment is added. Popping happens in
        // every case.
        if (isAdded) {
            appBarListener?.showAppBar()
            appBarListener?.removeView(tabLayout)
        }
        navigationListener?.popFragment()
    }

    override fun onDetach() {
        super.onDetach()
        (activity as MainActivity).removeOnBackPressedListener(this)
        appBarListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        configureObservers()
        // Price-graph pages search trains first, and the SuccessTrainSearchForPriceGraph state
        // then fetches wagons. Certain-type pages also pass the preselected wagon type. General
        // pages fetch wagons for every selected train.
        when (val wagonParams = inParams) {
            is WagonPageParam.PriceGraphWagons ->
                viewModel.dispatch(WagonsUIAction.GetTrainsFromPriceChart(wagonParams.searchParams))
            is WagonPageParam.CertainWagonTypeParam ->
                viewModel.dispatch(
                    WagonsUIAction.FetchWagons(
                        withTrains = tripViewModel.platformSelectedTrains.values.toList(),
                        selectedWagonTypeParam = wagonParams.selectedWagonType
                    )
                )
            is WagonPageParam.GeneralWagons ->
                viewModel.dispatch(
                    WagonsUIAction.FetchWagons(
                        withTrains = tripViewModel.platformSelectedTrains.values.toList()
                    )
                )
            else -> {}
        }

        // A one-shot flag: the saved-data notice appears once after returning, and the flag is
        // then reset.
        if (tripViewModel.returnedBack) {
            binding.root.showAlertSnack(getString(R.string.str_saved_data_wagon))
            tripViewModel.returnedBack = false
        }
    }
}
