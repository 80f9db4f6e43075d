/*
 * Lets the user choose a wagon and seats for each selected train date, covering both one-way and
 * round trips. onViewCreated asks WagonsViewModel to load wagons, and four LiveData observers
 * drive the rest of the screen: the wagon response builds the date tabs, the active segment
 * rebuilds the list and header, the active tab position selects a tab, and confirmed seats either
 * move to the next date or go on to PassengersFragment. Selections and search ids are copied into
 * the TripViewModel scoped to the activity, which PassengersFragment also reads. The tab strip
 * lives in the activity's app bar through AppBarListener, so every exit path removes it. A few
 * mutable fields keep the expanded cell and the chosen wagon type across the trip to
 * PassengersFragment and back.
 */
package kz.pelvevo.railway.trip.wagons.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.galnemex.extensionkit.toString
import com.galnemex.extensionkit.toast
import java.util.Date
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.constants.RemoteConfigValues
import kz.pelvevo.railway.databinding.FragmentWagonsBinding
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.extensions.getIdentifier
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.reviews.CarReviewsBottomSheet
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.booking.fragment.PassengersFragment
import kz.pelvevo.railway.trip.connection.request.WagonSearchParams
import kz.pelvevo.railway.trip.trains.ui.fragment.TrainAmenitiesBottomSheetFragment
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.trip.wagons.adapter.WagonsAdapter
import kz.pelvevo.railway.trip.wagons.data.model.Wagon
import kz.pelvevo.railway.trip.wagons.data.model.WagonSegment
import kz.pelvevo.railway.trip.wagons.viewmodel.WagonsUI
import kz.pelvevo.railway.trip.wagons.viewmodel.WagonsViewModel
import kz.pelvevo.railway.utils.AppBarListener
import kz.pelvevo.railway.utils.OnBackPressedListener
import kz.pelvevo.railway.views.TabView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OnBackPressedListener so that MainActivity can route back presses here while the
 * fragment is attached.
 */
