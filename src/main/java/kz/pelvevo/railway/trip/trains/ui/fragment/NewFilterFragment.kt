/*
 * A bottom-sheet dialog that lets the user narrow a list of train search results with checkboxes
 * for departure and arrival time, price, wagon type, lower seats and Talgo trains. The full list
 * comes in through the arguments set by newInstance and is also handed to NewFilterViewModel. Each
 * checkbox change passes a fixed period, range or label and the checked flag to that view model,
 * which publishes changedTrains. The apply button shows the current count and sends the result to
 * the parent fragment's NewTrainsViewModel.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseBottomSheetDialogFragment
import kz.pelvevo.railway.databinding.FragmentNewFilterBinding
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.trip.trains.data.model.HoursPeriod
import kz.pelvevo.railway.trip.trains.data.model.PriceRange
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kz.pelvevo.railway.trip.trains.ui.viewmodel.NewFilterViewModel
import kz.pelvevo.railway.trip.trains.ui.viewmodel.NewTrainsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NewFilterFragment :
    BaseBottomSheetDialogFragment<FragmentNewFilterBinding>(FragmentNewFilterBinding::inflate) {

    /**
     * Created lazily with the trains list as its parameter, so the first access also reads the
     * fragment arguments.
     */
    private val viewModel: NewFilterViewModel by viewModel {
        parametersOf(trains)
    }
    /**
     * Scoped to the parent fragment so both screens share one instance; requireParentFragment
     * throws if this dialog is not shown as a child fragment.
     */
    private val newTrainsViewModel: NewTrainsViewModel by viewModel(ownerProducer = { requireParentFragment() })

    /**
     * The same four period objects serve both the departure and the arrival checkboxes.
     */
    private val morningPeriod = HoursPeriod(MORNING_TIME_FROM, MORNING_TIME_TO)
    private val afternoonPeriod = HoursPeriod(AFTERNOON_TIME_FROM, AFTERNOON_TIME_TO)
    private val eveningPeriod = HoursPeriod(EVENING_TIME_FROM, EVENING_TIME_TO)
    private val nightPeriod = HoursPeriod(NIGHT_TIME_FROM, NIGHT_TIME_TO)

    /**
     * Adjacent ranges share their boundary values, and the top range ends at Int.MAX_VALUE, so it
     * has no upper limit.
     */
    private val cheapPriceRange = PriceRange(0, CHEAP_PRICE)
    private val lowPriceRange = PriceRange(CHEAP_PRICE, MEDIUM_PRICE)
    private val mediumPriceRange = PriceRange(MEDIUM_PRICE, EXPENSIVE_PRICE)
    private val expensivePriceRange = PriceRange(EXPENSIVE_PRICE, Int.MAX_VALUE)

    /**
     * The `!!` fails if the fragment was created without newInstance, because no list is stored
     * under TRAINS.
     */
    private val trains: ArrayList<TrainSearchResult> by lazy {
        requireArguments().getParcelableArrayList(TRAINS)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Only after the dialog is shown does the sheet container exist, so the sheet is adjusted
        // here and not right after creation.
        dialog.setOnShowListener { d: DialogInterface ->
            val bottomSheetDialog = d as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            // Setting the peek height to the full screen height, together with STATE_EXPANDED,
            // makes the sheet open fully instead of partway.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    companion object {
        private const val TRAINS = "trains"

        //TIME PERIOD
        const val MORNING_TIME_FROM = 4
        /**
         * Together the periods cover hours 0 to 23 without gaps: night 0–3, morning 4–11,
         * afternoon 12–17, evening 18–23.
         */
        const val MORNING_TIME_TO = 11
        const val AFTERNOON_TIME_FROM = 12
        const val AFTERNOON_TIME_TO = 17
        const val EVENING_TIME_FROM = 18
        const val EVENING_TIME_TO = 23
        const val NIGHT_TIME_FROM = 0
        const val NIGHT_TIME_TO = 3

        //PRICES
        const val CHEAP_PRICE = 5000
        /**
         * These prices split the ranges as 0–5000, 5000–10 000, 10 000–15 000 and 15 000 upward.
         */
        const val MEDIUM_PRICE = 10_000
        const val EXPENSIVE_PRICE = 15_000

        /**
         * The list is copied into an ArrayList because putParcelableArrayList only accepts that
         * type.
         */
        fun newInstance(trains: List<TrainSearchResult>): NewFilterFragment {
            val newFilterFragment = NewFilterFragment()
            newFilterFragment.arguments = Bundle().apply {
                putParcelableArrayList(TRAINS, ArrayList(trains))
            }
            return newFilterFragment
        }
    }

    /**
     * Listeners are set up before the observer, and both run only after the binding exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObservers()
    }

    private fun departureLayoutInit(
    ) = binding.departureTimeLayout.apply {
        // Each toggle sends the same period object with the new checked state, and the view model
        // works out the resulting list.
        morning.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterDepartureTimes(morningPeriod, isChecked)
        }
        afternoon.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterDepartureTimes(afternoonPeriod, isChecked)
        }
        evening.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterDepartureTimes(eveningPeriod, isChecked)
        }
        night.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterDepartureTimes(nightPeriod, isChecked)
        }
    }

    /**
     * The event is logged on every click, even when nothing is applied afterwards.
     */
    private fun initApply() = binding.applyFilter.setOnClickListener {
        EventManager.logEvent(context, "TrainsFiltered")
        // If changedTrains holds no value yet, the click stops here and the dialog stays open.
        val list = viewModel.changedTrains.value ?: return@setOnClickListener

        // Both the full list and the filtered list are passed, so the parent receives the original
        // set together with the result.
        newTrainsViewModel.setFilteredTrains(
            trains,
            list
        )

        dismiss()
    }

    private fun initObservers() {
        // The button text shows the filtered count against the total, for example 3 and 12 when
        // three of twelve trains remain.
        viewModel.changedTrains.observe(viewLifecycleOwner) { list ->
            binding.applyFilter.text = getString(R.string.filter_text, list.size, trains.size)
        }
    }

    /**
     * Passes only the checked flag; no range or label is involved.
     */
    private fun lowerPlacesFilter() = binding.lowerPlaces.setOnCheckedChangeListener { _, isChecked ->
        viewModel.filterLowerSeats(isChecked)
    }

    private fun priceFilterInit(
    ) = binding.apply {
        // Checking more than one price box sends each range separately, so the view model receives
        // one call per change.
        cheapPriceFilter.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterPrices(
                cheapPriceRange,
                isChecked
            )
        }
        lowPriceFilter.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterPrices(
                lowPriceRange,
                isChecked
            )
        }
        mediumPriceFilter.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterPrices(
                mediumPriceRange,
                isChecked
            )
        }
        expensivePriceFilter.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterPrices(
                expensivePriceRange,
                isChecked
            )
        }
    }

    private fun arrivalLayoutInit(
    ) = binding.arrivalTimeLayout.apply {
        // Mirrors the departure setup but calls filterArrivalTimes with the same period objects.
        morning.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterArrivalTimes(morningPeriod, isChecked)
        }
        afternoon.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterArrivalTimes(afternoonPeriod, isChecked)
        }
        evening.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterArrivalTimes(eveningPeriod, isChecked)
        }
        night.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterArrivalTimes(nightPeriod, isChecked)
        }
    }

    private fun wagonTypeFilterInit(
    ) = binding.apply {
        // Wagon types are passed as fixed text labels rather than ids.
        common.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.filterWagonTypes("Общий", isChecked)
        }
        seatPlace.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterWagonTypes("Сидячий", isChecked)
        }
        platzkartSeat.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterWagonTypes("Плацкартный", isChecked)
        }
        coupe.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterWagonTypes("Купе", isChecked)
        }
        lux.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterWagonTypes("Люкс", isChecked)
        }
        softSeats.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterWagonTypes("Мягкий", isChecked)
        }
    }

    /**
     * Like lowerPlacesFilter, this passes only the checked flag to the view model.
     */
    private fun talgoTrainsFilter() {
        binding.talgo.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterTalgo(isChecked)
        }
    }

    /**
     * Every filter group must be wired here, or its checkboxes change nothing.
     */
    private fun initListeners() {
        lowerPlacesFilter()
        talgoTrainsFilter()
        wagonTypeFilterInit()
        departureLayoutInit()
        arrivalLayoutInit()
        priceFilterInit()
        initApply()

        // Closing dismisses the dialog without passing any result to the parent.
        binding.close.setOnClickListener {
            dismiss()
        }
    }
}
