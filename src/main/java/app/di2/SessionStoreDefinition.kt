/*
 * Creates a ContextDependency from the AnalyticsDependency returned by the scope's b call, in
 * Koin's (Scope, ParametersHolder) definition shape.
 */
package app.di2

import core.AnalyticsDependency
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import dependency.ContextDependency
import kotlin.jvm.functions.Function2

object SessionStoreDefinition : Function2<Scope, ParametersHolder, ContextDependency> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ContextDependency =
        ContextDependency(p1.b(null, AnalyticsDependency::class, null) as AnalyticsDependency)
}
