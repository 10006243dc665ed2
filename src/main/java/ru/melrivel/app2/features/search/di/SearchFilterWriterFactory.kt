/*
 * Follows the same pattern for SearchFilterWriter: a single positional dependency comes from
 * scope.get(), and a new writer is returned on every call.
 */
package ru.melrivel.app2.features.search.di

import searchfilter.SearchFilterWriter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SearchFilterWriterFactory : (Scope, ParametersHolder) -> SearchFilterWriter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchFilterWriter {
        return SearchFilterWriter(scope.get())
    }
}
