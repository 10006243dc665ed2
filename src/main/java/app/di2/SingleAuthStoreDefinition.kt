/*
 * Creates an AuthStore that receives the AnalyticsDependency resolved from the Koin scope;
 * resolution-time parameters are unused.
 */
package app.di2

import analytics.AnalyticsDependency
import core.AuthStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleAuthStoreDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return AuthStore(scope.get<AnalyticsDependency>())
    }
}
