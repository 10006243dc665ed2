/*
 * Creates a UserService from the LogEmitter resolved from the Koin scope; the ParametersHolder
 * argument is ignored.
 */
package app.di2

import core.LogEmitter
import data.UserService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleFeedDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return UserService(scope.get<LogEmitter>())
    }
}
