/*
 * Creates a SessionConfig from the AnalyticsDependency resolved from the Koin scope; the
 * ParametersHolder argument is never read.
 */
package app.di2

import analytics.AnalyticsDependency
import config.SessionConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleWrapperDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return SessionConfig(scope.get<AnalyticsDependency>())
    }
}
