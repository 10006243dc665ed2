/*
 * Koin definition that assembles GetSearchSuggestUseCase from two dependencies found in the
 * calling scope.
 */
package ru.melrivel.app2.features.search.di

import org.koin.core.scope.Scope
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetSearchSuggestUseCase
import org.koin.core.parameter.ParametersHolder

/**
 * Each get() takes its type from the parameter it fills, and a missing binding for either one
 * makes creation throw.
 */
internal val getSearchSuggestUseCaseDefinition: Scope.(ParametersHolder) -> ru.melrivel.app2.features.search.domain.usecase.suggest.GetSearchSuggestUseCase = {
    GetSearchSuggestUseCase(
        repository = get(),
        geoPointProvider = get()
    )
}
