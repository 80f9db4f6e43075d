/*
 * Shows one passenger entry form per selected passenger in a RecyclerView. Each card is numbered
 * by its position, and the transit flag is passed to every PassengerView. Taps on a card's
 * saved-passengers label go to the host through openSavedPassengers, along with that card's
 * adapter position.
 */
package kz.pelvevo.railway.trip.booking.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.util.ArrayList

import kz.pelvevo.railway.R
import kz.pelvevo.railway.passengers.model.SelectedPassenger
import kz.pelvevo.railway.passengers.view.PassengerView

class PassengersAdapter(private val context: Context, private val isTransit: Boolean) :
    RecyclerView.Adapter<PassengersAdapter.PassengerViewHolder>() {
    var passengers = arrayListOf<SelectedPassenger>()
    var openSavedPassengers: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PassengersAdapter.PassengerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cell_passenger_blank, viewGroup, false)
        return PassengerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return passengers.size
    }

    fun updatePassengerList(data: ArrayList<SelectedPassenger>) {
        passengers = data
    }

    override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) {
        // Positions are zero-based, so inc shows the first card as ticket 1.
        holder.ticketNumber.text = context.getString(R.string.ticket_number, position.inc())
        holder.passengerView.isTransit = isTransit
        holder.passengerView.configure(passengers[position].passenger)
    }

    inner class PassengerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // ticket number label
        val ticketNumber: TextView = itemView.findViewById(R.id.ticket_number)
        val savedPassengers: TextView = itemView.findViewById(R.id.savedPassengers)

        val passengerView: PassengerView = itemView.findViewById(R.id.passengerBlank)

        init {
            savedPassengers.setOnClickListener {
                // adapterPosition is read at tap time, so it reflects the holder's current
                // position. It is RecyclerView.NO_POSITION (-1) if the item has been removed.
                openSavedPassengers?.invoke(adapterPosition)
            }
        }
    }
}
