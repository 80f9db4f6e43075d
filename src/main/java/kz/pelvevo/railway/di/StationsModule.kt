/*
 * Holds one StationsRepo for the whole container, built with the context given to Koin at startup.
 */
package kz.pelvevo.railway.di

import kz.pelvevo.railway.trip.stations.repo.StationsRepo
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val stationsModule = module {
    single { StationsRepo(androidContext()) }
}
