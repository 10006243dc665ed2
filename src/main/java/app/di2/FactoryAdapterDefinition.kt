/*
 * Builds an OrderService by resolving a LogEmitter from the given Koin scope; the ParametersHolder
 * argument is ignored.
 */
package app.di2

import core.LogEmitter
import data.OrderService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryAdapterDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return OrderService(scope.get<LogEmitter>())
    }
}
