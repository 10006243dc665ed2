/*
 * Koin definition that builds a UserStatusesRepositoryImpl from the v4 API, the
 * "cache_user_statuses" binding and a resource provider.
 */
package ru.melrivel.app2.di.shared.repository

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.profile.UserStatusesRepositoryImpl

object UserStatusesRepositoryDefinition : Function2<Scope, ParametersHolder, UserStatusesRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserStatusesRepositoryImpl =
        UserStatusesRepositoryImpl(
            apiService = scope.get(named("API_V4")),
            cache = scope.get(named("cache_user_statuses")),
            resourceProvider  = scope.get()
        )
}
