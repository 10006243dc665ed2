/*
 * Creates a SecurePrefsDependentProvider from the Context and then the SecurePrefsProvider
 * resolved from the given Koin scope; if either has no definition, Koin's get throws and nothing
 * is built.
 */
package app.di2

import android.content.Context
import app.secure.SecurePrefsDependentProvider
import app.secure.SecurePrefsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun ContextPairServiceDefinition(scope: Scope, params: ParametersHolder): SecurePrefsDependentProvider {
    return SecurePrefsDependentProvider(
        scope.get<Context>(),
        scope.get<SecurePrefsProvider>()
    )
}
