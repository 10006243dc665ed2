/*
 * Koin factory for HasPhoneSearchFilterUseCase. Each invoke builds a fresh instance around a
 * filterRepository looked up in the scope and ignores ParametersHolder values.
 */
package ru.melrivel.app2.features.search.di

import search.filter.HasPhoneSearchFilterUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HasPhoneSearchFilterUseCaseFactory : (Scope, ParametersHolder) -> HasPhoneSearchFilterUseCase {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): HasPhoneSearchFilterUseCase {
        return HasPhoneSearchFilterUseCase(
            filterRepository = scope.get()
        )
    }
}
