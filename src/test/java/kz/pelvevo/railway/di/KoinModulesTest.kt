package kz.pelvevo.railway.di

import kz.pelvevo.railway.auth.ui.viewmodel.OTPViewModel
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kz.pelvevo.railway.trip.trains.domain.FilterTrains
import kz.pelvevo.railway.trip.trains.ui.viewmodel.NewFilterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/**
 * AppClass has started Koin with the `modules` list: every definition Koin holds resolves, with its
 * own dependencies, so a definition that names one no listed module gives fails here.
 */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {

    /** What the definitions that read parameters are given, as their callers pass it. */
    private val parameters = mapOf(
        OTPViewModel::class to listOf<Any>("+77011234567"),
        NewFilterViewModel::class to listOf<Any>(emptyList<TrainSearchResult>()),
        FilterTrains::class to listOf<Any>(emptyList<TrainSearchResult>()),
    )

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheModuleListResolves() {
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 20)
        val failures = definitions.mapNotNull { definition ->
            val given = parameters[definition.primaryType].orEmpty().toTypedArray()
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(*given) } }
                .exceptionOrNull()?.let { "$definition: $it" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
