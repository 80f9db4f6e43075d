/*
 * Lets code in this package use trains.model's TrainSearchError without importing that package.
 */
package kz.pelvevo.railway.trip.trains.data.model

typealias TrainSearchError = kz.pelvevo.railway.trip.trains.model.TrainSearchError
