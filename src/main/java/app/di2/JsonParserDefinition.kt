/*
 * Returns a new UniqueId on each invoke, built with no constructor arguments or lookups.
 */
package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import util.uuid.UniqueId

object JsonParserDefinition : Function2<Scope, ParametersHolder, UniqueId> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UniqueId = UniqueId()
}
