/*
 * Builds ProfileRepositoryImpl from six scope lookups: the Android Context, the API client, the
 * user repository, a status cache, session storage and a sync helper. Only the API client and the
 * cache are fetched by qualifier name; the rest resolve by type alone.
 */
package ru.melrivel.app2.shared.repository

import android.content.Context
import app.network.api.ApiV4Service
import cache.UserStatusesCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qualifiers.Qualifiers
import ru.melrivel.app2.shared.repository.profile.ProfileRepositoryImpl
import session.SessionStorage
import source.UserRepositoryImpl
import sync.ProfileSyncHelper

internal object ProfileRepositoryDefinition : Function2<Scope, ParametersHolder, ProfileRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileRepositoryImpl {
        // Lookups follow argument order, so the first absent binding stops construction. params is
        // not read.
        return ProfileRepositoryImpl(
            context = scope.get<Context>(),
            v4Api = scope.get<ApiV4Service>(
                qualifier = Qualifiers.named("API_V4")
            ),
            userRepository = scope.get<UserRepositoryImpl>(),
            cache = scope.get<UserStatusesCache>(
                qualifier = Qualifiers.named("cache_user")
            ),
            sessionStorage = scope.get<SessionStorage>(),
            profileSyncHelper = scope.get<ProfileSyncHelper>()
        )
    }
}
