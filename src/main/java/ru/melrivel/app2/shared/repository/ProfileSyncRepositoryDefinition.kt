package ru.melrivel.app2.shared.repository

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import profilesync.ProfileSyncRepositoryImpl
import session.SessionStorage

/**
 * ProfileSyncRepositoryImpl takes the unnamed SessionStorage binding as its storage.
 */
internal object ProfileSyncRepositoryDefinition : Function2<Scope, DefinitionParameters, ProfileSyncRepositoryImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfileSyncRepositoryImpl {
        return ProfileSyncRepositoryImpl(
            storage = scope.get<SessionStorage>()
        )
    }
}
