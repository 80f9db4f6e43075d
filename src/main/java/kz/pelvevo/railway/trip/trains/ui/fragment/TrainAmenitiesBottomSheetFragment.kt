/*
 * Shows, in a bottom sheet, one wagon's train number, type text and amenities, all read from the
 * fragment arguments. newInstance packs the type, segment and wagon under fixed keys, and
 * onViewCreated reads them back, so the fragment must be built through newInstance. The list
 * handed to AmenitiesAdapter mixes Int string resource ids, used as group titles, with amenity
 * entries. The adapter tells the two apart by type to pick a title cell or an amenity cell.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.RoundedBottomSheetDialogFragment
import kz.pelvevo.railway.databinding.CellTrainAmenitiesBinding
import kz.pelvevo.railway.databinding.CellTrainAmenitiesTitleBinding
import kz.pelvevo.railway.databinding.FragmentTrainAmenitiesBottomSheetBinding
import kz.pelvevo.railway.trip.wagons.data.model.Wagon
import kz.pelvevo.railway.trip.wagons.data.model.WagonSegment

/** What a wagon of a train offers: the amenities of the wagon, then those of its compartments. */
class TrainAmenitiesBottomSheetFragment :
    RoundedBottomSheetDialogFragment<FragmentTrainAmenitiesBottomSheetBinding>(
        FragmentTrainAmenitiesBottomSheetBinding::inflate
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Both parcelables are asserted non-null, so arguments without them make this line throw.
        val segment = args.getParcelable<WagonSegment>(SEGMENT)!!
        val wagon = args.getParcelable<Wagon>(WAGON)!!
        // Each title is followed by its amenities; a group without any is left out.
        val items = listOf(R.string.amenities_car to wagon.carAmenities, R.string.amenities_coupe to wagon.coupeAmenities)
            .filter { !it.second.isNullOrEmpty() }
            .flatMap { (title, amenities) -> listOf<Any>(title) + amenities.orEmpty() }
        with(binding) {
            trainDetails.text = getString(R.string.trains_transfer_train, segment.selectedTrain.train.number)
            carDetails.text = args.getString(TYPE)
            // The placeholder shows only when both groups were null or empty and the filter
            // dropped them.
            placeholder.isVisible = items.isEmpty()
            amenitiesList.adapter = AmenitiesAdapter(items)
            closeButton.setOnClickListener { dismiss() }
        }
    }

    private class AmenitiesAdapter(private val items: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        /**
         * Only the Int title ids placed by onViewCreated count as titles; every other item gets
         * the amenity layout.
         */
        override fun getItemViewType(position: Int) = if (items[position] is Int) TITLE else AMENITY

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = if (viewType == TITLE) CellTrainAmenitiesTitleBinding.inflate(inflater, parent, false).root
            else CellTrainAmenitiesBinding.inflate(inflater, parent, false).root
            // A bare anonymous holder is enough because onBindViewHolder binds the generated
            // binding to itemView again each time.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // Amenities are shown through toString, whatever their type.
            if (item is Int) CellTrainAmenitiesTitleBinding.bind(holder.itemView).title.setText(item)
            else CellTrainAmenitiesBinding.bind(holder.itemView).amenitiesItem.text = item.toString()
        }
    }

    companion object {
        private const val TYPE = "type"
        private const val SEGMENT = "segment"
        private const val WAGON = "wagon"
        private const val TITLE = 0
        private const val AMENITY = 1

        /**
         * The keys must match the ones onViewCreated reads.
         */
        fun newInstance(type: String, segment: WagonSegment, wagon: Wagon) = TrainAmenitiesBottomSheetFragment().apply {
            arguments = bundleOf(TYPE to type, SEGMENT to segment, WAGON to wagon)
        }
    }
}
