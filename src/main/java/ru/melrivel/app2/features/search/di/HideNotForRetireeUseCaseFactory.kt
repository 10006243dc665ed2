package ru.melrivel.app2.features.search.di

import app.searchfilter.retiree.HideNotForRetireeUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Stateless singleton factory; every call yields a new use case, and the parameters are never
 * read.
 */
object HideNotForRetireeUseCaseFactory :
    (Scope, a_2) -> HideNotForRetireeUseCase {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): HideNotForRetireeUseCase {
        // Koin resolves filterRepository by its inferred type and throws if it is unregistered.
        return HideNotForRetireeUseCase(
            filterRepository = scope.get()
        )
    }
}
