/*
 * Groups wagons that share a type title, keyed by price, with summary figures for the group.
 */
package kz.pelvevo.railway.trip.wagons.model

import java.util.ArrayList
import java.util.HashMap

class WagonSet {
    var typeTitle: String? = null
    var wagons: HashMap<Int, ArrayList<Wagon>> = hashMapOf<Int, ArrayList<Wagon>>()
    var minPrice: Int? = null
    var totalFreePlaces = 0
    var upperFreePlaces = 0
    var lowerFreePlaces = 0


    /**
     * Appends the wagon to the list for its price, or starts a new list. After any insert past the
     * first, the map is rebuilt sorted by ascending price, so adding 500 then 300 iterates as 300,
     * 500.
     */
    fun add(wagon: Wagon, price: Int) {

        wagons.apply {
            if (size == 0) {
                put(price, arrayListOf(wagon))
            } else {
                val list = get(price)
                if (list != null) {
                    list.add(wagon)
                } else {
                    put(price, arrayListOf(wagon))
                }
                // Keep the wagons ordered by price
                wagons = wagons.toList().sortedBy { (key, value) -> key }.toMap(LinkedHashMap<Int, ArrayList<Wagon>>())
            }
        }
    }

    /**
     * Equal to a WagonSet or a Wagon with the same type title; a Wagon's title falls back to its
     * type code.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null) {
            when (other) {
                is WagonSet -> return other.typeTitle == this.typeTitle
                is Wagon -> return other.typeTitle == this.typeTitle
            }
        }
        return false
    }

}
