/*
 * Builds a SessionConnector from a SessionProfile and an AppEnvironment, each returned by the
 * scope's b call and cast.
 */
package app.di2

import connection.SessionConnector
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import environment.AppEnvironment
import kotlin.jvm.functions.Function2
import profile2.SessionProfile

object ConnectionFactoryDefinition : Function2<Scope, ParametersHolder, SessionConnector> {
    /**
     * Lookups run in argument order, profile before environment, and a failed cast stops
     * construction.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SessionConnector = SessionConnector(
        p1.b(null, SessionProfile::class, null) as SessionProfile,
        p1.b(null, AppEnvironment::class, null) as AppEnvironment
    )
}
