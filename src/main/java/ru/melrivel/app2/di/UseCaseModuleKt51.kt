package ru.melrivel.app2.di

import api.ApiProvider
import apirequest.ApiRequestSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The ParametersHolder argument is ignored; ApiRequestSource must be resolvable in this scope.
 */
internal val apiProviderDefinition: Scope.(ParametersHolder) -> ApiProvider = {
    ApiProvider(get<ApiRequestSource>())
}
