/*
 * Koin definition for SetFilterRegionToStorageUseCase, which takes two scope-resolved
 * dependencies.
 */
package ru.melrivel.app2.features.search.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.shared.usecase.filter.SetFilterRegionToStorageUseCase

/**
 * filterRegionRepository is resolved before analyticsTracker because arguments are evaluated in
 * written order, and either lookup can throw.
 */
internal val setFilterRegionToStorageUseCaseDefinition: Scope.(ParametersHolder) -> SetFilterRegionToStorageUseCase = {
    SetFilterRegionToStorageUseCase(
        filterRegionRepository = get(),
        analyticsTracker = get()
    )
}
