/*
 * Builds HideNotForRetireeWriter from a filterRepository resolved in the Koin scope. Whether
 * instances are shared depends on how this factory is registered, not on invoke.
 */
package ru.melrivel.app2.features.search.di

import app.searchfilter.retiree.HideNotForRetireeWriter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HideNotForRetireeWriterFactory :
    (Scope, ParametersHolder) -> HideNotForRetireeWriter {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): HideNotForRetireeWriter {
        return HideNotForRetireeWriter(
            filterRepository = scope.get()
        )
    }
}
