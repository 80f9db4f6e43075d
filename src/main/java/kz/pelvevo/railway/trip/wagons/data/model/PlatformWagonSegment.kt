package kz.pelvevo.railway.trip.wagons.data.model

import kz.pelvevo.railway.trip.trains.data.model.PlatformSelectedTrain

/** The wagon types found for a train chosen in the platform search. */
data class PlatformWagonSegment(
    val selectedTrain: PlatformSelectedTrain,
    val wagonSets: ArrayList<WagonSet>,
)
