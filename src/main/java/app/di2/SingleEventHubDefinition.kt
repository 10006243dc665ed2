/*
 * Creates an EventBus from a SearchIndex, AppEnvironment and AnalyticsDependency resolved from the
 * Koin scope.
 */
package app.di2

import analytics.AnalyticsDependency
import config.AppEnvironment
import data.EventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.SearchIndex

object SingleEventHubDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // It uses the same three inputs, in the same order, as ItemRepository in
        // FactoryThreeDepDefinition; parameters are not used.
        return EventBus(
            scope.get<SearchIndex>(),
            scope.get<AppEnvironment>(),
            scope.get<AnalyticsDependency>(),
        )
    }
}
