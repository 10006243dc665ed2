package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import responding.ResponseUseCase
import response.ResponseApi

/**
 * ResponseUseCase wraps the resolved ResponseApi; the a_2 argument is ignored.
 */
internal val responseUseCaseDefinition: Scope.(a_2) -> ResponseUseCase = {
    ResponseUseCase(get<ResponseApi>())
}
