/*
 * Registers each use-case definition object as a Koin factory; every request runs the matching
 * invoke with the resolving scope and parameters and returns a new instance.
 */
@file:JvmName("UseCaseModuleKt")

package ru.melrivel.app2.shared.usecase

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each factory is keyed by the concrete Impl type its lambda returns, so callers must request that
 * class.
 */
val useCaseModule: Module = module {
    factory { SplashUseCaseDefinition.invoke(this, it) }
    factory { IntroAuthUseCaseDefinition.invoke(this, it) }

    factory { AuthStorageUseCaseDefinition.invoke(this, it) }
    factory { OtherStorageUseCaseDefinition.invoke(this, it) }

    factory { AuthUseCaseDefinition.invoke(this, it) }
    factory { NotificationsUseCaseDefinition.invoke(this, it) }

    factory { SearchHistoryUseCaseDefinition.invoke(this, it) }
    factory { GeocoderUseCaseDefinition.invoke(this, it) }
    factory { LocationUseCaseDefinition.invoke(this, it) }
    factory { RateUsUseCaseDefinition.invoke(this, it) }
    factory { RespondsUseCaseDefinition.invoke(this, it) }
    factory { SettingsAppUseCaseDefinition.invoke(this, it) }
    factory { StatisticsUseCaseDefinition.invoke(this, it) }
}
