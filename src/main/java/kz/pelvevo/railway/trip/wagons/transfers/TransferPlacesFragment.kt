/*
 * Shows one leg of a transfer trip as a pager page, listing its wagons and seats. The page index,
 * search params and segment arrive in the arguments bundle from newInstance and are read lazily.
 * onCreate links the parent TransferCarsFragment as listener before onViewCreated builds the
 * views. After the user picks a wagon type, the adapter reports confirmed seats and selection
 * changes to the parent, tagged with this page's index so the parent knows which leg they belong
 * to.
 */
package kz.pelvevo.railway.trip.wagons.transfers

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentTransferPlacesBinding
import kz.pelvevo.railway.extensions.localizeCarType
import kz.pelvevo.railway.trip.wagons.adapter.WagonsAdapter
import kz.pelvevo.railway.trip.wagons.data.model.WagonSegment

class TransferPlacesFragment : BaseFragment<FragmentTransferPlacesBinding>(
    FragmentTransferPlacesBinding::inflate
) {

    companion object {
        private const val WAGON_SEGMENT = "set"
        private const val WAGON_PARAMS = "params"
        private const val PAGE_INDEX = "index"
        fun newInstance(index: Int, params: CarsSearchParams, wagonSegment: WagonSegment) = TransferPlacesFragment().apply {
            arguments = bundleOf(PAGE_INDEX to index, WAGON_PARAMS to params, WAGON_SEGMENT to wagonSegment)
        }
    }

    /**
     * The !! makes a missing argument throw on first access, so the fragment must be built through
     * newInstance.
     */
    private val segment: WagonSegment by lazy { requireArguments().getParcelable(WAGON_SEGMENT)!! }
    private val params: CarsSearchParams by lazy { requireArguments().getParcelable(WAGON_PARAMS)!! }
    private val pageIndex: Int by lazy { requireArguments().getInt(PAGE_INDEX) }

    private var carToToggle = 1

    private var placesListener: TransferPlacesListener? = null

    private fun initViews() = with(binding) {
        val adapter = WagonsAdapter(requireContext(), carToToggle)
        wagonList.adapter = adapter
        // Callbacks and list contents are assigned only inside the wagon-type handler, re-run on
        // each selection, which also resets the expanded cell to 1.
        wagonHeaderView.setSelectWagonType {
            adapter.expandedCellPosition = 1
            adapter.confirmPlaces = { wagon, seats ->
                placesListener?.confirmPlaces(pageIndex, seats, wagon, segment.selectedTrain.date)
            }
            adapter.selectedPlacesChanged = { _, selectedPlaces ->
                placesListener?.setTabPlaces(pageIndex, selectedPlaces)
            }
            adapter.updateList(it)
            adapter.notifyDataSetChanged()
        }
        // first() throws if the segment has no wagons; the header's title comes from the first
        // wagon's localized type.
        wagonHeaderView.configure(segment, segment.wagons.first().typeTitle.localizeCarType(requireContext()), params.stationFrom.nameFull, params.stationTo.nameFull, adapter.selectedWagonType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (parentFragment as? TransferCarsFragment)?.let { placesListener = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }



}
