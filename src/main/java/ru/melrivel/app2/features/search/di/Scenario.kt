package ru.melrivel.app2.features.search.di

import app.util.MiscHelpers
import ru.melrivel.app2.features.search.domain.scenario.SubscribeOnApplyFilterAndSaveDataScenario

val searchScenarioModule =
    MiscHelpers.buildModule {
        // Registered as a factory, so every injection point gets a new scenario instance.
        factory { SubscribeOnApplyFilterAndSaveDataScenario(get(), get()) }
    }
