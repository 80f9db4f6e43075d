/*
 * Shows a filter screen over the trains of one TrainSegment and returns the narrowed segment to a
 * trains list. The segment arrives in the fragment arguments and is copied in onCreate. It is
 * handed to FilterViewModel before any checkbox listener is attached. Every checkbox forwards its
 * checked state and a criterion to the view model. The view model publishes a filtered list, which
 * the observer shows as a count on the apply button and, on tap, writes into the copy before
 * navigating to TrainsFragment.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentFilterBinding
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.trip.trains.data.model.TrainSegment
import kz.pelvevo.railway.trip.trains.ui.viewmodel.FilterViewModel

class FilterFragment : BaseFragment<FragmentFilterBinding>(FragmentFilterBinding::inflate) {

    /**
     * Copy of the argument segment; its trains list is replaced with the filtered result when the
     * apply button is tapped.
     */
    private lateinit var segment: TrainSegment

    private val filterViewModel: FilterViewModel by lazy {
        ViewModelProviders.of(this).get(FilterViewModel::class.java)
    }

    /**
     * Wires the four arrival-time checkboxes; the final false argument marks the hour range as
     * applying to arrival rather than departure.
     */
    private fun arrivalLayoutInit() {
        binding.arrivalTimeLayout.morning.setOnCheckedChangeListener { _, p1 ->
            filterViewModel.filterByTime(
                p1,
                MORNING_TIME_FROM,
                MORNING_TIME_TO,
                false
            )
        }
        binding.arrivalTimeLayout.afternoon.setOnCheckedChangeListener { _, p1 ->
            filterViewModel.filterByTime(
                p1,
                AFTERNOON_TIME_FROM,
                AFTERNOON_TIME_TO,
                false
            )
        }
        binding.arrivalTimeLayout.evening.setOnCheckedChangeListener { _, p1 ->
            filterViewModel.filterByTime(
                p1,
                EVENING_TIME_FROM,
                EVENING_TIME_TO,
                false
            )
        }
        binding.arrivalTimeLayout.night.setOnCheckedChangeListener { _, p1 ->
            filterViewModel.filterByTime(
                p1,
                NIGHT_TIME_FROM,
                NIGHT_TIME_TO,
                false
            )
        }
    }

    /**
     * Same hour ranges as arrivalLayoutInit, but with true as the final argument, so checking
     * morning here calls filterByTime(true, 4, 11, true).
     */
    private fun departureLayoutInit() {
        binding.departureTimeLayout.morning.setOnCheckedChangeListener { _, p1 ->
            filterViewModel.filterByTime(
                p1,
                MORNING_TIME_FROM,
                MORNING_TIME_TO,
                true
            )
        }
        binding.departureTimeLayout.afternoon.setOnCheckedChangeListener { _, p1 ->
            filterViewModel.filterByTime(
                p1,
                AFTERNOON_TIME_FROM,
                AFTERNOON_TIME_TO,
                true
            )
        }
        binding.departureTimeLayout.evening.setOnCheckedChangeListener { _, p1 ->
            filterViewModel.filterByTime(
                p1,
                EVENING_TIME_FROM,
                EVENING_TIME_TO,
                true
            )
        }
        binding.departureTimeLayout.night.setOnCheckedChangeListener { _, p1 ->
            filterViewModel.filterByTime(
                p1,
                NIGHT_TIME_FROM,
                NIGHT_TIME_TO,
                true
            )
        }
    }

    private fun priceFilterInit() {
        // Price bands are passed as "min-max" text; the last band uses 1000000 as its upper bound.
        binding.firstPriceFilter.setOnCheckedChangeListener { _, p1 ->
            filterViewModel.filterByPrice(p1, "0-5000")
        }
        binding.secondPriceFilter.setOnCheckedChangeListener { _, p1 ->
            filterViewModel.filterByPrice(p1, "5000-10000")
        }
        binding.thirdPriceFilter.setOnCheckedChangeListener { _, p1 ->
            filterViewModel.filterByPrice(p1, "10000-15000")
        }
        binding.fourthPriceFilter.setOnCheckedChangeListener { _, p1 ->
            filterViewModel.filterByPrice(p1, "15000-1000000")
        }
    }

    private fun setupViews() {
        setTitle(title = this.getString(R.string.title_filter))
        // Placeholder count of 0 matches against the total; the observer overwrites this text once
        // the view model publishes a result.
        binding.applyFilter.text = getString(R.string.filter_text,0, segment.trains.size)
        departureLayoutInit()
        arrivalLayoutInit()
        priceFilterInit()
        wagonTypeFilterInit()
        talgoTrainsFilter()
        lowerPlacesFilter()
    }

    private fun wagonTypeFilterInit() {
        // Each wagon type is identified by the checkbox's displayed label, so changing a label's
        // text also changes the value sent to filterByWagonType.
        with(binding) {
            common.setOnCheckedChangeListener { _, p1 ->
                filterViewModel.filterByWagonType(p1, common.text.toString())
            }
            seatPlace.setOnCheckedChangeListener { _, p1 ->
                filterViewModel.filterByWagonType(p1, seatPlace.text.toString())
            }
            platzkartSeat.setOnCheckedChangeListener { _, p1 ->
                filterViewModel.filterByWagonType(
                    p1,
                    platzkartSeat.text.toString()
                )
            }
            coupe.setOnCheckedChangeListener { _, p1 ->
                filterViewModel.filterByWagonType(p1, coupe.text.toString())
            }
            lux.setOnCheckedChangeListener { _, p1 ->
                filterViewModel.filterByWagonType(p1, lux.text.toString())
            }
            softSeats.setOnCheckedChangeListener { _, p1 ->
                filterViewModel.filterByWagonType(
                    p1,
                    softSeats.text.toString()
                )
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without a TrainSegment under PARAMS, so instances
        // should come from newInstance. copy() makes reassigning trains on this object leave the
        // argument instance's own trains field unchanged.
        segment =
            arguments?.getParcelable<TrainSegment>(PARAMS)!!.copy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The segment is set before the observer and listeners are attached, so the view model
        // already has it when the first checkbox changes.
        filterViewModel.setSegment(segment)
        configureObserver()
        setupViews()
        EventManager.logEvent(context, "OpenedFilter")
    }

    private fun configureObserver() {
        // Bound to the view lifecycle so the observer stops with the view. Each emission updates
        // the count and replaces the click listener, so a tap always applies the latest filtered
        // list.
        filterViewModel.getFilterResponse().observe(this.viewLifecycleOwner) {
            binding.applyFilter.text =
                getString(R.string.filter_text, it?.size, segment.trains.size)
            binding.applyFilter.setOnClickListener { button ->
                EventManager.logEvent(button.context, "TrainsFiltered")
                // Requires a non-null result; a null emission shows a null count in the button
                // text and throws here on tap.
                segment.trains = it!!
                navigationListener?.popFragment()
                // Passes both the segment re-read from arguments, carrying its own trains field,
                // and the filtered copy, after popping this fragment off the stack.
                navigationListener?.pushFragment(
                    TrainsFragment.filteredTrains(
                        arguments?.getParcelable<TrainSegment>(
                            PARAMS
                        )!!, segment
                    )
                )

            }
        }
    }

    private fun talgoTrainsFilter() {
        binding.talgo.setOnCheckedChangeListener { _, p1 ->
            filterViewModel.filterTalgoTrains(p1, getString(R.string.talgo))
        }
    }

    private fun lowerPlacesFilter() {
        binding.lowerPlaces.setOnCheckedChangeListener { _, p1 ->
            filterViewModel.filterLowerPlaces(p1, "lower")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        const val PARAMS = "segmentTrain"
        const val ARRIVAL = "arrival"
        const val DEPARTURE = "departure"
        const val WAGON = "wagon"
        const val PRICE = "price"
        const val TALGO = "talgo"
        const val PLACES = "places"
        /**
         * Hour-of-day bounds for the time checkboxes: night 0–3, morning 4–11, afternoon 12–17,
         * evening 18–23, covering every hour with no overlap.
         */
        const val MORNING_TIME_FROM = 4
        const val MORNING_TIME_TO = 11
        const val AFTERNOON_TIME_FROM = 12
        const val AFTERNOON_TIME_TO = 17
        const val EVENING_TIME_FROM = 18
        const val EVENING_TIME_TO = 23
        const val NIGHT_TIME_FROM = 0
        const val NIGHT_TIME_TO = 3

        /**
         * Stores the segment under PARAMS, the key onCreate reads back.
         */
        fun newInstance(
            segment: TrainSegment
        ) = FilterFragment().apply {
            arguments = bundleOf(PARAMS to segment)
        }

    }
}
