/*
 * Data class bundling a session ID, integer search ID, date and Train list, compared field by
 * field.
 */
package kz.pelvevo.railway.trip.trains.model

import java.util.Date

data class TrainSegment(val sessionID: String,
                        val searchID: Int,
                        val date: Date,
                        val trains: List<Train>)
