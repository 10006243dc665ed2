/*
 * Builds a ReminderFactory from the same four scope-resolved types, in the same order, that
 * FactoryFourDepDefinition passes to SyncPolicy.
 */
package app.di2

import analytics.AnalyticsDependency
import connectivity.ConnectivityProbe
import fonts.LocaleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync.ReminderFactory
import theme.ThemeStore

object FactoryReminderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Argument order must match the ReminderFactory constructor, and call parameters are
        // ignored.
        return ReminderFactory(
            scope.get<ConnectivityProbe>(),
            scope.get<ThemeStore>(),
            scope.get<LocaleProvider>(),
            scope.get<AnalyticsDependency>(),
        )
    }
}
