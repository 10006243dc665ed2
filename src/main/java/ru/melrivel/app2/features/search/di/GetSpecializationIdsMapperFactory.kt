/*
 * Produces a GetSpecializationIdsMapper whose filterRepository comes from the current Koin scope,
 * so that dependency must be registered before this factory runs.
 */
package ru.melrivel.app2.features.search.di

import specialization.GetSpecializationIdsMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetSpecializationIdsMapperFactory :
    (Scope, ParametersHolder) -> GetSpecializationIdsMapper {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetSpecializationIdsMapper {
        return GetSpecializationIdsMapper(
            filterRepository = scope.get()
        )
    }
}
