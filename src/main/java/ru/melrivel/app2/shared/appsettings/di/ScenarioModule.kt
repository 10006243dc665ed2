/*
 * Koin builds a new UpdateAppSettingsScenario per request, resolving both constructor arguments.
 */
package ru.melrivel.app2.shared.appsettings.di

import org.koin.dsl.module
import ru.melrivel.app2.shared.appsettings.domain.scenario.UpdateAppSettingsScenario

val scenarioModule = module {

    factory { UpdateAppSettingsScenario(get(), get()) }

}
