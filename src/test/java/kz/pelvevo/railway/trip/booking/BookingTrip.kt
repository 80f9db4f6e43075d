package kz.pelvevo.railway.trip.booking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.network.MonolithService
import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.main.SearchForm
import kz.pelvevo.railway.passengers.view.PassengerView
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.trip.booking.fragment.PassengersFragment
import kz.pelvevo.railway.trip.trains.data.model.PlatformSelectedTrain
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SeatStatus
import kz.pelvevo.railway.trip.wagons.data.model.SelectedWagonPlaces
import kz.pelvevo.railway.trip.wagons.data.model.Wagon
import kz.pelvevo.railway.views.AVTInputView
import kz.pelvevo.railway.views.AVTSpinnerView

/**
 * The seats step, as WagonsFragment (issue 10, not in this build yet) ends it: tomorrow's 001Т from Almaty 2 to Astana
 * as the backend's search answers it, its coupe car 02 at the backend's price (the child tariff at half of it), the
 * picked seats in MainActivity's TripViewModel, and PassengersFragment pushed.
 */
object BookingTrip {
    const val SERVICE_FEE = 300

    /** The adult seat's price, as the backend's search priced the coupe. */
    var price = 0

    fun pickSeats(activity: MainActivity, vararg seats: Int): PassengersFragment {
        val day = LocalDate.now().plusDays(1)
        val service = ServiceGenerator.createService(Api.MONOLITH, MonolithService::class.java)
        val train = runBlocking {
            val id = service.newSearch("2700000", "2708955", day.toString(), null).id
            service.pollingNewSearch(id, 1).trainSearchResults.first { it.trainInfo.techNumber == "001Т" }
        }
        val coupe = train.carSummaries.first { it.variant.name == "Купе" }
        price = coupe.price
        val wagon = Wagon(
            number = "02", typeId = coupe.variant.variantNumber, typeCode = "2Д", typeTitle = coupe.variant.name,
            cost = price, childTariffPrice = price / 2, vendorPrice = price - SERVICE_FEE, vendorChildPrice = price / 2 - SERVICE_FEE,
        )
        with(activity.tripViewModel) {
            startNewTrip()
            departureStation = train.tripDirection.stationFrom
            arrivalStation = train.tripDirection.stationTo
            departureDate = SearchForm.date(day)
            platformSelectedTrains[0] = PlatformSelectedTrain(train, coupe.variant.name)
            selectedWagonPlaces.add(SelectedWagonPlaces(wagon, SearchForm.date(day), ArrayList(seats.map { Seat(it, SeatStatus.FREE, isSelected = true) })))
        }
        val fragment = PassengersFragment()
        activity.pushFragment(fragment)
        SearchForm.idle()
        return fragment
    }

    fun forms(activity: MainActivity): List<PassengerView> {
        val list = activity.findViewById<RecyclerView>(R.id.passengerBlankList)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(R.id.passengerBlank) }
    }

    /** Types a passenger into [form]; the tariff spinner's position 1 is the child tariff. */
    fun fill(form: PassengerView, lastname: String, firstname: String, birthday: String, document: String, iin: String, child: Boolean = false) {
        form.findViewById<AVTSpinnerView>(R.id.tariffSpinner).selectItem(if (child) 1 else 0)
        type(form, R.id.lastnameField, lastname)
        type(form, R.id.firstnameField, firstname)
        type(form, R.id.parentnameField, "Петрович")
        type(form, R.id.birthdayField, birthday)
        type(form, R.id.documentNumberField, document)
        type(form, R.id.iinField, iin)
        SearchForm.idle()
    }

    fun type(parent: View, field: Int, text: String) = parent.findViewById<AVTInputView>(field).inputField.setText(text)

    fun text(parent: View, field: Int): String = parent.findViewById<AVTInputView>(field).getText()

    /** The line under a field: its hint or its error. */
    fun helper(parent: View, field: Int): String = parent.findViewById<AVTInputView>(field).inputBinding.helperText.text.toString()
}
