/*
 * Koin module giving each injection a new ResponseMoreScenario, its three dependencies resolved by
 * get().
 */
package ru.melrivel.app2.features.dranetra.di

import org.koin.dsl.module
import scenario.ResponseMoreScenario

val draneTraScenarioModule = module {
    factory {
        ResponseMoreScenario(
            get(),
            get(),
            get()
        )
    }
}
