package kz.pelvevo.railway.trip.wagons.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galnemex.extensionkit.SingleLiveEvent
import com.galnemex.extensionkit.toString
import com.galnemex.networkkit.data.model.Result
import java.util.Date
import kotlinx.coroutines.launch
import kz.pelvevo.railway.base.BaseViewModel
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.base.model.Monolith200Error
import kz.pelvevo.railway.trip.connection.request.WagonSearchParams
import kz.pelvevo.railway.trip.trains.data.model.SelectedTrain
import kz.pelvevo.railway.trip.trains.data.model.StationPoint
import kz.pelvevo.railway.trip.wagons.data.domain.GetPlatformPlacesUseCase
import kz.pelvevo.railway.trip.wagons.data.model.PlatformSearchParams
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SelectedWagonPlaces
import kz.pelvevo.railway.trip.wagons.data.model.Wagon
import kz.pelvevo.railway.trip.wagons.data.model.WagonSegment
import kz.pelvevo.railway.trip.wagons.transfers.CarsSearchParams
import kz.pelvevo.railway.trip.wagons.transfers.data.ITransfersRepository

/**
 * The seats screen's state: the wagons of each chosen train (one segment a trip date, one tab
 * each), the active segment, and the seats chosen per date.
 */
class WagonsViewModel(
    private val repository: ITransfersRepository,
    private val getPlaces: GetPlatformPlacesUseCase,
) : BaseViewModel() {

    val wagonResponse = MutableLiveData<WagonsUI>()
    val activeWagonSegment = MutableLiveData<WagonSegment?>()
    val activeTabPosition = MutableLiveData<Int?>()
    /** One event a choice, so a view made again on return does not take the same choice twice. */
    val selectedWagonPlaces = SingleLiveEvent<ArrayList<SelectedWagonPlaces>>()

    private var segments = listOf<WagonSegment>()
    private val chosen = arrayListOf<SelectedWagonPlaces>()

    /** The monolith's wagons of each train. */
    fun fetchWagons(searchParams: WagonSearchParams, selectedTrains: List<SelectedTrain>) =
        load("api/search_wagons", searchParams.toString(), selectedTrains) { train ->
            val params = carsParams(train)
            when (val result = repository.fetchCars(params)) {
                is Result.Success -> result.data.result?.takeIf { result.data.isSuccess() }
                    ?.let { Either.Left(WagonSegment(train, it.wagons, it.id, it.key)) }
                    ?: Either.Right(Monolith200Error(result.data.text))
                is Result.Error -> Either.Right(result.exception)
            }
        }

    /** The platform's seat search of each train, asked again until it has the wagons. */
    fun fetchWagonByPlatform(selectedTrains: List<SelectedTrain>) =
        load("railways/places/search/", selectedTrains.toString(), selectedTrains) { train ->
            val params = carsParams(train)
            val search = PlatformSearchParams(
                params.stationFrom.code, params.stationTo.code, params.trainNum, params.departureDateTime, train.wagonType
            )
            when (val result = getPlaces.run(search)) {
                is Either.Left -> result.value.run {
                    Either.Left(WagonSegment(train, forwardSearch.wagons, forwardSearch.placeSearchKey, key))
                }
                is Either.Right -> Either.Right(result.value ?: Exception())
            }
        }

    fun currentTabPosition() = activeTabPosition.value ?: 0

    fun switchToSegmentAt(position: Int) {
        segments.getOrNull(position)?.let {
            activeTabPosition.value = position
            activeWagonSegment.value = it
        }
    }

    /** Takes [seats] of [wagon] as the choice for the train of [date], in place of an earlier one. */
    fun selectWagon(wagon: Wagon, date: Date, seats: ArrayList<Seat>) {
        chosen.removeAll { it.date == date }
        chosen.add(SelectedWagonPlaces(wagon, date, seats))
        selectedWagonPlaces.value = ArrayList(chosen)
    }

    /** Every date's choice holds as many seats as the others. */
    fun isValid() = chosen.map { it.selectedSeats.size }.distinct().size <= 1

    private fun load(
        url: String,
        body: String,
        trains: List<SelectedTrain>,
        fetch: suspend (SelectedTrain) -> Either<WagonSegment, Exception>
    ) {
        wagonResponse.value = WagonsUI.Loading
        launch {
            val found = arrayListOf<WagonSegment>()
            for (train in trains.sortedBy { it.date }) {
                when (val result = fetch(train)) {
                    is Either.Left -> found.add(result.value)
                    is Either.Right -> {
                        wagonResponse.value = WagonsUI.Error(ErrorDetails(url, body, result.value))
                        return@launch
                    }
                }
            }
            segments = found
            wagonResponse.value = WagonsUI.Success(found)
        }
    }

    /** The train's leg and departure as the wagon searches take them. */
    private fun carsParams(selected: SelectedTrain) = with(selected.train) {
        CarsSearchParams(
            number.orEmpty(),
            selected.tripDirection?.stationFrom
                ?: StationPoint(departureCode.orEmpty(), departureStation.orEmpty(), departureStation.orEmpty()),
            selected.tripDirection?.stationTo
                ?: StationPoint(arrivalCode.orEmpty(), arrivalStation.orEmpty(), arrivalStation.orEmpty()),
            adminDepartureDateTime.ifEmpty { selected.date.toString("yyyy-MM-dd'T'HH:mm:ss") }
        )
    }
}
