/*
 * Creates a SecurePrefsProvider from the Android Context held in the Koin scope; resolution fails
 * if no Context is registered.
 */
package app.di2

import android.content.Context
import app.secure.SecurePrefsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleContextBridgeDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return SecurePrefsProvider(scope.get<Context>())
    }
}
