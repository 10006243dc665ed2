/*
 * Builds a new DataHolder with no dependencies; the scope and parameters passed to invoke are
 * unused.
 */
package ru.melrivel.app2.di.shared.repository

import data.DataHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataHolderDefinition : (Scope, ParametersHolder) -> DataHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataHolder = DataHolder()
}
