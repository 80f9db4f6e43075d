/*
 * Builds train-search requests for dates around a trip's departure and reports results through
 * success (a TrainOption list) or fail. The constructor does all the work: it creates a TripRepo
 * on the shared TripService instance, builds the requests and calls startSearch. requestCount and
 * trainOptions are fields for counting requests and collecting options.
 */
package kz.pelvevo.railway.trip.trains.finder

import java.util.Date

import kz.pelvevo.railway.extension.dateWithOffset
import kz.pelvevo.railway.trip.connection.TripRepo
import kz.pelvevo.railway.trip.connection.TripService
import kz.pelvevo.railway.trip.model.Trip
import kz.pelvevo.railway.trip.trains.finder.model.TrainOption

class TrainFinder(val trip: Trip,
                  var success: ((ArrayList<TrainOption>) -> Unit)? = null,
                  var fail: (() -> Unit)? = null) {

    private var tripRepo: TripRepo
    private var tripRequests: ArrayList<Trip>

    private var requestCount: Int = 0
    private var trainOptions = ArrayList<TrainOption>()

    init {
        tripRepo = TripRepo(TripService.instance)
        tripRequests = createTripRequests()
        // startSearch runs last because it needs the request list built just before it.
        startSearch()
    }

    // One request per day from a day before to seven days after the departure date, skipping past dates.
    private fun createTripRequests(): ArrayList<Trip> {
        val tripRequests = ArrayList<Trip>()
        // With all days in the future, i = -1 and 1..7 give 8 requests; i = 0, the trip's own
        // date, is skipped.
        for (i in -1..7) {
            if (i == 0) continue
            // A trip without a departureDate throws here, so construction requires one.
            val newDate = trip.departureDate!!.dateWithOffset(i)
            // Dates before the current moment are dropped, so there can be fewer than 8 requests.
            if (newDate.before(Date())) continue
            val newTrip = Trip()
            newTrip.departureStation = trip.departureStation
            newTrip.arrivalStation = trip.arrivalStation
            newTrip.departureDate = newDate
            tripRequests.add(newTrip)
        }
        return tripRequests
    }

    fun startSearch() {

    }
}
