/*
 * Assembles a SyncCoordinator from five scope-resolved dependencies. ReminderFactory and
 * SyncPolicy are the types that FactoryReminderDefinition and FactoryFourDepDefinition construct.
 */
package app.di2

import android.content.SharedPreferences
import coordination.SyncCoordinator
import fonts.LocaleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync.ReminderFactory
import sync.SyncPolicy
import theme.ThemeStore

object SingleSyncCoordinatorDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Lookups run in argument order, and any missing definition, such as SharedPreferences,
        // makes Koin throw before construction.
        return SyncCoordinator(
            scope.get<ReminderFactory>(),
            scope.get<SyncPolicy>(),
            scope.get<SharedPreferences>(),
            scope.get<LocaleProvider>(),
            scope.get<ThemeStore>(),
        )
    }
}
