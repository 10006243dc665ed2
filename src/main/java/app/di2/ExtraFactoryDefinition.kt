/*
 * Creates an ImageCache around the LogEmitter returned by the scope's b call, in Koin's definition
 * shape.
 */
package app.di2

import services.ImageCache
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import logging.LogEmitter
import kotlin.jvm.functions.Function2

object ExtraFactoryDefinition : Function2<Scope, ParametersHolder, ImageCache> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ImageCache =
        ImageCache(p1.b(null, LogEmitter::class, null) as LogEmitter)
}
