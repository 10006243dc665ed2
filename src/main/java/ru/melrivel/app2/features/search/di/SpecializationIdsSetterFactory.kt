package ru.melrivel.app2.features.search.di

import specialization.SpecializationIdsSetter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Stateless singleton factory; parameters are ignored, so every setter depends only on the scope.
 */
object SpecializationIdsSetterFactory :
    (Scope, a_2) -> SpecializationIdsSetter {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): SpecializationIdsSetter {
        // Koin supplies the repository by inferred type and throws if it is absent.
        return SpecializationIdsSetter(
            filterRepository = scope.get()
        )
    }
}
