/*
 * Shows seat selection for a two-leg train trip with a transfer, with one pager page and one tab
 * per leg. When the view is created, it sends both legs' search params and the trip's selected
 * trains to TransferCarsViewModel, then builds the pages from the returned segments. Child pages
 * report confirmed seats through confirmPlaces, and the fragment turns each report into a
 * first-leg or second-leg action. The view model replies by moving to the second tab, showing a
 * seat-count error, or storing the chosen places in the shared TripViewModel before the passengers
 * screen is pushed.
 */
package kz.pelvevo.railway.trip.wagons.transfers

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf

import com.google.android.material.tabs.TabLayout
import com.galnemex.extensionkit.showErrorAlert

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Date

import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentTransferCarsBinding
import kz.pelvevo.railway.extensions.dpToPx
import kz.pelvevo.railway.extensions.onPageChange
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.booking.fragment.PassengersFragment
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.Wagon
import kz.pelvevo.railway.trip.wagons.data.model.WagonSegment
import kz.pelvevo.railway.utils.OnBackPressedListener

class TransferCarsFragment : BaseFragment<FragmentTransferCarsBinding>(
    FragmentTransferCarsBinding::inflate
), TransferPlacesListener, OnBackPressedListener {

    /**
     * Shared with the activity: it supplies the selected trains and receives the chosen wagon
     * places and search result ids.
     */
    private val tripViewModel: TripViewModel by sharedViewModel()
    private val transfersViewModel: TransferCarsViewModel by viewModel()

    /**
     * The arguments are read only on first access; if the key is absent, the null value fails the
     * cast and throws.
     */
    private val firstParams: CarsSearchParams by lazy {
        requireArguments().getParcelable<CarsSearchParams>(FIRST_CARS_PARAMS) as CarsSearchParams
    }

    private val secondParams: CarsSearchParams by lazy {
        requireArguments().getParcelable<CarsSearchParams>(SECOND_CARS_PARAMS) as CarsSearchParams
    }

    /**
     * Any page index other than FIRST_PAGE counts as the second leg, so index 1 dispatches
     * SecondPlacesSelected.
     */
    override fun confirmPlaces(pageIndex: Int, seats: ArrayList<Seat>, wagon: Wagon, date: Date) {
        transfersViewModel.dispatch(
            if (pageIndex == FIRST_PAGE) {
                TransfersAction.FirstPlacesSelected(seats, wagon, date)
            } else {
                TransfersAction.SecondPlacesSelected(seats, wagon, date)
            }
        )
    }

    /**
     * Registration is paired with removal in onDetach, so the listener lives only while the
     * fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).addOnBackPressedListener(this)
    }

    override fun onBackPressed() {
        if (!isAdded) return

        // On the second leg, back returns to the first leg's tab and page instead of leaving the
        // screen.
        if (binding.tabLayout.selectedTabPosition == SECOND_PAGE) {
            binding.tabLayout.getTabAt(FIRST_PAGE)?.select()
            binding.viewPager.setCurrentItem(FIRST_PAGE, true)
            (activity as MainActivity).addOnBackPressedListener(this)
        } else {
            navigationListener?.popFragment()
        }
    }

    override fun onDetach() {
        super.onDetach()
        (activity as MainActivity).removeOnBackPressedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before the search is dispatched, so every state the search
        // produces reaches this fragment.
        initObservers()
        transfersViewModel.dispatch(
            TransfersAction.SearchPlaces(firstParams, secondParams, tripViewModel.selectedTrains)
        )
        initViews()
    }

    /**
     * Only a tab whose custom view is a SelectedPlacesTabView is updated, and a missing tab index
     * does nothing. Seats are shown by their place numbers, for example seats 12 and 14 become
     * "12" and "14".
     */
    override fun setTabPlaces(pageIndex: Int, places: List<Seat>) {
        binding.tabLayout.getTabAt(pageIndex)?.customView.takeIf {
            it is SelectedPlacesTabView
        }?.run {
            val view = this as SelectedPlacesTabView
            val numbers = places.map { it.place.toString() }
            view.setPlaces(numbers)
        }
    }

    private fun initObservers() {
        transfersViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TransfersState.HideLoading -> binding.preloaderView.visibility = View.GONE
                is TransfersState.Success -> {
                    initPages(state.segments)
                }
                is TransfersState.ShowSecondTab -> {
                    binding.tabLayout.getTabAt(SECOND_PAGE)?.select()
                    binding.viewPager.setCurrentItem(SECOND_PAGE, true)
                }
                is TransfersState.PlacesCountError -> requireContext().showErrorAlert(
                    getString(R.string.error),
                    getString(R.string.transfer_cars_place_error_message)
                )
                is TransfersState.PlacesChosen -> {
                    tripViewModel.selectedWagonPlaces = state.selectedWagonPlaces
                    navigationListener?.pushFragment(PassengersFragment())
                }
                is TransfersState.Error -> state.error.exception.handleError()
            }
        }
    }

    /**
     * Page i receives the params at index i, with the first leg's params first, matching the order
     * of the segments.
     */
    private fun initPages(segments: Array<WagonSegment>) {
        binding.viewPager.adapter = TransferPlacesPagerAdapter(
            childFragmentManager,
            arrayOf(firstParams, secondParams),
            segments
        )

        // A null result id becomes an empty string, so the list keeps one entry per segment, in
        // segment order.
        tripViewModel.wagonSearchResultId = segments.map { it.placesResultId.orEmpty() }
    }

    private fun initViews() {
        val firstTabView = SelectedPlacesTabView(requireContext()).apply {
            setTabTitle(getString(R.string.trains_transfer_train, 1))
            setActive(true)
        }

        val secondTabView = SelectedPlacesTabView(requireContext()).apply {
            setTabTitle(getString(R.string.trains_transfer_train, 2))
        }

        // Keeps the active highlight on the tab of the visible page; any page other than the first
        // marks the second tab active.
        binding.viewPager.onPageChange { currentTab ->
            if (currentTab == FIRST_PAGE) {
                firstTabView.setActive(true)
                secondTabView.setActive(false)
            } else {
                firstTabView.setActive(false)
                secondTabView.setActive(true)
            }
        }

        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setCustomView(firstTabView),
        )

        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setCustomView(secondTabView),
        )

        // Fit the tab layout height to the custom tab view once it is measured
        binding.tabLayout.post {
            // The new height is the first tab view's measured height plus 12 dp in pixels. For
            // example, a 96 px view at density 2 gives 96 + 24 = 120 px.
            binding.tabLayout.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                binding.tabLayout.getTabAt(FIRST_PAGE)?.customView?.height!! + ADDITIONAL_TAB_HEIGHT.dpToPx
            )
        }

        // Page swipes move the tab selection. Clearing the tab listeners stops a tab selection
        // from moving the pager.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.clearOnTabSelectedListeners()

        /* tabs are switched only from code, not by touch */
        binding.tabLayout.touchables?.forEach { view ->
            view?.isEnabled = false
        }
    }

    companion object {
        private const val FIRST_PAGE = 0
        private const val SECOND_PAGE = 1

        private const val FIRST_CARS_PARAMS = "first_params"
        private const val SECOND_CARS_PARAMS = "second_params"

        /**
         * Extra height, in dp, added to the measured tab view height.
         */
        private const val ADDITIONAL_TAB_HEIGHT = 12

        /**
         * Stores both legs' params under the keys that the lazy properties read back.
         */
        fun newInstance(
            firstParams: CarsSearchParams,
            secondParams: CarsSearchParams
        ) = TransferCarsFragment().apply {
            arguments = bundleOf(
                FIRST_CARS_PARAMS to firstParams,
                SECOND_CARS_PARAMS to secondParams
            )
        }
    }
}
