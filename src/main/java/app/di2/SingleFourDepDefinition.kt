/*
 * Constructs a RemoteStore from four dependencies resolved from the Koin scope, ignoring call
 * parameters.
 */
package app.di2

import analytics.AnalyticsDependency
import core.LogEmitter
import data.RemoteStore
import notification.NotificationChannel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.SearchIndex

object SingleFourDepDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The first three arguments match LocalStore's in SingleThreeDepDefinition, in the same
        // order, with a SearchIndex added last.
        return RemoteStore(
            scope.get<AnalyticsDependency>(),
            scope.get<NotificationChannel>(),
            scope.get<LogEmitter>(),
            scope.get<SearchIndex>(),
        )
    }
}
