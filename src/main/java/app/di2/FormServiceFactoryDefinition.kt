/*
 * Assembles a ConfigGate from six values, each returned by the scope's b call and cast, including
 * the Android Context; ZeRepositoryDefinition takes ConfigGate as an input.
 */
package app.di2

import android.content.Context
import app.config.ConfigGate
import core.AnalyticsDependency
import state.StateSource
import state.StateStore
import events.EventBus
import environment.AppEnvironment
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2

object FormServiceFactoryDefinition : Function2<Scope, ParametersHolder, ConfigGate> {
    /**
     * Lookups run in argument order, analytics first and Context last; a null or mistyped result
     * throws at its own cast.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ConfigGate = ConfigGate(
        p1.b(null, AnalyticsDependency::class, null) as AnalyticsDependency,
        p1.b(null, AppEnvironment::class, null) as AppEnvironment,
        p1.b(null, StateSource::class, null) as StateSource,
        p1.b(null, StateStore::class, null) as StateStore,
        p1.b(null, EventBus::class, null) as EventBus,
        p1.b(null, Context::class, null) as Context
    )
}
