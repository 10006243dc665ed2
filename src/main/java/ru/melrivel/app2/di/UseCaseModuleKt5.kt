/*
 * Builds an AppSetRespondsPaginator over the RespondsPaginationRepository resolved from the
 * receiving Scope; the ParametersHolder argument is never read.
 */
package ru.melrivel.app2.di

import appset.AppSetRespondsPaginator
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.shared.repository.responds.RespondsPaginationRepository

internal val appSetRespondsPaginatorDefinition: Scope.(ParametersHolder) -> AppSetRespondsPaginator = {
    AppSetRespondsPaginator(get<RespondsPaginationRepository>())
}
