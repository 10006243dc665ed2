/*
 * Builds a UserRepositoryImpl from six scope lookups: two picked by qualifier, the API_V4 service
 * and the cache_user cache, and four by type alone; the parameters are ignored.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.profile.UserRepositoryImpl

internal object UserRepositoryImplDefinition : (Scope, ParametersHolder) -> UserRepositoryImpl {
    /**
     * All six resolve when invoke runs, so a missing definition makes Koin throw here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepositoryImpl =
        UserRepositoryImpl(
            context = scope.get(),
            apiClient = scope.get(named("API_V4")),
            userDataSource = scope.get(),
            userCache = scope.get(named("cache_user")),
            dataStore = scope.get(),
            settings = scope.get()
        )
}
