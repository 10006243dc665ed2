package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import pagination.PaginationProvider
import paging.PaginationUseCase
import org.koin.core.parameter.ParametersHolder

/**
 * PaginationUseCase takes only a PaginationProvider; the ParametersHolder argument is ignored.
 */
internal val paginationUseCaseDefinition: Scope.(ParametersHolder) -> PaginationUseCase = {
    PaginationUseCase(get<PaginationProvider>())
}
