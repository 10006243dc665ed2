/*
 * Constructs a ConfigStore from the Context and AppEnvironment found in the given Koin scope,
 * resolved left to right as its arguments.
 */
package app.di2

import android.content.Context
import app.env.AppEnvironment
import app.settings2.ConfigStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun ContextPairSingleDefinition(scope: Scope, params: ParametersHolder): ConfigStore {
    return ConfigStore(
        scope.get<Context>(),
        scope.get<AppEnvironment>()
    )
}
