/*
 * Holds the state of one railway ticket purchase: stations, dates, chosen trains, wagon places,
 * passengers and services. It turns that state into search params, booking requests, price totals
 * and analytics strings. Callers fill the public fields step by step, and the generate methods
 * read them to build platform, older-flow or per-leg transfer bookings. Pricing walks
 * selectedWagonPlaces and prices seat i by passenger i's tariff, then adds the services'
 * orderPrice values. saveState and restoreState copy the main fields through a Bundle under the
 * companion keys, and startNewTrip clears the per-booking selections but keeps stations and dates.
 */
package kz.pelvevo.railway.trip.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.pelvevo.railway.passengers.db.PassengerDatabase
import com.galnemex.extensionkit.toString
import java.util.Date
import kz.pelvevo.railway.extensions.isOutOfLimitDate
import kz.pelvevo.railway.extensions.toFloatToInt
import kz.pelvevo.railway.passengers.model.BookPassenger
import kz.pelvevo.railway.passengers.model.Passenger
import kz.pelvevo.railway.passengers.model.SelectedPassenger
import kz.pelvevo.railway.passengers.model.Tariff
import kz.pelvevo.railway.trip.booking.data.model.SelectedService
import kz.pelvevo.railway.trip.booking.data.model.Service
import kz.pelvevo.railway.trip.booking.data.model.ServiceType
import kz.pelvevo.railway.trip.booking.data.model.TicketType
import kz.pelvevo.railway.trip.connection.request.BookParams
import kz.pelvevo.railway.trip.connection.request.ExchangeParams
import kz.pelvevo.railway.trip.connection.request.PlatformBookParams
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.connection.request.WagonSearchParams
import kz.pelvevo.railway.trip.payment.data.model.TransferBookParams
import kz.pelvevo.railway.trip.trains.data.model.Direction
import kz.pelvevo.railway.trip.trains.data.model.PlatformSelectedTrain
import kz.pelvevo.railway.trip.trains.data.model.SelectedTrain
import kz.pelvevo.railway.trip.trains.data.model.StationPoint
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SelectedWagonPlaces
import kz.pelvevo.railway.trip.wagons.data.model.Wagon

/**
 * A ViewModel, so one instance outlives configuration changes; the Bundle methods below cover
 * process recreation.
 */
class TripViewModel : ViewModel() {
    /**
     * Has no value until userAuthorized is called; from then on it is true, and nothing shown sets
     * it back to false.
     */
    private val _isAuthorized = MutableLiveData<Boolean>()
    val isAuthorized: LiveData<Boolean> = _isAuthorized

    /**
     * Starts at false, so observers get a value before setIsOrdersListFromAccountFragment is
     * called.
     */
    private val _isOrderListFromAccountFragment = MutableLiveData(false)
    val isOrderListFromAccountFragment: LiveData<Boolean> = _isOrderListFromAccountFragment

    var iokaOrderId: String? = null
    var tripDirection: Direction? = null
    var priceChartCLicked = false
    var alternativeTrainsCLicked = false
    var returnedBack = false
    var arrivalStation: StationPoint? = null
    var departureStation: StationPoint? = null
    /**
     * Index i matches selectedWagonPlaces[i] for transfer bookings; the single-booking builders
     * send only the first id.
     */
    var wagonSearchResultId: List<String>? = null
    /**
     * Booking key for the older flow; the platform flow sends platformKeys instead. startNewTrip
     * sets it back to null.
     */
    var key: String? = null
    /**
     * Defaults to true and returns to true on startNewTrip; it is sent as-is in both booking
     * requests.
     */
    var needBedLinen = true
    var isBeddingOptional = false
    /**
     * When departureDate is null, train search uses the current time instead.
     */
    var departureDate: Date? = null
    /**
     * Its presence alone makes the trip a round trip: see isRoundtrip.
     */
    var returnDate: Date? = null
    /**
     * Keyed by Int and sent whole as the platform booking's keys; emptied by startNewTrip.
     */
    var platformKeys = HashMap<Int, String>()
    /**
     * Its values become the platform booking's selectedTrains, in HashMap iteration order rather
     * than key or insertion order.
     */
    var platformSelectedTrains = HashMap<Int, PlatformSelectedTrain>()
    /**
     * Each entry is one wagon with its chosen seats and a date. Several members call first() on
     * it, so those need at least one entry.
     */
    var selectedWagonPlaces = arrayListOf<SelectedWagonPlaces>()
    /**
     * Order matters: passenger i is priced against seat i of each wagon place.
     */
    var selectedPassengers = arrayListOf<SelectedPassenger>()
    var selectedServices = arrayListOf<SelectedService>()
    var services = arrayListOf<Service>()
    var exchangeParams: ExchangeParams? = null
    var abTestKeyAndValue = hashMapOf<String, String>()

