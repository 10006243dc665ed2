/*
 * Supplies Koin with GetHideNotForHandicappedUseCase instances. invoke resolves the
 * filterRepository argument from the scope, and Koin throws if no matching definition exists
 * there.
 */
package ru.melrivel.app2.features.search.di

import app.filter5.GetHideNotForHandicappedUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetHideNotForHandicappedUseCaseFactory :
    (Scope, ParametersHolder) -> GetHideNotForHandicappedUseCase {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetHideNotForHandicappedUseCase {
        return GetHideNotForHandicappedUseCase(
            filterRepository = scope.get()
        )
    }
}
