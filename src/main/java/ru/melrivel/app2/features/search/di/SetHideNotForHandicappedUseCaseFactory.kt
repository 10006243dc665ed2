/*
 * Creates SetHideNotForHandicappedUseCase with filterRepository from the Koin scope, built the
 * same way as GetHideNotForHandicappedUseCaseFactory. Parameters are not used.
 */
package ru.melrivel.app2.features.search.di

import app.filter5.SetHideNotForHandicappedUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SetHideNotForHandicappedUseCaseFactory :
    (Scope, ParametersHolder) -> SetHideNotForHandicappedUseCase {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SetHideNotForHandicappedUseCase {
        return SetHideNotForHandicappedUseCase(
            filterRepository = scope.get()
        )
    }
}
