/*
 * Builds the profile repository from the "API_V4" and "cache_user_statuses" dependencies plus a
 * third whose type has no qualifier and is inferred from the constructor parameter.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.profile.ProfileRepositoryImpl

internal object ProfileRepositoryDefinition : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return ProfileRepositoryImpl(
            scope.get(named("API_V4")),
            scope.get(named("cache_user_statuses")),
            scope.get()
        )
    }
}
