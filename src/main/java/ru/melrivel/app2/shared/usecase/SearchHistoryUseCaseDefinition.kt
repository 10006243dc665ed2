/*
 * Creates a SearchHistoryUseCaseImpl around a SearchHistoryRepository fetched from the resolving
 * Koin scope; every invoke call yields a new instance.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.searchhistory.SearchHistoryRepository
import ru.melrivel.app2.shared.usecase.searchhistory.SearchHistoryUseCaseImpl

internal object SearchHistoryUseCaseDefinition : Function2<Scope, ParametersHolder, SearchHistoryUseCaseImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchHistoryUseCaseImpl = SearchHistoryUseCaseImpl(
        scope.get<SearchHistoryRepository>()
    )
}