class WagonsFragment : BaseFragment<FragmentWagonsBinding>(FragmentWagonsBinding::inflate),
    OnBackPressedListener {

    /**
     * Scoped to the activity, so the selected trains, stations and chosen places outlive this
     * fragment and reach the passenger step.
     */
    private val tripViewModel by sharedViewModel<TripViewModel>()

    private val wagonsViewModel by viewModel<WagonsViewModel>()

    /**
     * Built with the activity context because it is added to the host's app bar, not to this
     * layout; one instance is reused, so setupTabLayout clears its tabs and listeners before
     * refilling them.
     */
    private val tabLayout: TabLayout by lazy { TabLayout(requireActivity()) }
    /**
     * Assigned only in setupViews, so proceed and the header callbacks rely on activeWagonSegment
     * having emitted at least once.
     */
    private lateinit var wagonsAdapter: WagonsAdapter

    /**
     * Set by proceed just before PassengersFragment is pushed; when the view is rebuilt after
     * popping back, it switches the title to the route and stops the expanded cell being reset.
     */
    private var isReturnedFromContactsPage = false

    /**
     * Read once when the fragment is constructed, so a config change only takes effect for a new
     * instance.
     */
    private val carSelectionNewDesign: Boolean =
        RemoteConfigManager().getBoolean("rw_android_cars_selection_new_design")
    /**
     * Stays false until the first wagon type list arrives; from the second choice onward (unless
     * returning) the adapter's expanded cell is reset to 1.
     */
    private var previouslySelected = false
    private var savedSelectedWagonType: String? = null
    /**
     * Index of the adapter cell to expand when the adapter is rebuilt; proceed stores the
     * adapter's current value here so the same cell reopens on return.
     */
    private var carToToggle = 1

    /**
     * Read lazily from the arguments; the cast throws if the fragment was not created through
     * newInstance.
     */
    private val searchParams by lazy { requireArguments().getParcelable<WagonSearchParams>(PARAMS) as WagonSearchParams }
    var appBarListener: AppBarListener? = null

    /**
     * The app bar is touched only while the fragment is added; popping the fragment happens in
     * every case.
     */
    override fun onBackPressed() {
        if (isAdded) {
            appBarListener?.showAppBar()
            appBarListener?.removeView(tabLayout)
        }
        navigationListener?.popFragment()
    }

    /**
     * Unregisters from MainActivity and drops the listener so that the detached fragment keeps no
     * reference to the host.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as MainActivity).removeOnBackPressedListener(this)
        appBarListener = null
    }

    /**
     * A host that is not an AppBarListener cannot show the tab strip or hide the app bar, so the
     * fragment backs out at once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            (context as MainActivity).addOnBackPressedListener(this)
        }
        if (context is AppBarListener) {
            appBarListener = context
        } else {
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventManager.logAppsFlyerEvent(requireContext(), "rw_ChoosePlaces")

        val rc = RemoteConfigManager()

        // A first visit shows the generic picker title; after returning from the passenger step,
        // the route title for the first segment is shown.
        if (!isReturnedFromContactsPage) setTitle(getString(R.string.place_picker_title))
        else setupRoundTripDirection(0)

        configureObservers()

        // Remote config selects the socket place search for new one-way searches
        val isFeatureConfigActive = rc.getInt("rw_android_search_places_type") == SOCKET_SEARCH_PLACE

        // The socket-based fetch is used only for a new, one-way search with the config value
        // equal to SOCKET_SEARCH_PLACE; round trips and repeated searches always use fetchWagons
        // with the full params.
        if (searchParams.isNewSearch && isFeatureConfigActive && !searchParams.isRoundtrip) {
            wagonsViewModel.fetchWagonByPlatform(tripViewModel.selectedTrains)
        } else {
            wagonsViewModel.fetchWagons(searchParams, tripViewModel.selectedTrains)
        }

        // showAlert clears returnedBack, so the snackbar appears once per return.
        if (tripViewModel.returnedBack) showAlert()
    }

    private fun configureObservers() {
        // On success the tabs are built first, then the result id and key are taken from the first
        // segment only; first() throws if the data list is empty.
        wagonsViewModel.wagonResponse.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WagonsUI.Success -> {
                    setupTabLayout()
                    val segment = state.data.first()
                    segment.placesResultId?.let {
                        tripViewModel.wagonSearchResultId = listOf(it)
                    }
                    segment.key?.let { tripViewModel.key = it }
                    tripViewModel.companionsFeatureActivated = state.companionsFeatureActivated
                }
                is WagonsUI.Error -> {
                    // The error action restores the app bar that showPreloader hid before leaving
                    // the screen.
                    handleError(
                        exception = state.details.exception,
                        details = state.details,
                        onClick = {
                            appBarListener?.showAppBar()
                            activity?.onBackPressed()
                        }
                    )
                }
                is WagonsUI.Loading -> showPreloader()
            }
        }

        // A null segment is ignored; otherwise the list and header are rebuilt for it, and the
        // page event is named after the direction, with tab 0 as departure and any other tab as
        // return.
        wagonsViewModel.activeWagonSegment.observe(viewLifecycleOwner) { segment ->
            if (segment != null) {
                hidePreloader()
                setupViews(segment)

                if (tripViewModel.isRoundtrip()) {
                    if (wagonsViewModel.currentTabPosition() == 0) {
                        EventManager.logEvent(activity, "ChoosePlacePageDeparture")
                    } else {
                        EventManager.logEvent(activity, "ChoosePlacePageReturn")
                    }
                } else {
                    EventManager.logEvent(activity, "ChoosePlacePage")
                }
            }
        }

        // Skipped when returning to a one-way trip; otherwise selecting the tab runs the listener
        // from setupTabLayout, and selecting the tab that is already current only reaches
        // onTabReselected, which does nothing.
        wagonsViewModel.activeTabPosition.observe(viewLifecycleOwner) { position ->
            if (position != null) {
                if (!(isReturnedFromContactsPage && !tripViewModel.isRoundtrip())) {

                    binding.scrollView.smoothScrollTo(0, 0)

                    val tab = tabLayout.getTabAt(position)
                    tab?.select()
                }
            }
        }

        wagonsViewModel.selectedWagonPlaces.observe(viewLifecycleOwner) { selectedWagonPlaces ->
            if (selectedWagonPlaces != null) {
                // Each tab's custom view is a TabView tagged with its Date in setupTabLayout; a
                // tab whose date matches a selection gets a subtitle listing its seats, for
                // example seats 12 and 14 give "12, 14" inside picked_places.
                for (i in 0 until tabLayout.tabCount) {
                    val tab = tabLayout.getTabAt(i)
                    val tabView = tab?.customView as TabView
                    val date = tabView.tag as Date

                    for (selectedPlace in selectedWagonPlaces) {
                        if (selectedPlace.date == date) {
                            tabView.configureSubtitle(
                                getString(
                                    R.string.picked_places,
                                    selectedPlace.selectedSeats.joinToString { it.place.toString() }
                                )
                            )
                        }
                    }
                }

                // Sorted by date so the stored list stays chronological, with departure before
                // return, whatever order the seats were picked in.
                tripViewModel.selectedWagonPlaces = ArrayList(
                    selectedWagonPlaces.sortedBy { it.date }
                )

                if (tripViewModel.isRoundtrip()) {
                    if (wagonsViewModel.currentTabPosition() == 0) {
                        EventManager.logEvent(activity, "ChoosePlaceButtonDeparture")
                    } else {
                        EventManager.logEvent(activity, "ChoosePlaceButtonReturn")
                    }
                } else {
                    EventManager.logEvent(activity, "ChoosePlaceButton")
                }

                // On a round trip the fragment proceeds only once every date has a selection;
                // otherwise it moves to the next tab cyclically, so with 2 dates tab 0 gives
                // (0+1)%2 = 1 and tab 1 gives 0.
                if (tripViewModel.isRoundtrip()) {
                    if (tripViewModel.selectedWagonPlaces.size == tripViewModel.getSelectedDates().size) {
                        proceed()
                    } else {
                        val i = (wagonsViewModel.currentTabPosition() + 1) % tripViewModel.getSelectedDates().size
                        wagonsViewModel.switchToSegmentAt(i)
                    }
                } else proceed()
            }
        }
    }

    /**
     * Showing the app bar is posted so that it runs after the preloader change is laid out, in the
     * same way as showPreloader hides it.
     */
    private fun hidePreloader() {
        binding.preloaderView.visibility = View.GONE
        binding.preloaderView.post { appBarListener?.showAppBar() }

    }

    /**
     * isValid in the view model decides whether the picks can go forward; on failure only a toast
     * is shown and all state stays unchanged.
     */
    private fun proceed() {
        if (wagonsViewModel.isValid()) {
            appBarListener?.removeView(tabLayout)

            previouslySelected = false
            isReturnedFromContactsPage = true

            // Saves the adapter's expanded cell and wagon type so that setupViews and the header
            // restore them when the view is rebuilt.
            carToToggle = wagonsAdapter.expandedCellPosition
            savedSelectedWagonType = wagonsAdapter.selectedWagonType

            navigationListener?.pushFragment(PassengersFragment())
        } else {
            requireActivity().toast(getString(R.string.pick_equal_places))
        }
    }

    /**
     * Takes the first Wagon in the mixed list and maps its typeTitle to one of six event names;
     * any other title, or a list without a Wagon, logs nothing.
     */
    private fun sendWagonTypeEvent(list: List<Any>) {
        when ((list.firstOrNull { it is Wagon } as Wagon?)?.typeTitle) {
            "Люкс" -> EventManager.logEvent(context, "SwitchLuxRadioButton")
            "Купе" -> EventManager.logEvent(context, "SwitchCoupeRadioButton")
            "Плацкартный" -> EventManager.logEvent(context, "SwitchPlatzkartRadioButton")
            "Сидячий" -> EventManager.logEvent(context, "SwitchSittedRadioButton")
            "Общий" -> EventManager.logEvent(context, "SwitchCommonRadioButton")
            "Мягкий" -> EventManager.logEvent(context, "SwitchSoftRadioButton")
        }
    }

    /**
     * Runs when the new-design header is active: choosing a wagon type rewires confirmPlaces to
     * record the pick under this segment's train date and copy its bedding option, then replaces
     * the adapter list and refreshes it fully.
     */
    private fun setNewWagonHeader(segment: WagonSegment) {
        binding.wagonHeaderViewNew.apply {
            this.visibility = View.VISIBLE
            setSelectWagonType { list ->
                wagonsAdapter.apply {
                    this.confirmPlaces = { wagon, selectedSeats ->
                        wagonsViewModel.selectWagon(wagon, segment.selectedTrain.date, selectedSeats)
                        tripViewModel.isBeddingOptional = wagon.isBeddingOptional
                    }
                    this.updateList(list)
                    this.setIsRoundtrip(tripViewModel.isRoundtrip())
                    notifyDataSetChanged()
                }
                sendWagonTypeEvent(list)
                if (previouslySelected && !isReturnedFromContactsPage) {
                    wagonsAdapter.expandedCellPosition = 1
                }
                previouslySelected = true
            }

            // Opens the reviews sheet for the clicked car, using the train number of this segment.
            setCarReviewsClicked { id, type ->
                CarReviewsBottomSheet.newInstance(
                    segment.selectedTrain.train.number!!,
                    id,
                    type
                ).also { it.show(childFragmentManager, it.getIdentifier()) }
            }

            // The header is configured only when both stations are known; tab 0 shows from→to and
            // any other tab shows the reverse, preferring the segment's own direction names and
            // falling back to the stations in TripViewModel.
            if (tripViewModel.departureStation != null && tripViewModel.arrivalStation != null) {
                if (tabLayout.selectedTabPosition == 0) {
                    this.configure(
                        segment,
                        segment.selectedTrain.wagonType,
                        segment.selectedTrain.tripDirection?.stationFrom?.nameFull
                            ?: tripViewModel.departureStation!!.nameFull,
                        segment.selectedTrain.tripDirection?.stationTo?.nameFull
                            ?: tripViewModel.arrivalStation!!.nameFull,
                        savedSelectedWagonType
                    )
                } else {
                    this.configure(
                        segment,
                        segment.selectedTrain.wagonType,
                        segment.selectedTrain.tripDirection?.stationTo?.nameFull
                            ?: tripViewModel.arrivalStation!!.nameFull,
                        segment.selectedTrain.tripDirection?.stationFrom?.nameFull
                            ?: tripViewModel.departureStation!!.nameFull,
                        savedSelectedWagonType
                    )
                }
            }
        }
    }

    /**
     * The same wiring as setNewWagonHeader, applied to the original header view in the binding.
     */
    private fun setOldWagonHeader(segment: WagonSegment) {
        binding.wagonHeaderView.apply {
            this.visibility = View.VISIBLE
            setSelectWagonType { list ->
                wagonsAdapter.apply {
                    this.confirmPlaces = { wagon, selectedSeats ->
                        wagonsViewModel.selectWagon(wagon, segment.selectedTrain.date, selectedSeats)
                        tripViewModel.isBeddingOptional = wagon.isBeddingOptional
                    }
                    this.updateList(list)
                    this.setIsRoundtrip(tripViewModel.isRoundtrip())
                    notifyDataSetChanged()
                }
                sendWagonTypeEvent(list)
                if (previouslySelected && !isReturnedFromContactsPage) {
                    wagonsAdapter.expandedCellPosition = 1
                }
                previouslySelected = true
            }

            setCarReviewsClicked { id, type ->
                CarReviewsBottomSheet.newInstance(
                    segment.selectedTrain.train.number!!,
                    id,
                    type
                ).also { it.show(childFragmentManager, it.getIdentifier()) }
            }

            if (tripViewModel.departureStation != null && tripViewModel.arrivalStation != null) {
                if (tabLayout.selectedTabPosition == 0) {
                    this.configure(
                        segment,
                        segment.selectedTrain.wagonType,
                        segment.selectedTrain.tripDirection?.stationFrom?.nameFull
                            ?: tripViewModel.departureStation!!.nameFull,
                        segment.selectedTrain.tripDirection?.stationTo?.nameFull
                            ?: tripViewModel.arrivalStation!!.nameFull,
                        savedSelectedWagonType
                    )
                } else {
                    this.configure(
                        segment,
                        segment.selectedTrain.wagonType,
                        segment.selectedTrain.tripDirection?.stationTo?.nameFull
                            ?: tripViewModel.arrivalStation!!.nameFull,
                        segment.selectedTrain.tripDirection?.stationFrom?.nameFull
                            ?: tripViewModel.departureStation!!.nameFull,
                        savedSelectedWagonType
                    )
                }
            }
        }
    }

    /**
     * Chooses the header by the remote flag read at construction; only the chosen header is made
     * visible here.
     */
    private fun setWagonHeader(segment: WagonSegment) {

        if (carSelectionNewDesign) {
            setNewWagonHeader(segment)

        } else {
            setOldWagonHeader(segment)
        }
    }

    /**
     * Position 0 titles the route departure→arrival; any other position swaps the two short names.
     */
    private fun setupRoundTripDirection(position: Int) {
        if (position == 0)
            setTitle(
                getString(
                    R.string.direction,
                    tripViewModel.departureStation?.nameShort,
                    tripViewModel.arrivalStation?.nameShort
                )
            )
        else
            setTitle(
                getString(
                    R.string.direction,
                    tripViewModel.arrivalStation?.nameShort,
                    tripViewModel.departureStation?.nameShort
                )
            )
    }

    /**
     * Rebuilds the tab strip from the selected dates; it is visible only on round trips, and the
     * old listener is cleared so repeated successes do not stack callbacks.
     */
    private fun setupTabLayout() {

        if (RemoteConfigValues.greenHeaderABTest) tabLayout.setSelectedTabIndicatorColor(requireContext().getCompatColor(R.color.green_55))

        tabLayout.apply {
            visibility = if (tripViewModel.isRoundtrip()) View.VISIBLE else View.GONE
            removeAllTabs()

            val color = ContextCompat.getColor(requireContext(), R.color.secondary_layer_color)
            setBackgroundColor(color)

            clearOnTabSelectedListeners()
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    wagonsViewModel.switchToSegmentAt(tab.position)
                    setupRoundTripDirection(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // Each tab's subtitle is filled in from any selections that already exist, so tabs
            // rebuilt after returning still show the picked seats.
            tripViewModel.getSelectedDates().forEach { date ->
                addTab(
                    newTab().setCustomView(
                        kz.pelvevo.railway.views.TabView(requireActivity()).apply {
                            configureTitle(date.toString("d MMMM"))
                            // The Date tag is what the selectedWagonPlaces observer matches
                            // selections against.
                            tag = date
                            setBackgroundColor(color)

                            wagonsViewModel.selectedWagonPlaces.value?.forEach { selectedPlace ->
                                if (selectedPlace.date == date) {
                                    configureSubtitle(
                                        getString(
                                            R.string.picked_places,
                                            selectedPlace.selectedSeats.joinToString { it.place.toString() }
                                        )
                                    )
                                }
                            }
                        }
                    )
                )
            }

            // Removing before adding keeps the strip from being attached to the app bar twice.
            appBarListener?.removeView(tabLayout)
            appBarListener?.addView(tabLayout)
        }
    }

    private fun setupViews(segment: WagonSegment) {

        // A new adapter is created for every segment, opening the cell saved in carToToggle.
        wagonsAdapter = WagonsAdapter(requireContext(), carToToggle).apply {
            onAmenitiesButtonClicked = { type, wagon ->
                TrainAmenitiesBottomSheetFragment.newInstance(type, segment, wagon)
                    .show(childFragmentManager, getIdentifier())
            }
        }

        binding.wagonList.apply {
            isNestedScrollingEnabled = true
            adapter = wagonsAdapter
        }

        setWagonHeader(segment)
    }

    /**
     * Shows a short styled snackbar, with a custom background, text colour and font, to say the
     * earlier wagon data was kept.
     */
    private fun showAlert() {
        Snackbar
            .make(binding.wagonsFragment, R.string.str_saved_data_wagon, Snackbar.LENGTH_SHORT)
            .apply {
                view.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_snackbar, null)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.text_day_color))
                val textView = view.findViewById(R.id.snackbar_text) as TextView
                textView.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
            }
            .show()
        tripViewModel.returnedBack = false
    }

    /**
     * Hiding the app bar is posted to run after the preloader becomes visible; hidePreloader
     * undoes it.
     */
    private fun showPreloader() {
        binding.preloaderView.visibility = View.VISIBLE
        binding.preloaderView.apply {
            setText(getString(R.string.preloading_wagons))
            startAnimating()
            post { appBarListener?.hideAppBar() }
        }
    }

    companion object {

        private const val PARAMS = "params"

        /**
         * Value of the rw_android_search_places_type config that turns on the socket-based fetch.
         */
        private const val SOCKET_SEARCH_PLACE = 1

        /**
         * The required way to create this fragment, because searchParams is read from this
         * argument bundle.
         */
        fun newInstance(params: WagonSearchParams) = WagonsFragment().apply {
            arguments = bundleOf(PARAMS to params)
        }
    }
}
