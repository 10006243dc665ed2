package ru.melrivel.app2.features.search.di

import searchfilter.SearchFilterUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Factory for the use case; parameters are unused, and a new instance is built per call.
 */
object SearchFilterUseCaseFactory : (Scope, a_2) -> SearchFilterUseCase {
    override fun invoke(scope: Scope, parameters: a_2): SearchFilterUseCase {
        // Koin resolves the single constructor argument by its inferred type.
        return SearchFilterUseCase(scope.get())
    }
}
