/*
 * Creates a MediaLoader around the LogEmitter returned by the scope's b call, in Koin's definition
 * shape.
 */
package app.di2

import services.MediaLoader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import logging.LogEmitter
import kotlin.jvm.functions.Function2

object RequestFactoryDefinition : Function2<Scope, ParametersHolder, MediaLoader> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MediaLoader =
        MediaLoader(p1.b(null, LogEmitter::class, null) as LogEmitter)
}
