/*
 * Builds a DependencyHolder around the NetworkClient returned by the scope's b call, in Koin's
 * (Scope, ParametersHolder) definition shape.
 */
package app.di2

import network.NetworkClient
import holders.DependencyHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2

object ApiClientDefinition : Function2<Scope, ParametersHolder, DependencyHolder> {
    /**
     * A b result that is null or not a NetworkClient makes the cast throw.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): DependencyHolder =
        DependencyHolder(p1.b(null, NetworkClient::class, null) as NetworkClient)
}
