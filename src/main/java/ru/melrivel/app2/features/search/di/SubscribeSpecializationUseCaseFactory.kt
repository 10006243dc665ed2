package ru.melrivel.app2.features.search.di

import specialization.SubscribeSpecializationUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Stateless singleton factory; each invoke yields a new use case and ignores the passed
 * parameters.
 */
object SubscribeSpecializationUseCaseFactory :
    (Scope, a_2) -> SubscribeSpecializationUseCase {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): SubscribeSpecializationUseCase {
        // Resolved from the scope by the filterRepository parameter's type; missing definitions
        // throw.
        return SubscribeSpecializationUseCase(
            filterRepository = scope.get(),
        )
    }
}
