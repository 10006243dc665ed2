/*
 * Assembles an ItemRepository from a SearchIndex, AppEnvironment and AnalyticsDependency resolved
 * from the scope.
 */
package app.di2

import analytics.AnalyticsDependency
import config.AppEnvironment
import data.ItemRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.SearchIndex

object FactoryThreeDepDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The same three types, in the same order, feed EventBus in SingleEventHubDefinition.
        return ItemRepository(
            scope.get<SearchIndex>(),
            scope.get<AppEnvironment>(),
            scope.get<AnalyticsDependency>(),
        )
    }
}
