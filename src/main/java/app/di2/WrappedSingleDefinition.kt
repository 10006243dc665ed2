/*
 * Builds a PushSource from the scope's AuthSource; the PushService definition in turn requests a
 * PushSource.
 */
package app.di2

import app.network.AuthSource
import app.push.PushSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun WrappedSingleDefinition(scope: Scope, params: ParametersHolder): PushSource {
    return PushSource(
        scope.get<AuthSource>()
    )
}
