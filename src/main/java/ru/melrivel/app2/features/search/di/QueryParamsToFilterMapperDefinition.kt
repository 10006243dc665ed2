/*
 * Koin definition that produces a QueryParamsToFilterMapper; its filterRepository comes from
 * get(), whose target type Kotlin infers from the constructor parameter.
 */
package ru.melrivel.app2.features.search.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.shared.usecase.filter.queryparams.QueryParamsToFilterMapper

internal val queryParamsToFilterMapperDefinition: Scope.(ParametersHolder) -> QueryParamsToFilterMapper = {
    QueryParamsToFilterMapper(
        filterRepository = get()
    )
}
