/*
 * Koin factory that builds ProfileSyncRepositoryImpl around the scope's unnamed SessionStorage,
 * passed as storage; the parameters holder is ignored.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profilesync.ProfileSyncRepositoryImpl
import session.SessionStorage

internal object ProfileSyncRepositoryDefinition : Function2<Scope, ParametersHolder, ProfileSyncRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileSyncRepositoryImpl {
        return ProfileSyncRepositoryImpl(
            storage = scope.get<SessionStorage>()
        )
    }
}
