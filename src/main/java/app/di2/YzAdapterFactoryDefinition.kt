/*
 * Builds a QueryCache from a SearchIndex and an AppEnvironment, each returned by the scope's b
 * call and cast.
 */
package app.di2

import services.QueryCache
import environment.AppEnvironment
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import indexing.SearchIndex

object YzAdapterFactoryDefinition : Function2<Scope, ParametersHolder, QueryCache> {
    /**
     * Index lookup runs before environment lookup; either failed cast aborts construction.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): QueryCache = QueryCache(
        p1.b(null, SearchIndex::class, null) as SearchIndex,
        p1.b(null, AppEnvironment::class, null) as AppEnvironment
    )
}
