/*
 * Produces SubscribeSpecializationUseCase for Koin. It takes filterRepository from the scope by
 * inferred type and ignores any parameters passed at injection.
 */
package ru.melrivel.app2.features.search.di

import specialization.SubscribeSpecializationUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SubscribeSpecializationUseCaseFactory :
    (Scope, ParametersHolder) -> SubscribeSpecializationUseCase {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SubscribeSpecializationUseCase {
        return SubscribeSpecializationUseCase(
            filterRepository = scope.get(),
        )
    }
}
