/*
 * Builds a LocalStore from three dependencies resolved from the Koin scope.
 */
package app.di2

import analytics.AnalyticsDependency
import core.LogEmitter
import data.LocalStore
import notification.NotificationChannel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleThreeDepDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Argument order must follow the LocalStore constructor. The ParametersHolder is ignored,
        // so callers cannot supply these values through it.
        return LocalStore(
            scope.get<AnalyticsDependency>(),
            scope.get<NotificationChannel>(),
            scope.get<LogEmitter>(),
        )
    }
}
