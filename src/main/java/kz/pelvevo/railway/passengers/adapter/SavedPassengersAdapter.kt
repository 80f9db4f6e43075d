/*
 * Binds the list given to update into inflated item cards and calls back the listener set through
 * setSelectPassenger when a card is tapped.
 */
package kz.pelvevo.railway.passengers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.databinding.ItemPassengerBinding
import kz.pelvevo.railway.passengers.model.Passenger

/** The saved passengers, one card each: the name, then the document and birth date; a tap hands the passenger on. */
class SavedPassengersAdapter : RecyclerView.Adapter<SavedPassengersAdapter.ViewHolder>() {

    private var passengers = listOf<Passenger>()
    private var selectPassenger: ((passenger: Passenger, position: Int) -> Unit)? = null

    fun setSelectPassenger(listener: (passenger: Passenger, position: Int) -> Unit) {
        selectPassenger = listener
    }

    fun update(passengers: List<Passenger>) {
        this.passengers = passengers
        // Every row is rebound, because the adapter replaces the whole list and does no diffing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemPassengerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = passengers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val passenger = passengers[position]
        with(holder.binding) {
            // Joins the last, first and parent names with spaces, skipping nulls and a parent name
            // of exactly "-"; lastname L, firstname F and parentname "-" give "L F".
            passengerName.text = listOfNotNull(passenger.lastname, passenger.firstname, passenger.parentname?.takeIf { it != "-" })
                .joinToString(" ")
            // The document number and the dd.MM.yyyy birth date joined by ", "; without a date
            // only the number is shown.
            passengerData.text = listOfNotNull(passenger.documentNumber, passenger.birthDate?.toString("dd.MM.yyyy"))
                .joinToString(", ")
            // The position is read when the card is clicked rather than when it is bound, so it
            // follows later list changes; during those changes it can be RecyclerView.NO_POSITION.
            root.setOnClickListener { selectPassenger?.invoke(passenger, holder.bindingAdapterPosition) }
        }
    }

    class ViewHolder(val binding: ItemPassengerBinding) : RecyclerView.ViewHolder(binding.root)
}
