/*
 * Wraps the AnalyticsDependency resolved from the given scope in a new ConfigHolder, its only
 * constructor argument here.
 */
package app.di2

import app.analytics.AnalyticsDependency
import app.settings2.ConfigHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun SingleDelegateDefinition(scope: Scope, params: ParametersHolder): ConfigHolder {
    return ConfigHolder(
        scope.get<AnalyticsDependency>()
    )
}