    /**
     * Written by setSelectedDates and restoreState. getSelectedDates does not read this list; it
     * builds a new one from the two dates.
     */
    private var selectedDates: ArrayList<Date> = arrayListOf()
    private var priceChartSelectedTrainNumber: String? = null
    /**
     * Written only through savePriceChartSelectedWagonType.
     */
    var priceChartSelectedWagonType: String? = null
        private set

    /**
     * Reused by getTicketsWithPrices: it is cleared and refilled on each call, and the same list
     * instance is returned each time.
     */
    private val tickets = mutableListOf<TicketType>()
    /**
     * Running totals for getTicketsWithPrices. They are zeroed at the start of each call, so they
     * hold only that call's sums.
     */
    private var adultTicketsCount = 0
    private var adultTicketsTotalCost = 0
    private var adultVendorTotalPrice = 0
    private var childTicketsCount = 0
    private var childTicketsTotalCost = 0
    private var childVendorTotalPrice = 0


    var tmpSavedPassengers: ArrayList<Passenger>? = null

    /** The trains whose seats are chosen: one a trip date, or the legs of a transfer. */
    var selectedTrains = arrayListOf<SelectedTrain>()
    /** A trip with a change: each leg's route, and that the seats are chosen for the legs together. */
    var transferDirections: List<Direction> = emptyList()
    /**
     * Read through isTransferSearch; startNewTrip sets it back to false.
     */
    var transferSearch = false
    /**
     * The JVM getter is renamed so it does not clash with the explicit
     * getCompanionsFeatureActivated function below, which has the same JVM signature.
     */
    @get:JvmName("companionsFeatureActivatedValue")
    var companionsFeatureActivated = false

    /** Whether the seats' answer offers female passengers to share their gender with their neighbours. */
    fun getCompanionsFeatureActivated() = companionsFeatureActivated

    /**
     * The round-trip flag is taken from returnDate at call time, so set dates before building the
     * params.
     */
    fun generateWagonSearchParams(sessionId: String, isNewSearch: Boolean = false) =
        WagonSearchParams(sessionId, isNewSearch, isRoundtrip())

    /**
     * Takes exchange params from the argument rather than the field, and always marks the search
     * as not a platform search.
     */
    fun generateTrainSearchParams(exchangeParams: ExchangeParams): TrainSearchParams {
        return TrainSearchParams(
            routeDepartureCode = departureStation?.code.orEmpty(),
            routeDepartureNameFull = departureStation?.nameFull.orEmpty(),
            routeArrivalCode = arrivalStation?.code.orEmpty(),
            routeArrivalNameFull = arrivalStation?.nameFull.orEmpty(),
            from = departureDate ?: Date(),
            to = returnDate,
            exchangeParams = exchangeParams,
            isPlatform = false
        )
    }

    /**
     * Same as the overload above, but uses the exchangeParams field. The search counts as a
     * platform search only when departureDate.isOutOfLimitDate(44) is true; with no departure date
     * it is false.
     */
    fun generateTrainSearchParams(): TrainSearchParams {
        return TrainSearchParams(
            routeDepartureCode = departureStation?.code.orEmpty(),
            routeDepartureNameFull = departureStation?.nameFull.orEmpty(),
            routeArrivalCode = arrivalStation?.code.orEmpty(),
            routeArrivalNameFull = arrivalStation?.nameFull.orEmpty(),
            from = departureDate ?: Date(),
            to = returnDate,
            exchangeParams = exchangeParams,
            isPlatform = departureDate?.isOutOfLimitDate(44) ?: false
        )
    }

