/*
 * Holds the booking screen's service state. fetchServices loads the offered services on io into
 * bookServicesData. selectService and removeService edit a private list and publish a copy of it,
 * togglePublicOffer records the check box, and fetchPublicOffer loads the offer's HTML. The
 * network calls run inside launch, and runCatching swallows their failures, so observers get an
 * empty list or null instead of an error.
 */
package kz.pelvevo.railway.trip.booking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galnemex.networkkit.lifecycle.SuspendableViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.pelvevo.railway.base.network.AviaPlatformService
import kz.pelvevo.railway.trip.booking.data.model.SelectedService
import kz.pelvevo.railway.trip.booking.data.model.Service
import kz.pelvevo.railway.trip.booking.data.model.ServiceType
import kz.pelvevo.railway.trip.booking.data.model.ServicesRequest
import kz.pelvevo.railway.trip.payment.data.model.PassengerInfo
import kz.pelvevo.railway.trip.payment.data.model.TripInfo

/** The contacts screen's services (offered, chosen), its public offer check box and the public offer page. */
class BookViewModel(private val service: AviaPlatformService) : SuspendableViewModel() {

    private val _bookServicesData = MutableLiveData<ArrayList<Service>?>()
    val bookServicesData: LiveData<ArrayList<Service>?> = _bookServicesData

    private val _publicOfferAccepted = MutableLiveData<Boolean?>()
    val publicOfferAccepted: LiveData<Boolean?> = _publicOfferAccepted

    private val _selectedServiceData = MutableLiveData<ArrayList<SelectedService>?>()
    val selectedServiceData: LiveData<ArrayList<SelectedService>?> = _selectedServiceData

    /** The public offer page's HTML; null while loading or when it could not be had. */
    private val _publicOffer = MutableLiveData<String?>()
    val publicOffer: LiveData<String?> = _publicOffer

    /**
     * Backing list for selectedServiceData, changed only by selectService and removeService. Each
     * change publishes a new ArrayList copy, so observers never get this list itself.
     */
    private val selectedServices = arrayListOf<SelectedService>()

    fun togglePublicOffer(isChecked: Boolean) {
        _publicOfferAccepted.value = isChecked
    }

    /** A failed request offers no services. */
    fun fetchServices(passengers: List<PassengerInfo>, trips: List<TripInfo>) {
        launch {
            val services = withContext(io) {
                // Any exception, from the network or from parsing, becomes an empty list, so the
                // screen shows no services instead of failing.
                runCatching { service.getServices(ServicesRequest(passengers, trips)).services }.getOrDefault(emptyList())
            }
            // Each returned code is mapped through ServiceType.create, and the title and price
            // pass through unchanged.
            _bookServicesData.value = ArrayList(services.map { Service(ServiceType.create(it.code), it.title, it.price) })
        }
    }

    /** The service's price is for the whole order. */
    fun selectService(item: Service) {
        // Removing by type first makes a repeat choice replace the earlier one. Choosing the same
        // type twice leaves one entry, so the list holds at most one service per type.
        selectedServices.removeAll { it.type == item.type }
        // A null price becomes 0 in the second field, while the third keeps the nullable price as
        // it came.
        selectedServices.add(SelectedService(item.type, item.price ?: 0, item.price))
        _selectedServiceData.value = ArrayList(selectedServices)
    }

    fun removeService(item: Service) {
        selectedServices.removeAll { it.type == item.type }
        _selectedServiceData.value = ArrayList(selectedServices)
    }

    fun fetchPublicOffer(language: String) {
        launch {
            // Set on the main thread after the io work finishes. A failed request or body read
            // gives null, which PublicOfferFragment shows as empty text.
            _publicOffer.value = withContext(io) { runCatching { service.getPublicOffer(language).string() }.getOrNull() }
        }
    }
}
