/*
 * Keeps the user's train filter choices and recomputes the matching trains of the current segment
 * after every change. Each public filter method adds or removes one value in its key list, stores
 * that list in filterMap and calls trainsCount. trainsCount runs the groups in a fixed order:
 * wagon, departure, arrival, price, talgo, places. Each group narrows the trains left by the
 * earlier groups, and within a group the matches for its values are joined. The result is posted
 * to filterResponse.
 */
package kz.pelvevo.railway.trip.trains.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString

import kz.pelvevo.railway.trip.trains.data.model.Train
import kz.pelvevo.railway.trip.trains.data.model.TrainSegment
import kz.pelvevo.railway.trip.wagons.data.model.Wagon

class FilterViewModel : ViewModel() {

    /**
     * Receives the filtered list after every change; postValue delivers it to observers on the
     * main thread.
     */
    var filterResponse = MutableLiveData<ArrayList<Train>>()

    /**
     * Source of all trains searched; must be set before any filter call that reaches a segment!!
     * lookup.
     */
    var segment : TrainSegment? = null
    /**
     * Maps a group name to its selected values; each entry is the key list itself, so later edits
     * to that list show here.
     */
    private val filterMap = hashMapOf<String, List<String>>()
    private val keysTypeWagon = arrayListOf<String>()
    private val keysDepTime = arrayListOf<String>()
    private val keysArrTime = arrayListOf<String>()
    private val keysPrice = arrayListOf<String>()
    private val keysTalgo = arrayListOf<String>()
    private val keysPlaces = arrayListOf<String>()

    /**
     * Appends elements, then keeps only the first occurrence of each train by equals, in the order
     * first seen.
     */
    private fun addTrains(list: MutableList<Train>, elements: List<Train>) {
        list.addAll(elements)
        val temp = list.distinct()
        list.clear()
        list.addAll(temp)
    }

    /**
     * With no values in any group, trainsAll stays empty, so an empty list is posted.
     */
    private fun trainsCount() {

        var trainsAll = arrayListOf<Train>()
        var isFiltered = false

        val typeListWagon = arrayListOf<Train>()
        val depTimeListWagon = arrayListOf<Train>()
        val arrTimeListWagon = arrayListOf<Train>()
        val priceListWagon = arrayListOf<Train>()
        val talgoListWagon = arrayListOf<Train>()
        val placesListWagon = arrayListOf<Train>()


        // First group, so it always searches the whole segment; keeps trains with a wagon of the
        // type whose freeSeatsCount is not zero.
        filterMap["wagon"]?.forEach { type ->


            val allTrainList = segment!!.trains.filter { train: Train ->
                train.wagons!!.any { it.typeCode == type && it.freeSeatsCount != 0 }
            }

            addTrains(trainsAll, allTrainList)
            isFiltered = true
            }

        // Each group narrows the trains found so far; after its last value the union of the group is used further
        filterMap["departure"]?.forEachIndexed { index, it ->
            val str1: Int = it.substring(0, it.indexOf(":")).toInt()
            // A value "6:12" gives 6 and 12; a train is kept when its departure hour is 6 through
            // 12, both ends included.
            val str2: Int = it.substring(it.indexOf(":") + 1).toInt()

            // When no earlier group has been applied, all trains of the segment are searched instead.
            val depList = if (isFiltered) {
                trainsAll.filter { trains: Train ->
                    trains.departureTime?.toDate("HH")?.toString("HH")!!.toInt() in str1..str2
                }
            } else segment!!.trains.filter { trains: Train ->
                trains.departureTime?.toDate("HH")?.toString("HH")!!.toInt() in str1..str2
            }

            addTrains(depTimeListWagon, depList)

            // Until the last value, trainsAll keeps the earlier result, so every range is tested
            // against the same input.
            if (index == filterMap["departure"]!!.size - 1) { trainsAll = depTimeListWagon; isFiltered = true }
        }

        filterMap["arrival"]?.forEachIndexed { index, it ->
            val str1: Int = it.substring(0, it.indexOf(":")).toInt()
            val str2: Int = it.substring(it.indexOf(":") + 1).toInt()

            val arrList = if (isFiltered) {
                trainsAll.filter { trains: Train ->
                    trains.arrivalTime?.toDate("HH")?.toString("HH")!!.toInt() in str1..str2
                }
            } else segment!!.trains.filter { trains: Train ->
                trains.arrivalTime?.toDate("HH")?.toString("HH")!!.toInt() in str1..str2
            }

            addTrains(arrTimeListWagon, arrList)

            if (index == filterMap["arrival"]!!.size - 1) { trainsAll = arrTimeListWagon; isFiltered = true }
        }

        // "1000-5000" gives min 1000 and max 5000; "5000" gives min 5000 with max left null.
        filterMap["price"]?.forEachIndexed { index, range ->
            var min: Int
            var max: Int? = null


            if (range.contains('-')) {
                min = range.substring(0, range.indexOf('-')).toInt()
                max = range.substring(range.indexOf('-') + 1).toInt()
            } else {
                min = range.toInt()
            }

            // A price without '-' has no upper bound
            fun List<Wagon>.anyPriceContains(): Boolean {
                return any { wagon ->
                    val cost = wagon.cost!!
                    // The upper bound is exclusive: with "1000-5000" a wagon costing 5000 does not
                    // match, but one costing 4999 does.
                    cost >= min && (max?.let { cost < it } ?: true)
                }
            }

            val priceList = if (isFiltered) {
                trainsAll.filter { it.wagons!!.anyPriceContains() }
            } else segment!!.trains.filter { it.wagons!!.anyPriceContains() }


            addTrains(priceListWagon, priceList)

            if (index == filterMap["price"]!!.size - 1) { trainsAll = priceListWagon; isFiltered = true }

        }

        // Unlike the groups above, trainsAll is replaced after each name, so a later name is
        // matched against the result of the earlier ones.
        filterMap["talgo"]?.forEach { type ->

            val talgoList = if (isFiltered) {
                trainsAll.filter { trains: Train ->
                    trains.trainName == type
                }
            } else segment!!.trains.filter { trains: Train ->
                trains.trainName == type
            }

            addTrains(talgoListWagon, talgoList)

            trainsAll = talgoListWagon
            isFiltered = true
        }

        // The test is the same for every value: some wagon has a seatsDownCount or
        // seatsLateralDownCount above zero.
        filterMap["places"]?.forEach { type ->

            fun List<Wagon>.anyPlacesContain(): Boolean {
                return any { wagon ->
                    wagon.seatsDownCount > 0 || wagon.seatsLateralDownCount > 0
                }
            }

            val trainsContain = if (isFiltered) {
                trainsAll.filter { trains: Train ->
                    trains.wagons!!.anyPlacesContain()
                }
            } else segment!!.trains.filter { trains: Train ->
                trains.wagons!!.anyPlacesContain()
            }

            addTrains(placesListWagon, trainsContain)

            trainsAll = placesListWagon
            isFiltered = true
        }

        filterResponse.postValue(trainsAll)
    }


