/*
 * Makes a SearchFilterUseCase from one positional constructor argument, which Koin resolves from
 * the scope by its inferred type. Parameters are ignored.
 */
package ru.melrivel.app2.features.search.di

import searchfilter.SearchFilterUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SearchFilterUseCaseFactory : (Scope, ParametersHolder) -> SearchFilterUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchFilterUseCase {
        // The argument is positional, so it binds to the first constructor parameter; reordering
        // that constructor changes which type gets resolved here.
        return SearchFilterUseCase(scope.get())
    }
}
