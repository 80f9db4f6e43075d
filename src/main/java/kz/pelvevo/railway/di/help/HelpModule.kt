package kz.pelvevo.railway.di.help

import org.koin.dsl.module

/** Empty: the help screen is not in the tree, and its AlertView needs nothing from Koin. */
val helpModule = module { }
