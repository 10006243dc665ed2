/*
 * Builds SettingsAppRepositoryImpl from the "API_V4" instance, the "hardware_id" value and a third
 * dependency found by type alone.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.settings.SettingsAppRepositoryImpl

object SettingsAppRepositoryDefinition : Function2<Scope, ParametersHolder, SettingsAppRepositoryImpl> {
    override fun invoke(scope: Scope, def: ParametersHolder): SettingsAppRepositoryImpl {
        // Positional order must follow the constructor, since only the qualifiers tell the first
        // two lookups apart.
        return SettingsAppRepositoryImpl(scope.get(named("API_V4")), scope.get(named("hardware_id")), scope.get())
    }
}