    /**
     * Builds one ROUTE string of the form DEP-ARR-date-date, with dates as dd-MM-yyyy. A missing
     * station or date appears as the text "null", so a one-way trip ends in "-null".
     */
    fun generateEventParams(): Bundle {
        return Bundle().apply {
            putString(
                ROUTE,
                "${
                    departureStation?.nameFull?.uppercase()
                }-${arrivalStation?.nameFull?.uppercase()}-${
                    departureDate?.let {
                        it.toString(
                            "dd-MM-yyyy"
                        )
                    }
                }-${
                    returnDate?.let {
                        it.toString(
                            "dd-MM-yyyy"
                        )
                    }
                }"
            )
        }
    }

    /**
     * Builds the platform booking. It needs a non-empty platformSelectedTrains, because the
     * transit flag reads trains.first(), which throws on an empty map. A non-null but empty
     * wagonSearchResultId also throws, through first().
     */
    fun generatePlatformBookParams(
        sessionID: String,
        phone: String,
        email: String,
        uuid: String? = null,
        tickets: List<String>? = null,
        deviceId: String? = null
    ): PlatformBookParams {
        val contacts = PlatformBookParams.BookContacts(phone = phone, email = email)
        // Only service codes are sent here, while generateBookParams also sends a price for each
        // code.
        val services = selectedServices.map { it.type.code }
        // Each passenger is wrapped in BookPassenger in selection order, keeping the index match
        // with the seats.
        val passengers = selectedPassengers.map {
            BookPassenger(it.passenger)
        }
        val selectedPlaces = mutableListOf<PlatformBookParams.BookPlaces>()
        for (wagonPlace in selectedWagonPlaces) {
            selectedPlaces.add(
                PlatformBookParams.BookPlaces(
                    date = wagonPlace.date.toString("yyyy-MM-dd"),
                    adminDateTime = wagonPlace.date.toString("yyyy-MM-dd HH:mm:ss"),
                    carNumber = wagonPlace.wagon.number,
                    seatRange = wagonPlace.selectedSeats.map { it.place },
                    carType = wagonPlace.wagon.typeCode,
                    carVariant = wagonPlace.wagon.typeId
                )
            )
        }
        val trains = platformSelectedTrains.values.toList()

        val routes: PlatformBookParams.PlatformBookData
        // Each list index is one leg. With station codes A and B, a round trip sends stationsFrom
        // [A, B] and stationsTo [B, A]; a one-way trip sends [A] and [B]. Missing codes become
        // empty strings.
        if (isRoundtrip()) {
            val departurePoints = listOf(
                departureStation?.code.orEmpty(),
                arrivalStation?.code.orEmpty()
            )

            val arrivalPoints = listOf(
                arrivalStation?.code.orEmpty(),
                departureStation?.code.orEmpty()
            )
            routes = PlatformBookParams.PlatformBookData(
                contacts = contacts,
                passengers = passengers,
                places = selectedPlaces,
                services = services,
                selectedTrains = trains,
                stationsFrom = departurePoints,
                stationsTo = arrivalPoints,
            )
        } else {
            val departurePoints = listOf(
                departureStation?.code.orEmpty()
            )
            val arrivalPoints = listOf(
                arrivalStation?.code.orEmpty()
            )
            routes = PlatformBookParams.PlatformBookData(
                contacts = contacts,
                passengers = passengers,
                places = selectedPlaces,
                services = services,
                selectedTrains = trains,
                stationsFrom = departurePoints,
                stationsTo = arrivalPoints,
            )
        }
        // Exchange data goes only when there is a uuid and at least one ticket; otherwise the
        // booking carries no exchange block.
        val exchange = if (uuid != null && !tickets.isNullOrEmpty()) {
            PlatformBookParams.Exchange(uuid, tickets)
        } else {
            null
        }

        return PlatformBookParams(
            sessionId = sessionID,
            deviceId = deviceId,
            data = routes,
            services = services,
            isElReg = isElReg(),
            wagonSearchResultId = wagonSearchResultId?.first(),
            keys = platformKeys,
            isTransit = trains.first().train.isTransitTrain,
            shareCompanionData = companionsFeatureChecked,
            needBedLinen = needBedLinen,
            isEmailShown = isEmailShown,
            experimentNamesAndVariants = abTestKeyAndValue,
            exchange = exchange
        )
    }

    /** The monolith booking's params: the same trip, passengers and services as the platform's, with the monolith's trains. */
    fun generateBookParams(sessionID: String, phone: String, email: String): BookParams {
        // Maps each service code to its orderPrice, or to price when orderPrice is null, as a
        // string. If two selected services share a code, associate keeps the last one.
        val services = HashMap(selectedServices.associate { it.type.code to (it.orderPrice ?: it.price).toString() })
        val places = selectedWagonPlaces.map { wagonPlace ->
            BookParams.BookPlaces(
                date = wagonPlace.date.toString("yyyy-MM-dd"),
                adminDateTime = wagonPlace.date.toString("yyyy-MM-dd HH:mm:ss"),
                carNumber = wagonPlace.wagon.number,
                seatRange = wagonPlace.selectedSeats.map { it.place },
                carType = wagonPlace.wagon.typeCode,
                carVariant = wagonPlace.wagon.typeId
            )
        }
        val from = departureStation?.code.orEmpty()
        val to = arrivalStation?.code.orEmpty()
        // Stations follow the same per-leg rule as the platform booking: two entries each for a
        // round trip, one otherwise.
        return BookParams(
            sessionId = sessionID,
            data = BookParams.BookData(
                contacts = BookParams.BookContacts(phone = phone, email = email),
                passengers = selectedPassengers.map { BookPassenger(it.passenger) },
                places = places,
                services = services,
                selectedTrains = selectedTrains,
                stationsFrom = if (isRoundtrip()) listOf(from, to) else listOf(from),
                stationsTo = if (isRoundtrip()) listOf(to, from) else listOf(to),
            ),
            services = services,
            isElReg = isElReg(),
            wagonSearchResultId = wagonSearchResultId?.firstOrNull(),
            key = key,
            isTransit = selectedTrains.any { it.train.isTransit },
            shareCompanionData = companionsFeatureChecked,
            needBedLinen = needBedLinen,
            isEmailShown = isEmailShown,
        )
    }

    /**
     * A null bundle is ignored. The lists are put in as the live instances, and SELECTED_DATES
     * stores a list rebuilt from departureDate and returnDate.
     */
    fun saveState(outState: Bundle?) {
        if (outState == null) return
        outState.apply {
            putParcelableArrayList(WAGON_PLACES, selectedWagonPlaces)
            putParcelableArrayList(SERVICE, selectedServices)
            putParcelableArrayList(PASSENGER, selectedPassengers)
            putParcelable(DEPARTURE_STATION, departureStation)
            putParcelable(ARRIVAL_STATION, arrivalStation)
            putSerializable(DEPARTURE_DATE, departureDate)
            putSerializable(RETURN_DATE, returnDate)
            putSerializable(SELECTED_DATES, getSelectedDates())
            putSerializable(PLATFORM_SELECTED_TRAINS, platformSelectedTrains)
            putSerializable(PLATFORM_KEYS, platformKeys)
            putSerializable(AB_TEST_KEY_VALUE, abTestKeyAndValue)
            putParcelable(EXCHANGE_PARAMS, exchangeParams)
        }
    }

    /**
     * Returns a new list, with the departure date first and then the return date if either is set.
     * With only a departure date, it holds one element.
     */
    fun getSelectedDates(): ArrayList<Date> {
        val selectedDates = arrayListOf<Date>()
        departureDate?.let { selectedDates.add(it) }
        returnDate?.let { selectedDates.add(it) }
        return selectedDates
    }

    /**
     * Overwrites only the fields whose key holds a value; anything missing keeps its current
     * value. The restored lists and maps replace the field instances instead of being merged into
     * them.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return

        savedInstanceState.getParcelableArrayList<SelectedWagonPlaces>(WAGON_PLACES)
            ?.let { selectedWagonPlaces = it }
        savedInstanceState.getParcelableArrayList<SelectedService>(SERVICE)
            ?.let { selectedServices = it }
        savedInstanceState.getParcelableArrayList<SelectedPassenger>(PASSENGER)
            ?.let { selectedPassengers = it }
        // The cast is unchecked: the stored value is trusted to be the HashMap type written by
        // saveState.
        savedInstanceState.getSerializable(PLATFORM_SELECTED_TRAINS)?.let {
            platformSelectedTrains = it as HashMap<Int, PlatformSelectedTrain>
        }
        savedInstanceState.getSerializable(AB_TEST_KEY_VALUE)?.let {
            abTestKeyAndValue = it as HashMap<String, String>
        }
        savedInstanceState.getSerializable(PLATFORM_KEYS)?.let {
            platformKeys = it as HashMap<Int, String>
        }
        savedInstanceState.getParcelable<ExchangeParams>(EXCHANGE_PARAMS)?.let {
            exchangeParams = it
        }
        // Stations are read back through the untyped get and cast, so a value of another type
        // under this key would throw ClassCastException.
        savedInstanceState.get(DEPARTURE_STATION)?.let {
            departureStation = it as StationPoint
        }
        savedInstanceState.get(ARRIVAL_STATION)?.let {
            arrivalStation = it as StationPoint
        }
        savedInstanceState.get(DEPARTURE_DATE)?.let {
            departureDate = it as Date
        }
        savedInstanceState.get(RETURN_DATE)?.let {
            returnDate = it as Date
        }
        savedInstanceState.get(SELECTED_DATES)?.let {
            selectedDates = it as ArrayList<Date>
        }
    }

    /**
     * Exchange total: seats are priced by exchangePassengers' tariffs, the refundable amount (via
     * toFloatToInt) is subtracted, then every service orderPrice is added, JASYL_JUMA included.
     */
    fun getTotalPrice(
        refundable: String,
        exchangePassengers: List<Passenger>,
    ) = getTotalTicketsPrice(refundable, exchangePassengers) + calculateServicesPrice()

    /**
     * Returns a pair. With no JASYL_JUMA service, the pair is (tickets + services, null). With
     * one, for example tickets 10000, a JASYL_JUMA orderPrice of 500 and another service at 300,
     * it is (10300, 10800): the first figure leaves out JASYL_JUMA, the second includes every
     * service.
     */
    fun getTotalPrice(): Pair<Int, Int?> {
        val totalTicketsPrice = getTotalTicketsPrice()
        return calculateServicesPriceWithDiscount().run {
            if (second != null) {
                Pair(first + totalTicketsPrice, totalTicketsPrice + second!!)
            } else {
                Pair(totalTicketsPrice + first, null)
            }
        }
    }

    /**
     * Splits the seats into an adult line and a child line, each with a count, a total cost and a
     * vendor fee. A line is added only when it has at least one seat.
     */
    fun getTicketsWithPrices(): List<TicketType> {
        clearTicketsCountAndPrices()

        selectedWagonPlaces.forEach {
            countTicketsAndPricesForNonThreeTieredCar(
                it.selectedSeats, it.wagon,
            )
        }

        addToTicketsList()
        return tickets
    }

    /**
     * Counts only the first wagon place's seats and throws when no place is selected.
     */
    fun getNumberOfSeats() =
        selectedWagonPlaces.first().selectedSeats.size

    /**
     * For each wagon place, seat index i takes childTariffPrice if passenger i has a CHILD tariff
     * and cost otherwise. For example, with passengers [adult, child], cost 8000 and
     * childTariffPrice 4000, one place gives 12000 and two legs give 24000.
     */
    private fun getTotalTicketsPrice() =
        selectedWagonPlaces.sumOf { selectedWagonPlace ->
            selectedWagonPlace.selectedSeats.indices.sumOf { index ->
                when (index) {
                    in getChildTariffPassengerIndices() -> selectedWagonPlace.wagon.childTariffPrice
                    else -> selectedWagonPlace.wagon.cost
                }
            }
        }

    /**
     * The child indices come from exchangePassengers rather than selectedPassengers. The
     * refundable amount is subtracted once from the sum over all places.
     */
    private fun getTotalTicketsPrice(
        refundable: String,
        exchangePassengers: List<Passenger>,
    ) = selectedWagonPlaces.sumOf { selectedWagonPlace ->
        selectedWagonPlace.selectedSeats.indices.sumOf { index ->
            when (index) {
                in getChildTariffPassengerIndices(exchangePassengers) -> selectedWagonPlace.wagon.childTariffPrice
                else -> selectedWagonPlace.wagon.cost
            }
        }
    } - refundable.toFloatToInt()

    /**
     * The first figure leaves out JASYL_JUMA services and the second includes them; the second is
     * non-null only when such a service is selected.
     */
    private fun calculateServicesPriceWithDiscount(): Pair<Int, Int?> {
        if (selectedServices.any { it.type == ServiceType.JASYL_JUMA }) {
            val sumWithoutJasylJuma = selectedServices.sumOf {
                if (it.type != ServiceType.JASYL_JUMA) it.orderPrice ?: 0 else 0
            }
            return Pair(sumWithoutJasylJuma, calculateServicesPrice())
        } else {
            return Pair(calculateServicesPrice(), null)
        }
    }

    /**
     * A service with no orderPrice counts as 0, even though generateBookParams falls back to
     * price.
     */
    private fun calculateServicesPrice(): Int {
        return selectedServices.sumOf {
            it.orderPrice ?: 0
        }
    }

    /**
     * Reads the first wagon place only, so it throws when none is selected.
     */
    val isThreeLeveledCar get() = selectedWagonPlaces.first().wagon.isThreeLevelTrain
    fun hasChildTariff() = selectedPassengers.any { it.passenger.tariff == Tariff.CHILD }

    /**
     * Sums, over every seat, the seat price less its vendor price, using the child prices for
     * CHILD passengers. For example, cost 8000 and vendorPrice 500 add 7500 per adult seat. It
     * starts at 0, so it is 0 when nothing is selected.
     */
    val getTotalServiceFee: Int?
        get() {
            var total: Int? = 0
            selectedWagonPlaces.forEach { selectedWagonPlace ->
                selectedWagonPlace.selectedSeats.indices.forEach { index ->
                    val price = when (index) {
                        in getChildTariffPassengerIndices() -> selectedWagonPlace.wagon.childTariffPrice
                        else -> selectedWagonPlace.wagon.cost
                    }
                    val fee = when (index) {
                        in getChildTariffPassengerIndices() -> selectedWagonPlace.wagon.vendorChildPrice
                        else -> selectedWagonPlace.wagon.vendorPrice
                    }
                    total = total?.plus(price - fee)
                }
            }
            return total
        }

    /**
     * Same pieces as the ROUTE event string but separated by spaces, with "null" for missing
     * stations or dates.
     */
    val params: String
        get() {
            val params = "${this.departureStation?.nameFull?.uppercase()} " +
                    "${this.arrivalStation?.nameFull?.uppercase()} " +
                    "${
                        this.departureDate?.let {
                            it.toString(
                                "dd-MM-yyyy"
                            )
                        }
                    } " +
                    "${
                        this.returnDate?.let {
                            it.toString(
                                "dd-MM-yyyy"
                            )
                        }
                    }"
            return params
        }

    /**
     * The single source of the round-trip flag; startNewExchangeSearch clears returnDate so that
     * later searches are one-way.
     */
    fun isRoundtrip() = returnDate != null

    /** One transfer booking per leg: the leg's wagon search result, car and seats, with every passenger. */
    fun generateTransferBookParams(phone: String, email: String): Array<TransferBookParams> =
        selectedWagonPlaces.mapIndexed { index, place ->
            TransferBookParams(
                wagonSearchResultId = wagonSearchResultId?.getOrNull(index),
                email = email,
                phone = phone,
                carNumber = place.wagon.number,
                seatRange = place.selectedSeats.map { it.place },
                passengers = selectedPassengers.map {
                    // BookPassenger is built first so that the transfer passenger uses its fields.
                    // A missing sex becomes "0", a missing citizenship a fixed default code,
                    // missing names and ids empty strings, and the birth date is written as
                    // dd-MM-yyyy.
                    val p = BookPassenger(it.passenger)
                    TransferBookParams.TransferPassenger(
                        tariff = p.tariff.code.toString(),
                        firstname = p.firstname.orEmpty(),
                        lastname = p.lastname.orEmpty(),
                        patronymic = p.patronymic.orEmpty(),
                        docType = p.docType,
                        docNumber = p.docNumber.orEmpty(),
                        dob = p.passenger.birthDate?.toString("dd-MM-yyyy").orEmpty(),
                        sex = p.sex ?: "0",
                        citizenship = p.citizenship ?: "KAZ",
                        iin = p.iin.orEmpty()
                    )
                }
            )
        }.toTypedArray()

    /**
     * True if any selected wagon lists the FEMALE_CAR feature.
     */
    fun isFemaleWagon() =
        selectedWagonPlaces.any { it.wagon.features.contains("FEMALE_CAR") }

    /**
     * Resets only the per-booking selections. Stations, both dates, price-chart choices, the
     * e-mail and companions flags, and tmpSavedPassengers are kept.
     */
    fun startNewTrip() {
        platformSelectedTrains.clear()
        selectedTrains.clear()
        transferSearch = false
        transferDirections = emptyList()
        abTestKeyAndValue.clear()
        selectedWagonPlaces.clear()
        selectedPassengers.clear()
        selectedServices.clear()
        services.clear()
        wagonSearchResultId = null
        key = null
        platformKeys.clear()
        needBedLinen = true
        isBeddingOptional = false
        exchangeParams = null
    }

    /**
     * Calls startNewTrip first, then drops the return date, so the next search and booking are
     * one-way.
     */
    fun startNewExchangeSearch() {
        startNewTrip()
        returnDate = null
    }

    /**
     * True if any platform train is transit, whereas the platform booking sends only the first
     * train's flag.
     */
    fun isTransitPlatform() =
        platformSelectedTrains.any {
            it.value.train.isTransitTrain
        }

    /**
     * Uses all, so it returns true when no wagon place is selected.
     */
    fun isElReg() = selectedWagonPlaces.all { it.wagon.isElReg }

    /**
     * Positions of CHILD-tariff passengers in selection order. It is recomputed on every call,
     * including once per seat inside the pricing loops.
     */
    private fun getChildTariffPassengerIndices() =
        selectedPassengers.withIndex()
            .filter { it.value.passenger.tariff == Tariff.CHILD }
            .map { it.index }

    private fun getChildTariffPassengerIndices(
        exchangePassengers: List<Passenger>,
    ) = exchangePassengers.withIndex()
        .filter { it.value.tariff == Tariff.CHILD }
        .map { it.index }

    /**
     * True when the first wagon place has two or more seats. It throws when none is selected.
     */
    fun childrenIsAllowed() =
        selectedWagonPlaces.first().selectedSeats.size > 1

    /**
     * Uses setValue, so it must be called on the main thread; the same holds for
     * setIsOrdersListFromAccountFragment.
     */
    fun userAuthorized() {
        _isAuthorized.value = true
    }

    fun setIsOrdersListFromAccountFragment(isFromAccount: Boolean) {
        _isOrderListFromAccountFragment.value = isFromAccount
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    fun setSelectedDates(selectedDates: ArrayList<Date>) {
        this.selectedDates = selectedDates
    }

    fun savePriceChartSelectedTrain(trainNumber: String) {
        priceChartSelectedTrainNumber = trainNumber
    }

    fun getPriceChartSelectedTrain() = priceChartSelectedTrainNumber

    fun savePriceChartSelectedWagonType(type: String) {
        priceChartSelectedWagonType = type
    }

    /**
     * Must run before counting, or the totals from the last call would be added again.
     */
    private fun clearTicketsCountAndPrices() {
        tickets.clear()

        adultTicketsCount = 0
        adultTicketsTotalCost = 0
        childTicketsCount = 0
        childTicketsTotalCost = 0
        adultVendorTotalPrice = 0
        childVendorTotalPrice = 0
    }

    /**
     * Adds each seat of one wagon to the child or adult totals, choosing by whether the seat's
     * index is a CHILD passenger's index.
     */
    private fun countTicketsAndPricesForNonThreeTieredCar(
        selectedSeats: ArrayList<Seat>, wagon: Wagon
    ) {
        selectedSeats.indices.forEach { index ->
            when (index) {
                in getChildTariffPassengerIndices() -> {
                    childTicketsTotalCost += wagon.childTariffPrice
                    childVendorTotalPrice += wagon.vendorChildPrice
                    childTicketsCount++
                }
                else -> {
                    adultTicketsTotalCost += wagon.cost
                    adultVendorTotalPrice += wagon.vendorPrice
                    adultTicketsCount++
                }
            }
        }
    }

    /**
     * The adult line comes before the child line when both exist.
     */
    private fun addToTicketsList() {
        if (adultTicketsCount != 0) tickets.add(
            TicketType(
                name = TicketType.TicketTypeName.ADULT,
                totalCost = adultTicketsTotalCost,
                count = adultTicketsCount,
                vendorFee = adultVendorTotalPrice
            )
        )
        if (childTicketsCount != 0) tickets.add(
            TicketType(
                name = TicketType.TicketTypeName.CHILD,
                totalCost = childTicketsTotalCost,
                count = childTicketsCount,
                vendorFee = childVendorTotalPrice
            )
        )
    }

    /** The contacts screen's flags: whether the e-mail field was shown, whether female passengers share their gender. */
    private var isEmailShown: Boolean? = null
    private var companionsFeatureChecked = false

    /**
     * Null is kept as null and sent that way in both booking requests.
     */
    fun setEmailShown(isShown: Boolean?) {
        isEmailShown = isShown
    }

    fun isTransferSearch() = transferSearch

    fun setCompanionsFeatureChecked(isChecked: Boolean) {
        companionsFeatureChecked = isChecked
    }

    /**
     * True once the services list has at least one entry; startNewTrip empties it.
     */
    fun shoulShowServices() = services.isNotEmpty()

    /** The bill's figures; the older flows (monolith search, round trip, transfer) price seats the same way. */
    fun getTotalPrice(isOldFlowOrRoundtripOrTransfer: Boolean) = getTotalPrice().first

    /**
     * Returns the same ticket sum as the private method, whatever the flag is.
     */
    fun getTotalTicketsPrice(isOldFlowOrRoundtripOrTransfer: Boolean) = getTotalTicketsPrice()

    /**
     * Returns the same value as getTotalServiceFee, whatever the flag is.
     */
    fun getGetTotalServiceFee(isOldFlowOrRoundtripOrTransfer: Boolean) = getTotalServiceFee

    /** Stores the booked passengers among the saved ones: new ones are added, picked saved ones updated. */
    fun saveSelectedPassengers(context: Context) {
        // Returns without saving if no database instance is available.
        val dao = PassengerDatabase.getInstance(context)?.passengerDao() ?: return
        // The passenger list is taken before the launch, so later changes to the selection do not
        // affect this save.
        val passengers = selectedPassengers.map { it.passenger }
        // The coroutine runs on a new scope on the IO dispatcher, not viewModelScope, so clearing
        // the ViewModel does not cancel the inserts.
        CoroutineScope(Dispatchers.IO).launch {
            passengers.forEach { dao.insert(it) }
        }
    }

    /**
     * Bundle keys shared by saveState and restoreState, plus the ROUTE key of the analytics
     * bundle.
     */
    companion object {
        const val ROUTE = "Route"
        const val WAGON_PLACES = "wagonPlaces"
        const val SERVICE = "service"
        const val SELECTED_TRAINS = "selectedTrains"
        const val PASSENGER = "passenger"
        const val PLATFORM_KEYS = "platformKeys"
        const val PLATFORM_SELECTED_TRAINS = "platformSelectedTrains"
        const val DEPARTURE_STATION = "departureStation"
        const val ARRIVAL_STATION = "arrivalStation"
        const val SELECTED_DATES = "selectedDates"
        const val DEPARTURE_DATE = "departureDate"
        const val RETURN_DATE = "returnDate"
        const val AB_TEST_KEY_VALUE = "abTestKeyValue"
        const val EXCHANGE_PARAMS = "exchangeParams"
    }
}
