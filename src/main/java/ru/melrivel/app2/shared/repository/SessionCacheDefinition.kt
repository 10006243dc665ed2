package ru.melrivel.app2.shared.repository

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import sessioncache.SessionCacheImpl

/**
 * Builds SessionCacheImpl with no dependencies. The params are never read.
 */
internal object SessionCacheDefinition : Function2<Scope, DefinitionParameters, SessionCacheImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SessionCacheImpl {
        return SessionCacheImpl()
    }
}
