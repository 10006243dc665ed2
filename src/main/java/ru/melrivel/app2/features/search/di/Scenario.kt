/*
 * Registers the filter-apply scenario as a Koin factory, so every injection builds a new instance.
 */
package ru.melrivel.app2.features.search.di

import org.koin.dsl.module
import ru.melrivel.app2.features.search.domain.scenario.SubscribeOnApplyFilterAndSaveDataScenario

val searchScenarioModule =
    module {
        factory { SubscribeOnApplyFilterAndSaveDataScenario(get(), get()) }
    }
