/*
 * Builds a PushService around the PushSource resolved from the given Koin scope, its only
 * argument.
 */
package app.di2

import app.push.PushService
import app.push.PushSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun DelegateSingleDefinition(scope: Scope, params: ParametersHolder): PushService {
    return PushService(
        scope.get<PushSource>()
    )
}
