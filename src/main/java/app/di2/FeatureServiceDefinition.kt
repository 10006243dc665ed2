/*
 * Assembles a ConfigSaver from five values, each returned by the scope's b call and cast to its
 * type; ZeRepositoryDefinition takes ConfigSaver as one of its inputs.
 */
package app.di2

import state.StateSource
import state.StateStore
import remote.ConfigClient
import app.config.ConfigSaver
import core.AnalyticsDependency
import environment.AppEnvironment
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2

object FeatureServiceDefinition : Function2<Scope, ParametersHolder, ConfigSaver> {
    /**
     * Lookups run left to right in constructor order, so the first failed cast stops the later
     * ones from running.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ConfigSaver = ConfigSaver(
        p1.b(null, ConfigClient::class, null) as ConfigClient,
        p1.b(null, StateSource::class, null) as StateSource,
        p1.b(null, StateStore::class, null) as StateStore,
        p1.b(null, AnalyticsDependency::class, null) as AnalyticsDependency,
        p1.b(null, AppEnvironment::class, null) as AppEnvironment
    )
}
