/*
 * Creates a TlsClientConfigurator from an AppRouter and an ErrorReporter resolved from the Koin
 * scope, in that constructor order; parameters are unused.
 */
package app.di2

import app.network.AppRouter
import app.network.TlsClientConfigurator
import errors.ErrorReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleNavigationDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return TlsClientConfigurator(scope.get<AppRouter>(), scope.get<ErrorReporter>())
    }
}
