/*
 * Creates a ConfigLoader from the SessionProfile returned by the scope's b call, in Koin's
 * definition shape.
 */
package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import zaltafen.sdk.config.ConfigLoader
import profile2.SessionProfile

object BalanceFactoryDefinition : Function2<Scope, ParametersHolder, ConfigLoader> {
    /**
     * A null or wrongly typed lookup result makes the cast throw first.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ConfigLoader =
        ConfigLoader(p1.b(null, SessionProfile::class, null) as SessionProfile)
}
