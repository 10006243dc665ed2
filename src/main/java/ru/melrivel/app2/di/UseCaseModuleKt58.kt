package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import pagination.PaginationProvider
import paging.PaginationUseCase
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * PaginationUseCase takes only a PaginationProvider; the a_2 argument is ignored.
 */
internal val paginationUseCaseDefinition: Scope.(a_2) -> PaginationUseCase = {
    PaginationUseCase(get<PaginationProvider>())
}
