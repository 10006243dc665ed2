/*
 * Creates HideNotForRetireeUseCase for Koin and passes it a scope-resolved filterRepository,
 * obtained the same way as in HideNotForRetireeWriterFactory.
 */
package ru.melrivel.app2.features.search.di

import app.searchfilter.retiree.HideNotForRetireeUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HideNotForRetireeUseCaseFactory :
    (Scope, ParametersHolder) -> HideNotForRetireeUseCase {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): HideNotForRetireeUseCase {
        return HideNotForRetireeUseCase(
            filterRepository = scope.get()
        )
    }
}
