package ru.melrivel.app2.di

import api.ApiProvider
import apirequest.ApiRequestSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * The a_2 argument is ignored; ApiRequestSource must be resolvable in this scope.
 */
internal val apiProviderDefinition: Scope.(a_2) -> ApiProvider = {
    ApiProvider(get<ApiRequestSource>())
}
