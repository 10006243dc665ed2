/*
 * Builds a new EventSourceImpl with no dependencies, ignoring the Koin scope and the parameters
 * given to invoke.
 */
package ru.melrivel.app2.di.shared.repository

import app.events.EventSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventSourceImplDefinition : (Scope, ParametersHolder) -> EventSourceImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventSourceImpl =
        EventSourceImpl()
}
