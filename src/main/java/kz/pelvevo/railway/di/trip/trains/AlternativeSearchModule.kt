package kz.pelvevo.railway.di.trip.trains

import org.koin.dsl.module

/** The alternative search: its trains come with the train search (newSearchModule), so it defines nothing of its own. */
val alternativeSearchModule = module { }
