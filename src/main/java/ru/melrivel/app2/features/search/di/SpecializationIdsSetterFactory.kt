/*
 * Builds SpecializationIdsSetter from a scope-resolved filterRepository. Koin raises an error at
 * invoke time if that dependency has no registered definition.
 */
package ru.melrivel.app2.features.search.di

import specialization.SpecializationIdsSetter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SpecializationIdsSetterFactory :
    (Scope, ParametersHolder) -> SpecializationIdsSetter {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SpecializationIdsSetter {
        return SpecializationIdsSetter(
            filterRepository = scope.get()
        )
    }
}
