/*
 * Supplies the transfer pager with one TransferPlacesFragment per segment, pairing each position
 * with the params and segment at the same array index.
 */
package kz.pelvevo.railway.trip.wagons.transfers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import kz.pelvevo.railway.trip.wagons.data.model.WagonSegment

class TransferPlacesPagerAdapter(
    fm: FragmentManager,
    private val params: Array<CarsSearchParams>,
    private val segments: Array<WagonSegment>
): FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return TransferPlacesFragment.newInstance(position, params[position], segments[position])
    }

    /**
     * Only segments sets the count, so params needs at least as many entries or getItem throws.
     */
    override fun getCount() = segments.size


}
