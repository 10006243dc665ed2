/*
 * Wraps the AuthSource returned by the scope's b call in a new ServiceHolder, which
 * ServiceBundleDefinition later consumes as a type.
 */
package app.di2

import app.network.AuthSource
import app.network.ServiceHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2

object ClockDefinition : Function2<Scope, ParametersHolder, ServiceHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ServiceHolder =
        ServiceHolder(p1.b(null, AuthSource::class, null) as AuthSource)
}
