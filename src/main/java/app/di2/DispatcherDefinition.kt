/*
 * Returns a new ClientPair on each invoke, built with no constructor arguments or lookups.
 */
package app.di2

import app.network.ClientPair
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2

object DispatcherDefinition : Function2<Scope, ParametersHolder, ClientPair> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ClientPair = ClientPair()
}
