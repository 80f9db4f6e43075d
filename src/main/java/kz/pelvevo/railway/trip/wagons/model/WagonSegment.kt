/*
 * Pairs a chosen train with the groups of wagons offered on it.
 */
package kz.pelvevo.railway.trip.wagons.model

import java.util.ArrayList

import kz.pelvevo.railway.trip.trains.model.SelectedTrain

data class WagonSegment(val selectedTrain: SelectedTrain, val wagons: ArrayList<WagonSet>) {
}
