/*
 * Registers one shared AuthService with Koin, built by ServiceGenerator for the monolith API, for
 * injection wherever sign-in needs it.
 */
package kz.pelvevo.railway.auth.di

import kz.pelvevo.railway.auth.data.network.AuthService
import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import org.koin.dsl.module

/** The sign-in service of the monolith. */
val authorizationModule = module {
    single { ServiceGenerator.createService(Api.MONOLITH, AuthService::class.java) }
}
