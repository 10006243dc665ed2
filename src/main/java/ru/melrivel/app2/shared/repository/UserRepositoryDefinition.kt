/*
 * Builds the user repository, imported from the profile package, from the "API_V6_USER" dependency
 * looked up in the given scope.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.profile.UserRepositoryImpl

internal object UserRepositoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return UserRepositoryImpl(
            scope.get(named("API_V6_USER"))
        )
    }
}
