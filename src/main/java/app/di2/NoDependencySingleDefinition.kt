/*
 * Returns a SyncWorker built with no arguments, but only after resolving ContextDependency from
 * the scope, so that lookup must succeed first.
 */
package app.di2

import app.context.ContextDependency
import app.sync.SyncWorker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun NoDependencySingleDefinition(scope: Scope, params: ParametersHolder): SyncWorker {
    val residual: ContextDependency = scope.get<ContextDependency>()
    return SyncWorker()
}
