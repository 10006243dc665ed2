/*
 * Builds an AppSettingsRepositoryImpl from a Koin scope, in the shape Koin expects for a
 * definition: scope in, parameters unused, new instance out.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import scopes.ScopeExtensions
import settings.AppSettingsRepositoryImpl

internal object AppSettingsRepositoryDefinition : Function2<Scope, ParametersHolder, AppSettingsRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppSettingsRepositoryImpl {
        // settings comes from ScopeExtensions.resolve, called with this same scope.
        return AppSettingsRepositoryImpl(
            settings = ScopeExtensions.resolve(scope)
        )
    }
}
