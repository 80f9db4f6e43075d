/*
 * Keeps passengers as one JSON array string in a private SharedPreferences file and mirrors them
 * in savedPassengers, loaded once at construction. Every add, remove or update changes the
 * in-memory list first, then rewrites the whole array. Matching uses Passenger's equals, so
 * savePassenger becomes an update when an equal passenger is stored and an append otherwise.
 */
package kz.pelvevo.railway.passengers.repo

import android.content.Context
import androidx.core.content.edit
import com.google.gson.GsonBuilder
import kz.pelvevo.railway.passengers.model.Passenger

/**
 * Class responsible for storing passenger's info locally
 */
class PassengersRepo(context: Context) {

    companion object {
        const val SAVED_PASSENGERS = "saved_passengers"
    }

    private val sharedPreferences =
        context.getSharedPreferences(SAVED_PASSENGERS, Context.MODE_PRIVATE)
    /**
     * Reading and writing share this one date format, so stored dates parse back the way they were
     * written.
     */
    private val parser = GsonBuilder().setDateFormat("MMM dd, yyyy hh:mm:ss").create()
    var savedPassengers = loadSavedPassengers()

    private fun loadSavedPassengers(): ArrayList<Passenger> {
        val saved = sharedPreferences.getString(SAVED_PASSENGERS, null)
        // A missing or empty string yields an empty list instead of being parsed.
        return if (saved.isNullOrEmpty()) {
            ArrayList()
        } else {
            val parse: Array<Passenger> = parser.fromJson(saved, Array<Passenger>::class.java)
            ArrayList(parse.asList())
        }
    }

    private fun savePassengers(passengers: ArrayList<Passenger>) {
        sharedPreferences.edit {
            putString(SAVED_PASSENGERS, parser.toJson(passengers))
        }
        savedPassengers = passengers
    }

    fun addPassenger(passenger: Passenger) {
        savedPassengers.add(passenger)
        savePassengers(savedPassengers)
    }

    fun removePassenger(passenger: Passenger) {
        savedPassengers
            .find { it == passenger }
            ?.also {
                savedPassengers.remove(it)
                savePassengers(savedPassengers)
            }
    }

    fun savePassenger(passenger: Passenger) {
        if (savedPassengers.contains(passenger)) {
            updatePassenger(passenger)
        } else {
            addPassenger(passenger)
        }
    }

    fun updatePassenger(passenger: Passenger) {
        savedPassengers.find { it == passenger }?.let {
            val index = savedPassengers.indexOf(it)
            savedPassengers.removeAt(index)
            // Reinserting at the same index keeps list order while storing the new instance, whose
            // fields may differ even though it equals the old one.
            savedPassengers.add(index, passenger)
            savePassengers(savedPassengers)
        }
    }
}
