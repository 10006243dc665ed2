/*
 * Koin definition that creates a FacetsInitialLoadingUseCase, with get() resolving resultProvider
 * by the parameter's expected type.
 */
package ru.melrivel.app2.features.search.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import holders2.FacetsInitialLoadingUseCase

internal val facetsInitialLoadingUseCaseDefinition: Scope.(ParametersHolder) -> FacetsInitialLoadingUseCase = {
    FacetsInitialLoadingUseCase(
        resultProvider = get()
    )
}
