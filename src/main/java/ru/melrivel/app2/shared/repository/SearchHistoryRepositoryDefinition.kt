/*
 * Koin factory that returns a new SearchHistoryRepositoryImpl from its no-argument constructor; it
 * makes no scope lookups and ignores params.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import searchhistory.SearchHistoryRepositoryImpl

internal object SearchHistoryRepositoryDefinition : Function2<Scope, ParametersHolder, SearchHistoryRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchHistoryRepositoryImpl {
        return SearchHistoryRepositoryImpl()
    }
}
