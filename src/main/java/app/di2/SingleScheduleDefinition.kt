/*
 * Builds a SessionUpdateRepository from the SessionProfile resolved from the Koin scope; the
 * ParametersHolder passed at resolution is ignored.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile2.SessionProfile
import session.update.SessionUpdateRepository

object SingleScheduleDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return SessionUpdateRepository(scope.get<SessionProfile>())
    }
}
