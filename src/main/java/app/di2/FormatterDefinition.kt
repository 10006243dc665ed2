/*
 * Builds a DualServiceFactory from the NetworkClient returned by the scope's b call, the same type
 * ApiClientDefinition wraps.
 */
package app.di2

import app.network.DualServiceFactory
import network.NetworkClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2

object FormatterDefinition : Function2<Scope, ParametersHolder, DualServiceFactory> {
    /**
     * A null or mistyped lookup result throws at the cast.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): DualServiceFactory =
        DualServiceFactory(p1.b(null, NetworkClient::class, null) as NetworkClient)
}
