/*
 * Builds a new Store with no dependencies; the scope and parameters go unused.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import store.Store

internal object StoreDefinition : (Scope, ParametersHolder) -> Store {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Store = Store()
}
