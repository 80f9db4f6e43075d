package kz.pelvevo.railway.di

import org.koin.dsl.module

/** Empty: the tree holds no class of the account screens, only their bindings. */
val accountModule = module { }
