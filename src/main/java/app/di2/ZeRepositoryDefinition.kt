/*
 * Assembles a StateCollector from five values returned by the scope's b call, among them
 * ConfigSaver and ConfigGate, the types FeatureServiceDefinition and FormServiceFactoryDefinition
 * produce.
 */
package app.di2

import state.StateSource
import app.config.ConfigGate
import app.config.ConfigSaver
import core.AnalyticsDependency
import environment.AppEnvironment
import app.state3.StateCollector
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2

object ZeRepositoryDefinition : Function2<Scope, ParametersHolder, StateCollector> {
    /**
     * Lookups run in constructor order, analytics first and ConfigGate last; a null or mistyped
     * result throws at its cast.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): StateCollector = StateCollector(
        p1.b(null, AnalyticsDependency::class, null) as AnalyticsDependency,
        p1.b(null, AppEnvironment::class, null) as AppEnvironment,
        p1.b(null, StateSource::class, null) as StateSource,
        p1.b(null, ConfigSaver::class, null) as ConfigSaver,
        p1.b(null, ConfigGate::class, null) as ConfigGate
    )
}
