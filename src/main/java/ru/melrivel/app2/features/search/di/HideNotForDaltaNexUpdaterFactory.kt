/*
 * Wires HideNotForDaltaNexUpdater by fetching filterRepository from the Koin scope. The requested
 * type is inferred from the constructor, not named here.
 */
package ru.melrivel.app2.features.search.di

import daltanex.HideNotForDaltaNexUpdater
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HideNotForDaltaNexUpdaterFactory :
    (Scope, ParametersHolder) -> HideNotForDaltaNexUpdater {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): HideNotForDaltaNexUpdater {
        return HideNotForDaltaNexUpdater(
            filterRepository = scope.get()
        )
    }
}
