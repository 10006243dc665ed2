/*
 * Creates a SessionViewModel from the LogEmitter resolved from the Koin scope; the
 * ParametersHolder argument goes unused.
 */
package app.di2

import core.LogEmitter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SessionViewModel

object ViewModelSettingsDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return SessionViewModel(scope.get<LogEmitter>())
    }
}
