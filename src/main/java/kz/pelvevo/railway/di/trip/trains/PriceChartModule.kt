package kz.pelvevo.railway.di.trip.trains

import org.koin.dsl.module

/** The price chart's module: the tree has no price chart screen that compiles, so it defines nothing yet. */
val priceChartModule = module { }
