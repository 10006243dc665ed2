/*
 * Returns a new ViewStateStore on each invocation and needs nothing from the scope or the
 * parameters.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import viewstate.ViewStateStore

object SingleViewStateDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return ViewStateStore()
    }
}
