/*
 * Builds a new ActionEventSourceImpl with no dependencies, ignoring both the scope and the
 * parameters Koin passes to invoke.
 */
package ru.melrivel.app2.di.shared.repository

import app.favorites.data.ActionEventSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActionEventSourceImplDefinition : (Scope, ParametersHolder) -> ActionEventSourceImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActionEventSourceImpl =
        ActionEventSourceImpl()
}
