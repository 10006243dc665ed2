package ru.melrivel.app2.di

import appset.AppSetRespondsPaginator
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import ru.melrivel.app2.shared.repository.responds.RespondsPaginationRepository

/**
 * Each call builds a new paginator over the resolved RespondsPaginationRepository instance.
 */
internal val appSetRespondsPaginatorDefinition: Scope.(a_2) -> AppSetRespondsPaginator = {
    AppSetRespondsPaginator(get<RespondsPaginationRepository>())
}
