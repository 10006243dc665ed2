/*
 * Koin factory for SetHasPhoneSearchFilterUseCase that injects a scope-resolved filterRepository.
 * HasPhoneSearchFilterUseCaseFactory resolves the same argument name.
 */
package ru.melrivel.app2.features.search.di

import search.filter.SetHasPhoneSearchFilterUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SetHasPhoneSearchFilterUseCaseFactory : (Scope, ParametersHolder) -> SetHasPhoneSearchFilterUseCase {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SetHasPhoneSearchFilterUseCase {
        return SetHasPhoneSearchFilterUseCase(
            filterRepository = scope.get()
        )
    }
}
