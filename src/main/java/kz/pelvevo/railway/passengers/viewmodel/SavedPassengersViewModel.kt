package kz.pelvevo.railway.passengers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnemex.networkkit.lifecycle.SuspendableViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.pelvevo.railway.passengers.db.PassengerDao
import kz.pelvevo.railway.passengers.model.Passenger

/** The saved passengers of the Room table; reads and writes run off the main thread. */
class SavedPassengersViewModel(private val passengerDao: PassengerDao) : SuspendableViewModel() {

    private val _passengers = MutableLiveData<List<Passenger>>()
    val passengers: LiveData<List<Passenger>> = _passengers

    fun load() {
        launch { _passengers.value = withContext(io) { passengerDao.allPassengers() } }
    }

    /** A passenger without a row is added, one with a row replaces it; [done] runs once it is stored. */
    fun save(passenger: Passenger, done: () -> Unit) {
        launch {
            withContext(io) { passengerDao.insert(passenger) }
            done()
        }
    }

    fun delete(passenger: Passenger) {
        launch {
            withContext(io) { passengerDao.deletePassenger(passenger.id) }
            load()
        }
    }
}
