/*
 * Constructs a SyncPolicy from four scope-resolved dependencies and ignores the call's parameters.
 */
package app.di2

import analytics.AnalyticsDependency
import connectivity.ConnectivityProbe
import fonts.LocaleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync.SyncPolicy
import theme.ThemeStore

object FactoryFourDepDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Lookups run left to right; if any of these types has no definition, Koin throws and no
        // SyncPolicy is created.
        return SyncPolicy(
            scope.get<ConnectivityProbe>(),
            scope.get<ThemeStore>(),
            scope.get<LocaleProvider>(),
            scope.get<AnalyticsDependency>(),
        )
    }
}