    /**
     * Unchecking a type that was never added leaves the list unchanged, but the trains are still
     * recomputed.
     */
    fun filterByWagonType(isChecked: Boolean, type: String) {
        if (isChecked) keysTypeWagon.add(type) else keysTypeWagon.remove(type)
        filterMap["wagon"] = keysTypeWagon
        trainsCount()
    }

    /**
     * Stores the range as "timeFrom:timeTo", the form the departure and arrival groups split on
     * ':'.
     */
    fun filterByTime(
        isChecked: Boolean,
        timeFrom: Int,
        timeTo: Int,
        isDepartureTime: Boolean
    ) {
        if (isDepartureTime) {
            if (isChecked) {
                keysDepTime.add("$timeFrom:$timeTo")
            } else {
                keysDepTime.remove("$timeFrom:$timeTo")
            }
        } else {
            if (isChecked) {
                keysArrTime.add("$timeFrom:$timeTo")
            } else {
                keysArrTime.remove("$timeFrom:$timeTo")
            }
        }
        // Both entries are set on every call, whichever list changed.
        filterMap["departure"] = keysDepTime
        filterMap["arrival"] = keysArrTime
        trainsCount()
    }

    fun filterLowerPlaces(isChecked: Boolean, places: String) {
        if (isChecked) {
            keysPlaces.add(places)
        } else {
            keysPlaces.remove(places)
        }
        filterMap["places"] = keysPlaces
        trainsCount()
    }

    fun filterTalgoTrains(isChecked: Boolean, talgo: String) {

        if (isChecked) keysTalgo.add(talgo) else keysTalgo.remove(talgo)

        filterMap["talgo"] = keysTalgo

        trainsCount()

    }

    fun filterByPrice(isChecked: Boolean, price: String) {
        if (isChecked) keysPrice.add(price) else keysPrice.remove(price)
        filterMap["price"] = keysPrice
        trainsCount()
    }

}
