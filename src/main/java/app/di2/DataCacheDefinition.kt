/*
 * Returns a new ScopeHolder on each invoke, built with no constructor arguments or lookups.
 */
package app.di2

import core.ScopeHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2

object DataCacheDefinition : Function2<Scope, ParametersHolder, ScopeHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ScopeHolder = ScopeHolder()
}
