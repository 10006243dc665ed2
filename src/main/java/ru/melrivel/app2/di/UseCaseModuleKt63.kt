package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import responding.ResponseUseCase
import response.ResponseApi

/**
 * ResponseUseCase wraps the resolved ResponseApi; the ParametersHolder argument is ignored.
 */
internal val responseUseCaseDefinition: Scope.(ParametersHolder) -> ResponseUseCase = {
    ResponseUseCase(get<ResponseApi>())
}
