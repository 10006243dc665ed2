/*
 * Wraps the scope's AnalyticsDependency in a new EventFlowHolder; the holder gets no other input
 * from this function.
 */
package app.di2

import app.analytics.AnalyticsDependency
import app.secure.EventFlowHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun DelegateWrapperSingleDefinition(scope: Scope, params: ParametersHolder): EventFlowHolder {
    return EventFlowHolder(
        scope.get<AnalyticsDependency>()
    )
}
