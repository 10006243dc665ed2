package ru.melrivel.app2.features.search.di

import daltanex.HideNotForDaltaNexUpdater
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Stateless singleton factory; every call returns a fresh updater, and the passed parameters are
 * never read.
 */
object HideNotForDaltaNexUpdaterFactory :
    (Scope, a_2) -> HideNotForDaltaNexUpdater {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): HideNotForDaltaNexUpdater {
        // The repository comes from the given scope, so resolution fails if it is not registered
        // there.
        return HideNotForDaltaNexUpdater(
            filterRepository = scope.get()
        )
    }
}
