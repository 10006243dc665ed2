/*
 * Koin factory that creates a SessionCacheImpl through its empty constructor, with no scope
 * lookups and no use of params.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sessioncache.SessionCacheImpl

internal object SessionCacheDefinition : Function2<Scope, ParametersHolder, SessionCacheImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionCacheImpl {
        return SessionCacheImpl()
    }
}
