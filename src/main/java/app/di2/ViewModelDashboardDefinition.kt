/*
 * Creates a DashboardViewModel from a LogEmitter and three feed types resolved from the scope.
 */
package app.di2

import core.LogEmitter
import dashboard.DashboardViewModel
import feed.CacheController
import feed.FeedPresenter
import feed.FeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelDashboardDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Argument order must follow the constructor; a missing definition for any of the four
        // makes Koin throw before construction.
        return DashboardViewModel(
            scope.get<LogEmitter>(),
            scope.get<FeedRepository>(),
            scope.get<CacheController>(),
            scope.get<FeedPresenter>(),
        )
    }
}
