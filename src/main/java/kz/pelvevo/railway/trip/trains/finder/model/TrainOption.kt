/*
 * A serializable record of the trains found for one date, with search and session IDs; every field
 * starts null.
 */
package kz.pelvevo.railway.trip.trains.finder.model

import java.io.Serializable
import java.util.Date

import kz.pelvevo.railway.trip.trains.model.Train

class TrainOption : Serializable {
    
    var date: Date? = null
    var trains: ArrayList<Train>? = null
    var searchID: Int? = null
    var sessionID: String? = null
}
