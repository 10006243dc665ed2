/*
 * Builds a SessionProfile from a UserSession and a ServiceHolder obtained through the scope's b
 * call; ClockDefinition produces ServiceHolder, while ConfigLoader and SessionConnector
 * definitions take SessionProfile.
 */
package app.di2

import app.network.ServiceHolder
import holders.UserSession
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import profile2.SessionProfile

object ServiceBundleDefinition : Function2<Scope, ParametersHolder, SessionProfile> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SessionProfile = SessionProfile(
        p1.b(null, UserSession::class, null) as UserSession,
        p1.b(null, ServiceHolder::class, null) as ServiceHolder
    )
}
